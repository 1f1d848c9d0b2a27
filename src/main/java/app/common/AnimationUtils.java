/*
 * Starts and stops view animations: an endless spin about the centre, a fade that ends in
 * View.GONE, and cancelling whatever animation a view holds.
 */
package app.common;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtils {

	public static void startSpinAnimation(View imageView, long duration) {
		// The pivot is at 0.5 of the view's own width and height, so the view turns about its
		// centre. Linear interpolation with infinite RESTART repeats gives a constant speed with
		// no easing at each loop.
		RotateAnimation rotate = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(duration);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatMode(Animation.RESTART);
		rotate.setRepeatCount(Animation.INFINITE);

		if (imageView != null) {
			imageView.startAnimation(rotate);
		}
	}

	// 透明度变0 然后用 View.GONE; 动画期间不可点击, 结束后恢复 enabled
	public static void fadeOut(View v, long duration) {
		// A view that is already hidden or GONE is left as it is, so the listener never runs and
		// enabled is not touched.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		v.setEnabled(false);
		Animation a = new AlphaAnimation(1.00f, 0.00f);
		a.setDuration(duration);
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
				v.setEnabled(true);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		v.startAnimation(a);
	}

	public static void cancelAnimation(View v) {
		if (v.getAnimation() != null) {
			v.getAnimation().cancel();
			v.clearAnimation();
		}
	}

}
