/*
 * Keeps the chat action bar's three text views as fields: title, subtitle and action. Each is set
 * once from the subclass constructor's arguments.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public abstract class ConversationChatActionbarLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView actionText;
    /**
     * Passes the local field count up to ViewDataBinding. The subclass gives 0 because the action
     * bar observes nothing.
     */
    public ConversationChatActionbarLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
