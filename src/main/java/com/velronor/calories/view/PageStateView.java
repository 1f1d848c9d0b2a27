package com.velronor.calories.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronor.calories.R;

/**
 * The state panel a web page shows instead of its content: a spinner while loading, or a
 * message for a failed load (no network, page not found, connection error). showContent clears
 * it once the page has loaded.
 */
public class PageStateView extends FrameLayout {

    private final ProgressBar progressView;

    private final TextView messageView;

    public PageStateView(@NonNull Context context) {
        this(context, null);
    }

    public PageStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    /**
     * Shows the loading spinner.
     */
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * Shows that the page could not load for lack of network.
     */
    public void showError() {
        showMessage(R.string.page_state_no_network);
    }

    /**
     * Shows that the page was not found.
     */
    public void showNotFound() {
        showMessage(R.string.page_state_not_found);
    }

    /**
     * Shows that the connection to the page's server failed.
     */
    public void showConnectError() {
        showMessage(R.string.page_state_connect_error);
    }

    /**
     * Clears the panel: neither spinner nor message.
     */
    public void showContent() {
        progressView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        messageView.setText(null);
    }

    private void showMessage(int messageRes) {
        progressView.setVisibility(View.GONE);
        messageView.setText(messageRes);
        messageView.setVisibility(View.VISIBLE);
    }
}
