/*
 * Binds the conversation screen layout. The static tables tell mapBindings where each view and the
 * included action-bar layout go in a slot array. The array constructor casts those slots into the
 * base class fields. A dirty-flag word then drives rebinding: bit 0x1 marks a change reported by
 * the action-bar binding, and bit 0x2 marks a full invalidation. executeBindings clears both bits
 * and hands the pass on to the action-bar binding, so every refresh of this screen also refreshes
 * that child.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationActivityBindingImpl extends ConversationActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, 0 to 11, matching the size given to mapBindings. The include entry says
        // the view in slot 0 (the root) contains the action-bar layout, and that layout's own
        // binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"conversation_chat_actionbar_layout"},
            new int[] {3},
            new int[] {com.obmenex.live.R.layout.conversation_chat_actionbar_layout});
        // Maps each view id to its slot. For example, conv_message_list goes to slot 4, which the
        // constructor casts to a RecyclerView. Slot 1 is not listed here, so that view is found
        // through its layout tag instead of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.conv_chat_input, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_message_list, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_empty_view, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_content_container, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.divider_view, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_header_layout, 8);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_subtitle_text, 9);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_title_text, 10);
        sViewsWithIds.put(com.obmenex.live.R.id.conv_loading_anim, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * Walks the inflated view tree once to fill all twelve slots, then hands the array to the
     * constructor below.
     */
    public ConversationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ConversationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the action-bar binding, known as local
        // field 0. The chat input slot can be empty, so it is bound only when present and null is
        // passed otherwise.
        super(bindingComponent, root, 1
            , (com.obmenex.live.databinding.ConversationChatActionbarLayoutBinding) bindings[3]
            , bindings[2] != null ? com.obmenex.live.databinding.LayoutChatInputBinding.bind((android.view.View) bindings[2]) : null
            , (com.obmenex.live.customview.EmptyListView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Registers the action-bar binding as a child, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.actionBarBinding);
        // Views found by tag during mapping have that tag cleared once they are captured, leaving
        // the view tag free.
        this.footerLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with just the full-invalidation bit. The child is
        // invalidated as well, and a single rebind is then requested for both.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        actionBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first. If they are clean, it still
        // reports pending work whenever the action-bar child has some.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included action-bar binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action-bar binding. Any other id is not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeChatActionbar(((com.obmenex.live.databinding.ConversationChatActionbarLayoutBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeChatActionbar(com.obmenex.live.databinding.ConversationChatActionbarLayoutBinding ChatActionbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Other field ids leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs. A change reported during that run therefore
            // sets a fresh bit and still shows as pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(actionBarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
