/*
 * Builds one CacheKey per class lazily through the subclass's createEntry and keeps it in a
 * concurrent map, so later lookups for that class return the stored entry.
 */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypeCache {

    public final Map<Object, CacheKey> entries = new ConcurrentHashMap<>();

    public TypeCache(String validationMessage) {

    }

    private CacheKey createFromKey(Object key) {
        return createEntry((Class<?>) key);
    }

    public CacheKey getOrCreate(Class<?> key) {
        return entries.computeIfAbsent(key, this::createFromKey);
    }

    public abstract CacheKey createEntry(Class<?> key);

    public void onEvict(Class<?> key) {
    }
}
