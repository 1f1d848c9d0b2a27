package app.bridge;

import android.content.Context;

import app.common.ValueReader;
import app.plugin.PluginInterface;
import app.plugin.ResultCallback2;
import app.storage.CacheManager;
import app.storage.CacheStore;

import java.io.Serializable;
import java.util.Map;

/** 修改本地存储接口 */
public class StorageSetHandler implements PluginInterface {
    @Override
    public void handle(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String key = ValueReader.getMapString(map, "key");
        String value = ValueReader.getMapString(map, "value");
        CacheStore.put(CacheManager.forKey(key).withValue(value));
    }
}
