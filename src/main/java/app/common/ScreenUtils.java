/*
 * Caches display metrics in static fields and converts dp and sp to pixels. The fields are filled
 * at class load if BaseApplication.instance is set, or else lazily by dp2px, spToPx or
 * getScreenWidth; initWithBars also caches the status bar height. Values stay as first read until
 * an init method is called again, so later rotation does not update screenWidth and screenHeight.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.velronor.calories.base.BaseApplication;

public class ScreenUtils {

	public static int spToPx(float sp) {
		if (scaledDensity == 0) {
			initScreenSize(BaseApplication.instance);
		}
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 14sp at
		// scaledDensity 2.75 is 38.5, plus 0.5 gives 39.
		return (int) (sp * scaledDensity + 0.5f);
	}

	public static int dpToPxWithContext(Context context, float dp) {
		// Reads density from the given context on every call rather than from the cache.
		return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static double scaleRatio = 0.85;
	public static float density;
	public static float scaledDensity;
	public static int shortSide;
	public static int scaledShortSide;// 屏幕短边乘以 scaleRatio
	public static int screenWidth;
	public static int screenHeight;
	public static int updateScaledShortSide() {
		// For example, a 1080-pixel short side at ratio 0.85 gives 918; scaledShortSide is set
		// only here, not by the init methods.
		scaledShortSide = (int) (shortSide * scaleRatio);
		return scaledShortSide;
	}

	public static int getScreenWidth() {
		if (screenWidth==0) {
			initWithBars(BaseApplication.getApplication());
		}
		return screenWidth;
	}

	// Filled at class load when the application is already set; otherwise dp2px/spToPx fill it
	// on first use.
	static {
		initScreenSize(BaseApplication.instance);
	}
	public static void initScreenSize(Context context) {
		if (context == null) return;
		DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// shortSide is the smaller dimension, so it is the same in either orientation.
		shortSide = screenWidth<screenHeight? screenWidth: screenHeight;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		new StringBuilder().append("screenWidth=").append(screenWidth).append(" screenHeight=").append(screenHeight)
				.append(" density=").append(density);
	}


	public static int statusBarHeight;

	/**
	 * 获得状态栏高度
	 * 读取系统资源 status_bar_height, 读不到时用 25dp
	 */
	public static int getStatusBarHeight(Context context) {
		// Resolved once and cached; with the fallback, 25dp at density 3.0 gives 75 px.
		if(statusBarHeight==0){
			Resources resources = context.getResources();
			int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = resources.getDimensionPixelSize(resourceId);
			}
		}
		if (statusBarHeight == 0) {
			statusBarHeight = dp2px(25);
		}
		return statusBarHeight;
	}

	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			return resources.getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	public static void initWithBars(Context context) {
		if (context == null) return;
		Context baseContext = context.getApplicationContext();
		DisplayMetrics dm = baseContext.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		shortSide = screenWidth<screenHeight? screenWidth: screenHeight;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		statusBarHeight = getStatusBarHeight(context);
		getNavigationBarHeight(context);
		new StringBuilder().append("screenWidth=").append(screenWidth).append(" screenHeight=").append(screenHeight)
				.append(" density=").append(density);
	}


	public static int dp2px(float dp) {
		if (density == 0) {
			initScreenSize(BaseApplication.instance);
		}
		return (int) (dp * density + 0.5f);
	}
}
