/*
 * Base for cache keys that also support Java serialization.
 */
package cache;

import java.io.Serializable;

/**
 * 可序列化的缓存对象
 */
public abstract class AbstractCacheKey implements CacheKey, Serializable {

    private static final long serialVersionUID = -3211115409504005616L;
}
