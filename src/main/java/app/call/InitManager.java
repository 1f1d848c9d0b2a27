/*
 * Keeps the app's init model in memory and also caches it as JSON, so getInitModel can restore it
 * in a later process. setInitModel writes to both places; getInitModel reads the cache only while
 * the in-memory copy is null.
 */
package app.call;

import com.obmenex.live.basebean.init.InitModel;

import cache.CacheManager;
import cache.CacheStore;

import app.common.JsonUtils;

public class InitManager {
    /**
     * Created lazily with double-checked locking.
     */
    public static volatile InitManager instance;

    public static InitManager getInstance() {
        if (instance == null) {
            synchronized (InitManager.class) {
                if (instance == null) {
                    instance = new InitManager();
                }
            }
        }
        return instance;
    }
    public InitModel initModel;

    public void setInitModel(InitModel initModel) {
        this.initModel = initModel;
        CacheStore.save(CacheManager.initModel().withValue(JsonUtils.toJson(initModel)));
    }

    public InitModel getInitModel() {
        // Fall back to the cached copy when nothing was set in this process yet.
        if (initModel == null) {
            String key = CacheStore.getString(CacheManager.initModel());
            initModel = JsonUtils.fromJson(key,InitModel.class);
        }
        return initModel;
    }
}
