/*
 * Concrete login-screen binding. A static table maps twenty-five view ids to slots 1 to 25, and
 * mapBindings fills a 26-slot array from the inflated root, with slot 0 holding the
 * ConstraintLayout root. The second constructor casts each slot to the type the base class
 * expects. The only binding state is mDirtyFlags, guarded by this object's lock: invalidateAll
 * sets it and queues a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The constructor's bindings[...] indices refer to these slot numbers. Changing one
        // without changing the matching cast either moves a view into the wrong base-class
        // parameter or fails the cast.
        sViewsWithIds.put(com.obmenex.live.R.id.login_sms_code_layout, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.login_google_icon, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.login_subtitle_text, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.login_sms_phone_text, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.login_title_text, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.login_title_layout, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.login_content_frame, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.login_eye_icon, 8);
        sViewsWithIds.put(com.obmenex.live.R.id.login_footer_text, 9);
        sViewsWithIds.put(com.obmenex.live.R.id.login_top_frame, 10);
        sViewsWithIds.put(com.obmenex.live.R.id.login_clear_sms_code_icon, 11);
        sViewsWithIds.put(com.obmenex.live.R.id.login_button_text, 12);
        sViewsWithIds.put(com.obmenex.live.R.id.login_middle_frame, 13);
        sViewsWithIds.put(com.obmenex.live.R.id.login_clear_phone_icon, 14);
        sViewsWithIds.put(com.obmenex.live.R.id.login_error_text, 15);
        sViewsWithIds.put(com.obmenex.live.R.id.login_phone_number_layout, 16);
        sViewsWithIds.put(com.obmenex.live.R.id.login_bottom_frame, 17);
        sViewsWithIds.put(com.obmenex.live.R.id.login_back_icon, 18);
        sViewsWithIds.put(com.obmenex.live.R.id.login_sms_code_send_text, 19);
        sViewsWithIds.put(com.obmenex.live.R.id.login_google_login_button, 20);
        sViewsWithIds.put(com.obmenex.live.R.id.login_agreement_text, 21);
        sViewsWithIds.put(com.obmenex.live.R.id.login_facebook_last_tag, 22);
        sViewsWithIds.put(com.obmenex.live.R.id.login_google_last_tag, 23);
        sViewsWithIds.put(com.obmenex.live.R.id.login_mobile_last_tag, 24);
        sViewsWithIds.put(com.obmenex.live.R.id.login_visitor_last_tag, 25);
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 ids above; the array must have room for the highest
        // index, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings, and an array slot that mapBindings never fills stays null
     * and is passed on as null.
     */
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first parameter, backIcon, takes slot 18 (login_back_icon), and the second,
        // bottomFrame, takes slot 17 (login_bottom_frame).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the root itself; it is cast to ConstraintLayout, so a root of a different type
        // fails here with ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has built the array.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // This must run after the field initializer: it replaces the initial all-ones flags with 1
        // and queues the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets a single dirty bit under the lock, then asks the base class to schedule
     * executeBindings. The lock keeps this write from interleaving with the clear in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any variable id while storing nothing, since this class binds no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, because the local field count is 0, so there is never a
     * change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies no expressions; it only clears the dirty flags, so hasPendingBindings turns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
