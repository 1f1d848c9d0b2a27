/*
 * Stores permission switches in CacheStore as "1" or "0" under caller-given keys and reports them
 * to the server as PermissionData entries carrying a code and 1 or 0. updatePermission writes the
 * cache first and then uploads, undoing its own write if the upload fails. submitPermission and
 * submitPermissions upload without touching the cache and without undo. requestPermissions only
 * forwards to the Android runtime permission request.
 */
package app.call;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import apiservice.ApiServiceFactory;
import cache.CacheManager;
import cache.CacheStore;
import app.common.Logger2;
import com.obmenex.live.basebean.request.PermissionData;
import com.obmenex.live.basebean.request.RequestPermissionData;
import com.velronor.calories.model.NullResult;
import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionHelper {
    public static final String TAG = "rgz";

    /**
     * 保存并提交权限开关
     */
    public static void updatePermission(String key, String code, boolean newValue) {
        // Does nothing when the stored value already matches; example: stored "1" with newValue
        // true gives "1" equal to "1", so no request is sent.
        if (isChanged(key, newValue)) {
            // Captured before the overwrite and may be null when the key was never stored; a
            // rollback then writes null back.
            final String previous = (String) CacheStore.get(CacheManager.forKey(key));
            savePermission(key, newValue);
            RequestPermissionData request = new RequestPermissionData();
            request.setPermissions(new ArrayList<>(Collections.singletonList(new PermissionData(code, newValue ? 1 : 0))));
            sendPermissionRequest(request, () -> {
                // Restores only while the cache still holds this call's value; if the switch
                // changed again meanwhile, e.g. to "0" after requesting "1", the newer "0" is
                // kept.
                if (!isChanged(key, newValue)) {
                    CacheStore.put(CacheManager.forKey(key).withValue(previous));
                }
            });
        }
    }

    /**
     * 保存权限开启
     */
    public static void savePermission(String mKey, boolean newPermission) {
        String permission = newPermission ? "1" : "0";
        CacheStore.put(CacheManager.forKey(mKey).withValue(permission));
    }

    /**
     * 判断权限是否改变
     */
    public static boolean isChanged(String mKey, boolean newPermission) {
        String permission = newPermission ? "1" : "0";
        // Absent keys give null, which never equals "1" or "0", so any first value counts as
        // changed.
        String current = (String) CacheStore.get(CacheManager.forKey(mKey));
        return !permission.equals(current);
    }

    /**
     * 申请权限
     *
     * @param activity    当前页面
     * @param permissions 申请权限
     * @param requestCode 请求code
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result arrives asynchronously in the activity's permission callback, tagged with
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 提交服务器
     */
    public static void submitPermission(PermissionData data) {
        List<PermissionData> permissions = new ArrayList<>();
        permissions.add(data);
        submitPermissions(permissions);
    }

    /**
     * 提交服务器
     */
    public static void submitPermissions(List<PermissionData> permissions) {
        RequestPermissionData requestPermissionData = new RequestPermissionData();
        requestPermissionData.setPermissions(permissions);
        sendPermissionRequest(requestPermissionData);
    }

    /**
     * 发送上传权限
     */
    public static void sendPermissionRequest(RequestPermissionData requestPermissionData) {
        // No rollback is supplied, so a failed upload only logs.
        sendPermissionRequest(requestPermissionData, null);
    }

    private static void sendPermissionRequest(RequestPermissionData requestPermissionData, final Runnable rollback) {
        // The cache is already updated before this runs; a failed upload is logged and not
        // retried, and the cache is rolled back only when a rollback is supplied.
        ApiServiceFactory
                .getApiService()
                .requestPermission(requestPermissionData)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult data) {
                        Logger2.logWarning(getTag(), "-->onSubmitPermission onSuccess");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(getTag(), "-->onSubmitPermission errorCode:"+errorCode+", errorMsg:"+errorMsg);
                        // Runs on failure only; success leaves the already-written cache as is.
                        if (rollback != null) {
                            rollback.run();
                        }
                    }
                });
    }

    public static String getTag() {
        return TAG;
    }

}
