package com.obmenex.live.workshop.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmenex.live.R;
import com.obmenex.live.basebean.PopsModel;
import com.obmenex.live.basebean.rt.PopData;

import app.common.StringUtils;
import route.RouteUtils;

/**
 * A popup of the main screen: one of the home page popups the server lists (PopsModel, in the
 * init answer and the home page answer) or one it pushes over RTM (PopData, such as a recharge
 * offer). It shows the popup's name and its extra text (when that is plain text, not data), and
 * "View" opens the popup's link through the router (a page route or a web page).
 */
public class MainPopDialog extends Dialog {

    public final String jumpLink;

    public MainPopDialog(@NonNull Context context, String title, String ext, String jumpLink) {
        super(context, R.style.SystemDialog);
        this.jumpLink = jumpLink;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_main_pop);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView titleView = findViewById(R.id.main_pop_title);
        titleView.setText(title);
        TextView messageView = findViewById(R.id.main_pop_message);
        if (StringUtils.isNotBlank(ext) && !StringUtils.isJson(ext)) {
            messageView.setText(ext);
            messageView.setVisibility(View.VISIBLE);
        }
        View openButton = findViewById(R.id.main_pop_open);
        openButton.setVisibility(StringUtils.isNotBlank(jumpLink) ? View.VISIBLE : View.GONE);
        openButton.setOnClickListener(v -> open());
        findViewById(R.id.main_pop_close).setOnClickListener(v -> dismiss());
    }

    /** A home page popup. */
    public static MainPopDialog of(@NonNull Context context, PopsModel pop) {
        return new MainPopDialog(context, pop.getNamePops(), pop.getExtPops(), pop.getJumpLinkPops());
    }

    /** A popup the server pushed. */
    public static MainPopDialog of(@NonNull Context context, PopData pop) {
        return new MainPopDialog(context, pop.getName(), pop.getExt(), pop.getJumpLink());
    }

    private void open() {
        dismiss();
        RouteUtils.open(getContext(), jumpLink, null);
    }
}
