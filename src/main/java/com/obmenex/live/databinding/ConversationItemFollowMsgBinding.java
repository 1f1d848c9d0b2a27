/*
 * Holds the root ConstraintLayout of a following-message item and returns it from getRoot for the
 * ViewBinding contract.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public final class ConversationItemFollowMsgBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout rootView;

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

}
