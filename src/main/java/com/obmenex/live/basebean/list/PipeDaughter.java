package com.obmenex.live.basebean.list;

/**
 * Holds private boolean, String and int fields with fixed starting values.
 */
public class PipeDaughter {
    private boolean eitherDown = false;
    private String honestJoy = "oilExciting";
    private boolean hogMarch = false;
    private boolean lightDifferent = true;
    private int trafficFifth = 910;
}
