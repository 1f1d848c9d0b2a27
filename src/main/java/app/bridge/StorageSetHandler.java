/*
 * Stores the value parameter under the key parameter in CacheStore, using the same store and key
 * form that StorageGetHandler reads.
 */
package app.bridge;

import android.content.Context;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;
import cache.CacheManager;
import cache.CacheStore;

import java.io.Serializable;
import java.util.Map;

/** 修改本地存储接口 */
public class StorageSetHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String key = ValueReader.getMapString(map, "key");
        String value = ValueReader.getMapString(map, "value");
        // Sends no answer after writing.
        CacheStore.put(CacheManager.forKey(key).withValue(value));
    }
}
