/*
 * Fills the chat page header binding from an eight-slot array that the data-binding library builds
 * from the root and an id table. Slot 0 is the root and becomes clTopHead. The constructor casts
 * each other slot to the type the parent expects, then tags the root and invalidates. A single
 * dirty flag, read and written under the instance lock, tracks whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velronor.calories.view.RoundImageView;

public class LayoutChatPageTopBindingImpl extends LayoutChatPageTopBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor casts; for example,
        // chat_top_message_text in slot 6 becomes tvHostPersonalMessage.
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_head_image, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_report_image, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_name_text, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_name_layout, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.tag_image, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_message_text, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.chat_top_image_list, 7);
    }

    public LayoutChatPageTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0 plus the seven ids, 1 to 7, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutChatPageTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.clTopHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every id and value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, and the method reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
