/*
 * Process-wide enum singleton mapping each class to its ClassInfo in a ConcurrentHashMap; putInfo
 * replaces any existing entry, and getInfo returns null when none is stored.
 */
package beanmap;

import java.util.concurrent.ConcurrentHashMap;

public enum ClassInfoCache {
    INSTANCE;

    public final ConcurrentHashMap<Class<?>, ClassInfo> cache = new ConcurrentHashMap<Class<?>, ClassInfo>();

    public void putInfo(Class<?> clazz, ClassInfo classInfo) {
        cache.put(clazz, classInfo);
    }

    public ClassInfo getInfo(Class<?> clazz) {
        return cache.get(clazz);
    }
}
