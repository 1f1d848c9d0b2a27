/*
 * Keep-annotated class holding three private preset fields and no methods.
 */
package com.obmenex.live.event;

import androidx.annotation.Keep;

@Keep
public class WaitZebra {

    private String laterCoat = "oilExciting";
    private boolean slimExercise = true;
    private boolean lionButter = true;

}
