/*
 * Observer for raw response bodies that reports a single string to onResult() on each onNext or
 * onError. That string is the body text on success, or a failure string from Result.failStr() when
 * reading the body or the request fails.
 */
package network;

import io.reactivex.Observer;

import app.common.Logger2;

import okhttp3.ResponseBody;

import com.velronor.calories.data.Result;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 响应体结果观察者
 */
public abstract class ResultObserver implements Observer<ResponseBody> {
    public static final String TAG = "hbw";

    @Override
    public void onSubscribe(Disposable d) { }

    @Override
    public void onNext(ResponseBody value) {
        String result = "";
        try {
            // string() reads the whole body into memory; a read failure becomes a failure string
            // carrying the IOException's message.
            result = value.string();
        } catch (IOException e) {
            result = Result.failStr(e.getMessage());
        }
        onResult(result);
    }

    @Override
    public void onError(Throwable e) {
        try {
            Logger2.logIfEnabled(TAG, "-->ErrorMsg：" + e.getMessage());
            ExceptionHandle.ApiException2 exception2 = ExceptionHandle.toApiException(e);
            String result = Result.failStr(exception2.message);
            onResult(result);
        } catch (Exception exception) {
            exception.printStackTrace();
            // If mapping the error throws, the raw throwable message is used so onResult() is
            // still called once.
            onResult(Result.failStr(e.getMessage()));
        }
    }

    /**
     * 请求结果
     * @param result 结果
     */
    public abstract void onResult(String result);

    @Override
    public void onComplete() { }

}
