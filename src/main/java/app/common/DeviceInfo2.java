/*
 * Gathers device and locale facts (SIM state, country, build fields, network, time zone, language,
 * device id) and opens system screens for a URL, app details and location settings. The country
 * falls back from the SIM to the locale. The device id falls back from ANDROID_ID to a random id
 * kept in CacheStore, so getDeviceId chains getAndroidId and getOrCreateDeviceId.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.os.ConfigurationCompat;

import com.velronor.calories.base.BaseApplication;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import cache.CacheManager;
import cache.CacheStore;

public final class DeviceInfo2 {

	/**
	 * 使用系统默认浏览器打开URI
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// No flags are set here, so context should be an Activity; starting from another Context
		// needs FLAG_ACTIVITY_NEW_TASK, which the two settings openers add.
		context.startActivity(intent);
	}


	/**
	 * 是否有sim卡
	 */
	public static boolean hasSimCard() {
		// Only SIM_STATE_READY counts; an absent, locked or not-ready card gives false.
		return AppUtils.getTelephonyManager().getSimState()
				==TelephonyManager.SIM_STATE_READY;
	}

	public static String getPlaceholder() {
		return null;
	}

	public static String getSimOperator2() {
		boolean hasSimCard = hasSimCard();
		if (!hasSimCard) return null;

		String simOperator = AppUtils.getTelephonyManager().getSimOperator();
		// Returns the operator string only when a SIM is ready; otherwise null.
		if (simOperator != null) {
			return simOperator;
		}
		return null;
	}



	// 设置页面
	public static void openAppSettings(Context context) {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// 定位设置
	public static void openLocationSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// True if either the GPS or the network provider is on.
		return isGpsProviderEnabled || isNetworkProviderEnabled;
	}




	/**
	 * 获取国家码
	 */
	public static String getCountryCode() {
		TelephonyManager telephonyManager = AppUtils.getTelephonyManager();
		String targetCountry = telephonyManager.getSimCountryIso();// 优先用sim卡的国家
		// The SIM country comes first. With no SIM or an empty ISO, the country of the first
		// system locale is used, e.g. zh_CN gives "CN".
		if (StringUtils.isEmpty(targetCountry)) {
			Locale locale = getCurrentLocale();
			targetCountry = locale.getCountry();// 用语言反推国家
		}
		if (StringUtils.isEmpty(targetCountry)) targetCountry = "";
		// Upper-casing with Locale.US keeps the result free of locale casing rules; "us" becomes
		// "US", and no country at all gives "".
		return targetCountry.toUpperCase(Locale.US);
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}



	public static boolean isNetworkConnected() {
		// Any Throwable, such as a missing application, is swallowed and reported as not
		// connected.
		try {
			Context application = BaseApplication.getApplication();
			ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			if (null != connectivityManager) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (null != networkInfo && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}catch (Throwable ignore){}
		return false;
	}

	public static String getTimeZoneId() {
		TimeZone timeZone = TimeZone.getDefault();
		return (null!=timeZone)?timeZone.getID():"";
	}

	// 默认语言
	public static String getLanguage() {
		// Reads the system-wide configuration, not the app's own resources.
		return Resources.getSystem().getConfiguration().locale.getLanguage();
	}

	// 当前语言。
	public static Locale getCurrentLocale() {
		Locale locale;
		try {
			// Takes the first entry of the system locale list; any exception falls back to the JVM
			// default locale.
			locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
		}catch (Exception e){
			locale = Locale.getDefault();
		}
		return locale;
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getOrCreateDeviceId() {
		String deviceId  = CacheStore.get(CacheManager.getStore());
		// A missing or empty cached id makes a new one, a random UUID with its dashes removed (32
		// hex chars), and stores it so later calls return the same value.
		if (!StringUtils.isNotEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString().replace("-", "");
			CacheStore.put(CacheManager.getStore().wrap(deviceId));
		}
		return deviceId;
	}

	public static String getDeviceId(Context context) {
		String deviceId = getAndroidId(context);
		// ANDROID_ID wins; the cached or newly made id is used only when it is empty.
		if (StringUtils.isEmpty(deviceId)) {
			deviceId = getOrCreateDeviceId();
		}
		return deviceId;
	}


}
