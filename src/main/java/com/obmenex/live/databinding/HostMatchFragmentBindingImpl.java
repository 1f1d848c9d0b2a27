/*
 * Fills the match screen binding by locating its views through the data-binding library, and keeps
 * a dirty flag that drives rebinding. Construction maps the root's views into a nine-slot array,
 * casts each slot into the parent's fields, tags the root, and calls invalidateAll, which sets the
 * flag and requests a rebind. executeBindings only clears the flag, since the class binds no
 * variables, and hasPendingBindings reports whether the flag is still set.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.velronor.calories.view.RoundImageView;

public class HostMatchFragmentBindingImpl extends HostMatchFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor reads the slots by
        // these numbers, so changing a number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.match_texture_view, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.match_background_image, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.match_right_text, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.match_left_text, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.match_center_text, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.match_lottie_view, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.match_frame, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.match_avatar_image, 8);
    }

    public HostMatchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots: slot 0 holds the root and slots 1 to 8 come from the id table. For
        // example, match_avatar_image goes to slot 8 and from there into roundImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HostMatchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextureView) bindings[1]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[6]
            );
        this.topLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 so that the first executeBindings clears it. Before this call the
        // field starts with every bit set.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
