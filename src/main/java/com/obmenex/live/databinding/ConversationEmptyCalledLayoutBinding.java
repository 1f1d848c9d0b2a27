/*
 * Keeps the empty-state avatar image and empty-text view as fields, assigned from the subclass
 * constructor's arguments.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

public abstract class ConversationEmptyCalledLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.velronor.calories.view.RoundImageView avatarImage;
    @NonNull
    public final android.widget.TextView emptyText;
    /**
     * Arguments arrive from the subclass in slot order: slot 1, then slot 2, then slot 3.
     */
    public ConversationEmptyCalledLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.velronor.calories.view.RoundImageView avatarImage, android.widget.TextView subTitleText
        , android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.emptyText = emptyText;
    }

}
