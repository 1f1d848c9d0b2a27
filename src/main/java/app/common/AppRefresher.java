package app.common;

import android.app.Application;

import common.LocaleHelper;
import config.AdInfoHolder;

/**
 * Brings app-wide state in line with a newly chosen app language: the application's resources
 * switch to its locale and the requests ask the server for texts in it.
 */
public final class AppRefresher {

    private AppRefresher() {
    }

    /**
     * Applies the language kept by {@link LocaleHelper} (the system language when none is
     * chosen). Screens opened afterwards pick it up through their own context.
     */
    public static void refresh(Application application) {
        LocaleHelper.wrap(application);
        String language = LocaleHelper.getLanguage();
        AdInfoHolder.acceptLanguage = StringUtils.isNotEmpty(language) ? language : AdInfoHolder.language;
    }
}
