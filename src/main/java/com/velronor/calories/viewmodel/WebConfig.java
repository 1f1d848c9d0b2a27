package com.velronor.calories.viewmodel;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.Map;

import app.common.UrlUtils;
import app.common.ValueReader;

/**
 * How the web container shows a page: its title bar (title, background and text colour, back
 * button hidden), its window type ({@code fullTrans}: a transparent window without title bar;
 * {@code fullScreen}: full screen without title bar; empty: a normal window) and whether back is
 * first offered to the page ({@code interceptBack}). A page sets them with the query parameters
 * of its address (for example {@code ?windowType=fullTrans&hideBack=true}); the title can also be
 * set later through the bridge.
 */
public class WebConfig {
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> titleBgColor = new MutableLiveData<>();
    private final MutableLiveData<String> titleTextColor = new MutableLiveData<>();
    private final MutableLiveData<String> windowType = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hideBack = new MutableLiveData<>();
    private final MutableLiveData<Boolean> interceptBack = new MutableLiveData<>();

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getTitleBgColor() {
        return titleBgColor;
    }

    public MutableLiveData<String> getTitleTextColor() {
        return titleTextColor;
    }

    public MutableLiveData<String> getWindowType() {
        return windowType;
    }

    public MutableLiveData<Boolean> getHideBack() {
        return hideBack;
    }

    public MutableLiveData<Boolean> getInterceptBack() {
        return interceptBack;
    }

    /**
     * Reads the settings the page's address carries; settings it does not name are left as they
     * are.
     */
    public void applyUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Map<String, Serializable> params = UrlUtils.getQueryParams(Uri.parse(url));
        applyText(title, params, "title");
        applyText(titleBgColor, params, "titleBgColor");
        applyText(titleTextColor, params, "titleTextColor");
        applyText(windowType, params, "windowType");
        applyFlag(hideBack, params, "hideBack");
        applyFlag(interceptBack, params, "interceptBack");
    }

    private static void applyText(MutableLiveData<String> data, Map<String, Serializable> params, String key) {
        if (params.containsKey(key)) {
            set(data, ValueReader.getMapString(params, key));
        }
    }

    private static void applyFlag(MutableLiveData<Boolean> data, Map<String, Serializable> params, String key) {
        if (params.containsKey(key)) {
            set(data, ValueReader.toBoolean(params.get(key), false));
        }
    }

    /**
     * Sets the value at once on the main thread, else posts it there.
     */
    static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
