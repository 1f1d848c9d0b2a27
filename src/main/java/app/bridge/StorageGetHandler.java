package app.bridge;

import android.content.Context;

import app.common.ValueReader;
import app.plugin.PluginInterface;
import app.plugin.ResultCallback2;
import app.storage.CacheManager;
import app.storage.CacheStore;

import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

/** 获取本地存储接口 */
public class StorageGetHandler implements PluginInterface {
    @Override
    public void handle(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String key = ValueReader.getMapString(map, "key");
        String value = (String) CacheStore.get(CacheManager.forKey(key));
        resultCallback.onResult(Result.success(value));
    }
}
