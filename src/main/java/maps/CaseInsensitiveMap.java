package maps;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A map whose String keys ignore case: a key is stored lower-cased, so "userName", "USERNAME"
 * and "username" name the same entry. Keys of other types are kept as they are. Insertion order
 * is kept.
 */
public class CaseInsensitiveMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public CaseInsensitiveMap() {
        super();
    }

    /**
     * A copy of source with its keys folded to lower case; where two keys differ only in case
     * the later one in source's iteration order wins.
     *
     * @param loadFactor the hash table's load factor
     * @param source     the entries to copy
     */
    public CaseInsensitiveMap(float loadFactor, Map<? extends K, ? extends V> source) {
        super(Math.max(16, (int) (source.size() / loadFactor) + 1), loadFactor);
        putAll(source);
    }

    /** the key as stored: a String lower-cased, anything else unchanged */
    @SuppressWarnings("unchecked")
    protected K foldKey(Object key) {
        if (key instanceof String) {
            return (K) ((String) key).toLowerCase(Locale.ROOT);
        }
        return (K) key;
    }

    @Override
    public V get(Object key) {
        return super.get(foldKey(key));
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        return super.getOrDefault(foldKey(key), defaultValue);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(foldKey(key));
    }

    @Override
    public V put(K key, V value) {
        return super.put(foldKey(key), value);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        return super.putIfAbsent(foldKey(key), value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> source) {
        for (Map.Entry<? extends K, ? extends V> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        return super.remove(foldKey(key));
    }

    @Override
    public boolean remove(Object key, Object value) {
        return super.remove(foldKey(key), value);
    }
}
