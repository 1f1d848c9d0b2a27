package app.progress;

import com.velronor.calories.model.BaseLoginStateEvent;
import com.velronor.calories.model.BaseResponse;

import app.events.EventBus;

import io.reactivex.observers.DisposableObserver;

import network.ExceptionHandle;

/**
 * @description 消息订阅监听
 */
public abstract class ProgressSubscriber<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only code 200 counts as success. Any other code reaches onError(int, String) with the server
        // message.
        if (response.getCode() == 200) {
            this.onSuccess(response.getData());

        } else {
            // Code 6001 also posts a login-state event with 70010 before onError(int, String) runs.
            if (response.getCode() == 6001) { //6001 token过期
                EventBus.getInstance().post(new BaseLoginStateEvent(70010));
            }
            // 失败
            this.onError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // 失败
            ExceptionHandle.ApiException2 apiException = ExceptionHandle.toApiException(throwable);
            this.onError(apiException.code, apiException.message);

        } catch (Exception e) {
            // An Exception from the conversion or from onError(int, String) is printed and goes no further
            // than onError.
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);

    public abstract void onProgress(int progress);

    public void updateProgress(long bytesRead, long contentLength) {
        // 计算百分比并更新进度
        // An unknown (-1) or empty length gives no percentage.
        if (contentLength <= 0) return;
        final int progress = (int) (100 * bytesRead / contentLength);
        this.onProgress(progress);
    }
}
