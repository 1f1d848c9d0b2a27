package common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.common.StringUtils;
import cache.CacheManager;
import cache.CacheStore;
import config.AdInfoHolder;

/**
 * Applies the language chosen for the app's texts (kept under
 * {@link CacheManager#appLanguageKey()}) to contexts; with none chosen, the system language
 * stays.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** The chosen language tag ("en", "pt-BR" ...); null when none was chosen. */
    public static String getLanguage() {
        String language = CacheStore.get(CacheManager.appLanguageKey());
        return StringUtils.isBlank(language) ? null : language;
    }

    /** Keeps the chosen language tag; null or "" goes back to the system language. */
    public static void setLanguage(String languageTag) {
        CacheStore.put(CacheManager.appLanguageKey()
                .withValue(StringUtils.isBlank(languageTag) ? null : languageTag));
    }

    /**
     * The context with the chosen language applied: an activity's base context gets a context
     * with that locale, the application has its own resources updated in place. Without a chosen
     * language the context is returned as it is. Either way the language shown as the app's
     * ({@link AdInfoHolder#defaultLanguage}) becomes the chosen one, else the system's.
     */
    @SuppressWarnings("deprecation")
    public static Context wrap(Context context) {
        String language = getLanguage();
        AdInfoHolder.defaultLanguage = language != null ? language
                : Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        if (context == null || language == null) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        if (context instanceof Application) {
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return context;
        }
        return context.createConfigurationContext(config);
    }
}
