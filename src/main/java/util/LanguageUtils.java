package util;

import android.content.Context;

import java.util.Locale;

import common.LocaleHelper;

/**
 * Names of the app's display language.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * The name of the language the app shows its texts in, written in that language (the chosen
     * app language, else the context's current one), e.g. "English", "Español".
     */
    public static String getLanguageName(Context context) {
        String tag = LocaleHelper.getLanguage();
        Locale locale = tag != null ? Locale.forLanguageTag(tag)
                : context.getResources().getConfiguration().getLocales().get(0);
        String name = locale.getDisplayLanguage(locale);
        if (name.isEmpty()) {
            return locale.toLanguageTag();
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
