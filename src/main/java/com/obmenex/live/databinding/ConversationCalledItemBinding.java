/*
 * Holds the root ConstraintLayout of a called-list item and hands it out through getRoot, as
 * ViewBinding expects.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public final class ConversationCalledItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout rootView;

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

}
