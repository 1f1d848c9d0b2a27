/*
 * Empty marker type; TypeCache stores and returns values of it.
 */
package cache;

public interface CacheKey {
}
