/*
 * Guesses when the soft keyboard shows or hides from changes in the visible height of an
 * Activity's window, checked on each global layout and reported to a listener. The first layout
 * only records a baseline. After that, a drop of more than 200 pixels counts as shown and a rise
 * of more than 200 as hidden.
 */
package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyboardWatcher {
	public final View decorView;
	public int lastHeight;
	public SoftKeyBoardChangeListener listener;

	public static void attach(Activity activity, SoftKeyBoardChangeListener listener) {
		new SoftKeyboardWatcher(activity).setOnSoftKeyBoardChangeListener(listener);
	}

	public SoftKeyboardWatcher(Activity activity) {
		this.decorView = activity.getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
	}

	private void onGlobalLayout() {
		Rect r = new Rect();
		decorView.getWindowVisibleDisplayFrame(r);
		int currentHeight = r.height();
		if (lastHeight == 0) {
			lastHeight = currentHeight;
			return;
		}

		if (lastHeight == currentHeight) return;

		// For example, a baseline of 2000 and a new height of 1200 reports 800 as shown. A change
		// from 2000 to 1900 is ignored and keeps the old baseline.
		int keyboardHeight = lastHeight - currentHeight;
		if (keyboardHeight > 200) { // assume show
			if (listener != null) {
				listener.onKeyboardShown(keyboardHeight);
			}
			lastHeight = currentHeight;
			return;
		}

		keyboardHeight = currentHeight - lastHeight;
		if (keyboardHeight > 200) { // assume hide
			if (listener != null) {
				listener.onKeyboardHidden(keyboardHeight);
			}
			lastHeight = currentHeight;
		}
	}

	private void setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeListener listener) {
		this.listener = listener;
	}

	public interface SoftKeyBoardChangeListener {
		void onKeyboardShown(int height);
		void onKeyboardHidden(int height);
	}
}
