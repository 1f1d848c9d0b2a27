/*
 * Shows the app upgrade offer and reports when the user skips it. The constructor inflates the
 * layout and binds the views, so the setters act on views that exist once construction ends.
 * Neither the back key nor a touch outside closes the dialog. The download button opens
 * downloadUrl and leaves the dialog up, while skip dismisses it and then calls the close listener.
 */
package com.obmenex.live.workshop.golaunch;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.R;

import analytics.Analytics;

import app.common.DeviceInfo2;
import app.common.StringUtils;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView descriptionView = null;
    /**
     * Null until setCloseListener is called; onClick checks it before use.
     */
    public UpgradeCloseListener closeListener = null;
    public String downloadUrl = null;

    public interface UpgradeCloseListener{
        void onClose();
    }

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        this.context = context;
        initWindow();
    }

    public final void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);

        // Not cancellable, so with the skip button hidden the download button is the only action
        // left.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bindViews();
    }

    public final void bindViews() {
        descriptionView = findViewById(R.id.udg_highlights_message);
        //下载按钮
        findViewById(R.id.udg_browser_tab).setOnClickListener(this);
        //跳过
        findViewById(R.id.udg_skip_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.udg_browser_tab) {
            Analytics.getInstance().trackEvent("E00007", "click", null);
            // The dialog is not dismissed here; downloadUrl is whatever setDownloadUrl stored, or
            // null if it was never called.
            DeviceInfo2.openUrl(context, downloadUrl);
        }else if(v.getId() == R.id.udg_skip_view) {
            Analytics.getInstance().trackEvent("E00008", "click", null);
            dismiss();
            // Dismissed before the listener runs, so any navigation the listener starts happens
            // with the dialog already gone.
            UpgradeCloseListener listener = this.closeListener;
            if(listener != null) {
                listener.onClose();
            }
        }
    }

    public void setCloseListener(UpgradeCloseListener listener) {
        this.closeListener = listener;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        //强制更新隐藏关闭按钮
        if(forceUpgrade) {
            findViewById(R.id.udg_skip_view).setVisibility(View.GONE);
        }else {
            findViewById(R.id.udg_skip_view).setVisibility(View.VISIBLE);
        }
    }

    public void setDescription(String description) {
        // An empty or null description leaves the layout's own text in place.
        if(StringUtils.isNotEmpty(description)) {
            this.descriptionView.setText(description);
        }
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
