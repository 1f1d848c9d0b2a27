/*
 * Adapts an RxJava 2 Observer to BaseResponse envelopes. A code of 200 hands the data to
 * onSuccess(). Any other code, or a transport error mapped by ExceptionHandle, reaches onFailure()
 * with a code and message, and code 6001 first posts a login-state event on the EventBus.
 */
package network;

import io.reactivex.Observer;

import app.common.Logger2;

import app.events.EventBus;

import com.velronor.calories.model.BaseLoginStateEvent;
import com.velronor.calories.model.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * 响应体结果观察者
 * @param <T> T
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) { }

    @Override
    public void onNext(BaseResponse<T> result) {
        // Only 200 counts as success, and the data is passed on as is, possibly null.
        if (result.getCode() == 200) {
            onSuccess(result.getData());
        } else {
            if (result.getCode() == 6001) {
                // 发送登录状态事件
                EventBus.getInstance().post(new BaseLoginStateEvent(70010));
            }
            onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            Logger2.logIfEnabled("BaseObserver", "-->errorMsg：" + e.getMessage());
            // Any exception thrown while mapping the error, including one from a subclass's
            // onFailure(), is printed and swallowed.
            ExceptionHandle.ApiException2 exception2 = ExceptionHandle.toApiException(e);
            onFailure(exception2.code, exception2.message);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        Logger2.logWarning("BaseObserver", "-->request onComplete");
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);

}
