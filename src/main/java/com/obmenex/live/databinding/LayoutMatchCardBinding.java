/*
 * Holds the ten views of the match card once bind has found them. bind looks up each child id in
 * the fixed order of the fields, stops at the first one that is missing, and throws with that id's
 * resource name. When every view is found, it casts the root to LinearLayout and builds the
 * binding, whose fields never change afterwards. getRoot returns that same root.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronor.calories.view.RoundImageView;

/**
 * View binding of layout_match_card, the card the matching page shows once a host is found: the
 * host and the user side by side (avatar, name, flag, region) over a "connecting" line. The
 * matching page reaches the card itself through {@link #root}.
 */
public final class LayoutMatchCardBinding implements ViewBinding {
    /**
     * This is the rootView given to bind; a root of any other type makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundImageView providerAvatar;

    @NonNull
    public final TextView providerName;

    @NonNull
    public final ImageView providerFlag;

    @NonNull
    public final TextView providerRegion;

    @NonNull
    public final RoundImageView userAvatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userFlag;

    @NonNull
    public final TextView userRegion;

    @NonNull
    public final TextView connectingText;

    /**
     * Takes the views as bind found them and checks nothing itself, so a direct caller must pass
     * the card's own views.
     */
    public LayoutMatchCardBinding(@NonNull LinearLayout root, @NonNull RoundImageView providerAvatar,
            @NonNull TextView providerName, @NonNull ImageView providerFlag,
            @NonNull TextView providerRegion, @NonNull RoundImageView userAvatar,
            @NonNull TextView userName, @NonNull ImageView userFlag, @NonNull TextView userRegion,
            @NonNull TextView connectingText) {
        this.root = root;
        this.providerAvatar = providerAvatar;
        this.providerName = providerName;
        this.providerFlag = providerFlag;
        this.providerRegion = providerRegion;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.userFlag = userFlag;
        this.userRegion = userRegion;
        this.connectingText = connectingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the card whose root is {@code rootView}.
     *
     * @throws NullPointerException naming the first view the layout lacks
     */
    @NonNull
    public static LayoutMatchCardBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this block on null and skips every later lookup; only a full
        // run reaches the return.
        missingId: {
            id = com.obmenex.live.R.id.match_card_provider_avatar;
            // findChildViewById searches the views below rootView, not rootView itself.
            RoundImageView providerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (providerAvatar == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_provider_name;
            TextView providerName = ViewBindings.findChildViewById(rootView, id);
            if (providerName == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_provider_flag;
            ImageView providerFlag = ViewBindings.findChildViewById(rootView, id);
            if (providerFlag == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_provider_region;
            TextView providerRegion = ViewBindings.findChildViewById(rootView, id);
            if (providerRegion == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_user_avatar;
            RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_user_flag;
            ImageView userFlag = ViewBindings.findChildViewById(rootView, id);
            if (userFlag == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_user_region;
            TextView userRegion = ViewBindings.findChildViewById(rootView, id);
            if (userRegion == null) {
                break missingId;
            }
            id = com.obmenex.live.R.id.match_card_connecting_text;
            TextView connectingText = ViewBindings.findChildViewById(rootView, id);
            if (connectingText == null) {
                break missingId;
            }
            // The argument order matches the constructor: provider views first, then user views,
            // then the connecting line.
            return new LayoutMatchCardBinding((LinearLayout) rootView, providerAvatar, providerName,
                    providerFlag, providerRegion, userAvatar, userName, userFlag, userRegion,
                    connectingText);
        }
        // getResourceName gives the full package:type/entry name; for example, with no provider
        // flag in the layout, the message ends in the name of match_card_provider_flag.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to match the @NonNull promise of every field; no partly
        // bound card is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
