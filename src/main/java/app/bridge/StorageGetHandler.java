/*
 * Reads the value stored under the key parameter from CacheStore and answers success with it.
 */
package app.bridge;

import android.content.Context;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;
import cache.CacheManager;
import cache.CacheStore;

import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

/** 获取本地存储接口 */
public class StorageGetHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String key = ValueReader.getMapString(map, "key");
        // Casts the stored value to String, so only values put as strings, as StorageSetHandler
        // puts them, read back here.
        String value = (String) CacheStore.get(CacheManager.forKey(key));
        resultCallback.onResult(Result.success(value));
    }
}
