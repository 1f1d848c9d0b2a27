package ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.obmenex.live.databinding.CustomCircularProgressBarBinding;
import com.velronor.calories.R;

/**
 * The app's loading dialog: a small dark square with a turning ring (layout
 * {@code custom_circular_progress_bar}) and an optional title in its middle. Indeterminate (the
 * ring turns) unless told otherwise; the ring turns only while the dialog shows.
 */
public class LoadingDialog extends Dialog {

    /** Side of the dialog window, in dp. */
    private static final int SIZE_DP = 132;
    /** Inner padding between the window's edge and the ring, in dp. */
    private static final int PADDING_DP = 14;
    /** Share of the ring drawn by the turning arc, as a drawable level (10000 = all). */
    private static final int ARC_LEVEL = 3000;

    private final TextView titleView;
    private final ImageView fillView;
    private final ObjectAnimator spin;
    private boolean indeterminate = true;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomCircularProgressBarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_circular_progress_bar, null, false);
        View root = binding.getRoot();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(PADDING_DP * density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundResource(R.drawable.loading_dialog_bg);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            int size = Math.round(SIZE_DP * density);
            window.setLayout(size, size);
        }
        setCanceledOnTouchOutside(false);

        titleView = root.findViewById(R.id.txt_title_progress_bar);
        TextView descriptionView = root.findViewById(R.id.txt_description_progress_bar);
        descriptionView.setVisibility(View.GONE);
        fillView = root.findViewById(R.id.image_progress_bar);
        applyFill();

        spin = ObjectAnimator.ofFloat(fillView, View.ROTATION, 0f, 360f);
        spin.setDuration(1000L);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    /** The text in the middle of the ring (empty shows none). */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * true: an arc of the ring turns round (no known progress); false: the whole ring stands
     * still.
     */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        applyFill();
        if (isShowing()) {
            updateSpin();
        }
    }

    /** The ring's fill shows an arc while indeterminate, the whole ring otherwise. */
    private void applyFill() {
        Drawable fill = fillView.getDrawable();
        if (fill instanceof ClipDrawable) {
            fill.setLevel(indeterminate ? ARC_LEVEL : 10000);
            return;
        }
        if (fill != null && indeterminate) {
            ClipDrawable arc = new ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL);
            arc.setLevel(ARC_LEVEL);
            fillView.setImageDrawable(arc);
        }
    }

    private void updateSpin() {
        if (indeterminate) {
            if (!spin.isStarted()) {
                spin.start();
            }
        } else {
            spin.cancel();
            fillView.setRotation(0f);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateSpin();
    }

    @Override
    protected void onStop() {
        spin.cancel();
        super.onStop();
    }
}
