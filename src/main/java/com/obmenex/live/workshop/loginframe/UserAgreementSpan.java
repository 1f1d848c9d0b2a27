/*
 * Clickable span that LoginActivity places over the user agreement text. A tap logs the same event
 * as the privacy span and opens, via RouteUtils, the protocol address from InitManager's init
 * config. Its text is drawn in the base blue color without an underline.
 */
package com.obmenex.live.workshop.loginframe;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

import app.aspect.SingleClick;

import app.call.InitManager;

import route.RouteUtils;

public class UserAgreementSpan extends ClickableSpan {
    private final LoginActivity activity;

    public UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        activity.onEvent("E00006");
        // The address is read at tap time, so the init model and its config must be present then.
        RouteUtils.open(activity,
                InitManager.getInstance().getInitModel().getInitConfigInit().getAppUmsProtocolInitConfig(), null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(activity, R.color.base_blue_1));
        ds.setUnderlineText(false);
    }
}
