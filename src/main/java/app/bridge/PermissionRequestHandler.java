/*
 * Asks for a runtime permission named by the scope parameter. Only "record", mapped to
 * RECORD_AUDIO, is handled, and only from a FragmentActivity. A grant answers success, a denial
 * "1001", and a failed request "1000".
 */
package app.bridge;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;

import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

import com.tbruyelle.rxpermissions2.RxPermissions;

/** 获取权限接口 */
public class PermissionRequestHandler implements PluginInterface {

    public static void onPermissionResult(ResultCallback2 resultCallback2, Boolean granted) {
        if (granted) {
            resultCallback2.onResult(Result.success(null));
        } else {
            resultCallback2.onResult(new Result("1001"));
        }
    }

    public static void onPermissionError(ResultCallback2 resultCallback2, Throwable throwable) {
        resultCallback2.onResult(new Result("1000"));
    }

    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String scope = ValueReader.getMapString(map, "scope");
        if (context instanceof FragmentActivity) {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            // Lets any other scope, or a context that is not a FragmentActivity, fall through to
            // the plain success below without a prompt.
            if ("record".equals(scope)) {
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(
                                b -> onPermissionResult(resultCallback, b),
                                e -> onPermissionError(resultCallback, e));
                return;
            }
        }
        // Sends the class's toString as success data, for example "response in class
        // app.bridge.PermissionRequestHandler".
        resultCallback.onResult(Result.success("response in " + PermissionRequestHandler.class));
    }
}
