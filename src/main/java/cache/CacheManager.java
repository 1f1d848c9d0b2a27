package cache;

/**
 * The keys of the app's persistent key-value cache ({@link CacheStore}). Each use has its own
 * key; a key knows its value type and default. A key turns into an {@link Entry} carrying the
 * value to write.
 */
public final class CacheManager {

    private CacheManager() {
    }

    /** A key with any name chosen by the caller (permissions, web page storage ...), as text. */
    public static Key<String> forKey(String name) {
        return new Key<>(name, String.class, null);
    }

    /** Same as {@link #forKey(String)}. */
    public static Key<String> create(String name) {
        return forKey(name);
    }

    /** The generated device id. */
    public static Key<String> getStore() {
        return new Key<>("app.device_id", String.class, null);
    }

    /** The login answer (JSON). */
    public static Key<String> loginKey() {
        return new Key<>("app.login", String.class, null);
    }

    /** The signed-in user (JSON). */
    public static Key<String> userKey() {
        return new Key<>("app.user", String.class, null);
    }

    /** The init configuration (JSON). */
    public static Key<String> initModel() {
        return new Key<>("app.init_model", String.class, null);
    }

    /** Whether the agreement box on the login screen is ticked. */
    public static Key<Boolean> checkedKey() {
        return new Key<>("app.login_checked", Boolean.class, false);
    }

    /** The login type used last. */
    public static Key<Integer> loginTypeKey() {
        return new Key<>("app.login_type", Integer.class, 0);
    }

    /** The last message logged by the app. */
    public static Key<String> getLogger() {
        return new Key<>("app.log_message", String.class, null);
    }

    /** The id of the current user. */
    public static Key<String> getUserCache() {
        return new Key<>("app.user_id", String.class, null);
    }

    /** The web content version the web view cache was last filled with. */
    public static Key<String> webCacheVersionKey() {
        return new Key<>("app.web_cache_version", String.class, null);
    }

    /** The ad page url the web view cache was last filled with. */
    public static Key<String> lastAdUrlKey() {
        return new Key<>("app.last_ad_url", String.class, null);
    }

    /** The RTC call records flag (JSON of the event). */
    public static Key<String> callRecordsKey() {
        return new Key<>("app.rtc_call_records", String.class, null);
    }

    /** The language chosen for the app's texts (a language tag such as "en"). */
    public static Key<String> appLanguageKey() {
        return new Key<>("app.language", String.class, null);
    }

    /**
     * A named cache key with its value type and default value.
     *
     * @param <T> String, Boolean, Integer, Long, Float or Double
     */
    public static final class Key<T> {
        public final String name;
        public final Class<T> type;
        public final T defaultValue;

        public Key(String name, Class<T> type, T defaultValue) {
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
        }

        /** An entry that writes value under this key; null removes the key. */
        public Entry<T> withValue(T value) {
            return new Entry<>(this, value);
        }

        /** Same as {@link #withValue}. */
        public Entry<T> setValue(T value) {
            return withValue(value);
        }

        /** Same as {@link #withValue}. */
        public Entry<T> wrap(T value) {
            return withValue(value);
        }

        /** Same as {@link #withValue}. */
        public Entry<T> encode(T value) {
            return withValue(value);
        }

        /** Same as {@link #withValue}. */
        public Entry<T> withVersion(T value) {
            return withValue(value);
        }

        /** Same as {@link #withValue}. */
        public Entry<T> toEntry(T value) {
            return withValue(value);
        }
    }

    /** A key with the value to write under it. */
    public static final class Entry<T> {
        public final Key<T> key;
        public final T value;

        public Entry(Key<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
