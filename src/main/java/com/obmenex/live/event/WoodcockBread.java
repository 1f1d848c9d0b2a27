/*
 * Keep-annotated class with two private string fields preset to the same value.
 */
package com.obmenex.live.event;

import androidx.annotation.Keep;

@Keep
public class WoodcockBread {
    
    private String ofTree = "oilExciting";
    private String everTaxi = "oilExciting";

}
