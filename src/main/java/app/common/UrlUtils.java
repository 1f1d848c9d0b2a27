/*
 * URL helpers: reading query parameters (including those after a "#/" route), appending parameters
 * or a windowType flag, and a shared static list of strings searched by substring.
 */
package app.common;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlUtils {
	/**
	 * Shared and mutable: addEntry and removeEntry change it, and the two search methods scan it.
	 */
	public static final List<String> entries = new ArrayList<>();

	/** parse /a/b?a=b&b=c to Map<String,Serializable> */
	public static Map<String, Serializable> getQueryParams(@NonNull Uri uri) {
		String url = uri.toString();
		// a "#/" route is read as its own url so that its query is parsed
		int pos = url.indexOf("#/");
		if (pos > 0) {
			String newUrl = "huiyuan://r" + url.substring(pos + 1);
			uri = Uri.parse(newUrl);
		}

		Map<String, Serializable> params = new HashMap<>();
		for (String param : uri.getQueryParameterNames()) {
			// Only the first value of a repeated name is kept, since getQueryParameter returns the
			// first.
			params.put(param, uri.getQueryParameter(param));
		}
		return params;
	}

	public static Uri.Builder buildUri(String url, Map<String, String> paramMap) {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		if (paramMap == null || paramMap.isEmpty()) {
			return builder;
		}
		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder;
	}

	public static String appendFullScreenParam(String url) {
		if(StringUtils.isEmpty(url))return url;
		String combiner = url.contains("?")? "&": "?";
		return new StringBuilder(url).append(combiner).append("windowType=").append("fullScreen").toString();
	}

	/**
	 * 拼接 参数 (key 和 value 都做 URL 编码). 参数加在 url 末尾, 所以 "#/" 路由的参数留在 "#/" 后面,
	 * getQueryParams 从那里读取.
	 * @param params 需要拼接的参数
	 */
	public static String appendParams(String url,Map<String, String> params){
		if(StringUtils.isEmpty(url) || EmptyChecks.isEmpty(params)){
			return url;
		}
		String combiner = url.contains("?")? "&": "?";
		StringBuilder urlBuilder = new StringBuilder(url);
		urlBuilder.append(combiner);
		for (Map.Entry<String, String> entry : params.entrySet()){
			urlBuilder.append(Uri.encode(entry.getKey()));
			urlBuilder.append("=");
			urlBuilder.append(Uri.encode(entry.getValue()));
			urlBuilder.append("&");
		}
		// Drops the "&" written after the last pair, e.g. "a" with {k=v} gives "a?k=v".
		return urlBuilder.substring(0, urlBuilder.length()-1);
	}

	/**
	 * 给 url 添加 windowType=fullTrans 参数
	 */
	public static String appendFullTransParam(String url) {
		if(StringUtils.isEmpty(url))return url;
		String combiner = url.contains("?")? "&": "?";
		return new StringBuilder(url).append(combiner).append("windowType=").append("fullTrans").toString();
	}

	public static boolean isNotNull(String url) {
		return url != null;
	}

	public static void addEntry(String key) {
		entries.add(key);
	}
	public static void removeEntry(String key) {
		entries.remove(key);
	}
	/**
	 * Substring match against each entry; an empty list gives false.
	 */
	public static boolean hasEntryContaining(String key) {
		for (String keyOfUrl : entries) {
			if (keyOfUrl.contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An empty list gives true, since no entry fails the check.
	 */
	public static boolean allEntriesContain(String key) {
		for (String keyOfUrl : entries) {
			if (!keyOfUrl.contains(key)) {
				return false;
			}
		}
		return true;
	}

	public static List<String> splitComma(String s) {
		// Empty input gives null, not an empty list. The list is fixed-size and keeps empty pieces
		// between commas but drops trailing ones, e.g. "a,,b," gives [a, "", b].
		return StringUtils.isNotEmpty(s)? Arrays.asList(s.split(",")): null;
	}
}
