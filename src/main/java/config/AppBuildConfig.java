package config;

/**
 * Build settings of the app. There is no Gradle BuildConfig here, so each is read once from a
 * JVM system property (set by the run command or the tests), with the release build's value as
 * the default:
 * <ul>
 * <li>{@code app.debug} (false): debug logging, plain (unencrypted) requests</li>
 * <li>{@code app.baseUrl} (""): address of the backend</li>
 * <li>{@code app.appKey} (""): the tracker SDK's app key</li>
 * <li>{@code app.buildType} ("RELEASE") and {@code app.flavor} ("PRO")</li>
 * <li>{@code app.googleDisabled} (false): Google sign-in and billing switched off</li>
 * </ul>
 */
public final class AppBuildConfig {

    private AppBuildConfig() {
    }

    public static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("app.debug", "false"));
    /** Same as {@link #DEBUG}. */
    public static final boolean debug = DEBUG;
    /** Same as {@link #DEBUG}. */
    public static final boolean debugMode = DEBUG;

    public static final String baseUrl = System.getProperty("app.baseUrl", "");

    public static final String appKey = System.getProperty("app.appKey", "");

    public static final String buildType = System.getProperty("app.buildType", "RELEASE");

    public static final String flavor = System.getProperty("app.flavor", "PRO");

    public static final boolean googleDisabled =
            Boolean.parseBoolean(System.getProperty("app.googleDisabled", "false"));
    /** Same as {@link #googleDisabled}. */
    public static final boolean googleServicesDisabled = googleDisabled;
}
