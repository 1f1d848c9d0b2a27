package app.progress;

import com.velronor.calories.model.BaseLoginStateEvent;
import com.velronor.calories.model.BaseResponse;

import network.ExceptionHandle;

/**
 * @description 消息订阅监听
 */
public abstract class ProgressSubscriber<T> extends s6.rbl_2<BaseResponse<T>> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only code 200 counts as success. Any other code reaches onFailure with the server
        // message.
        if (response.getCode() == 200) {
            this.onSuccess(response.getData());

        } else {
            // Code 6001 also posts a login-state event with 70010 before onFailure runs.
            if (response.getCode() == 6001) { //6001 token过期
                q1.rbl_2.rbl().qpgd(new BaseLoginStateEvent(70010));
            }
            // 失败
            this.onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // 失败
            ExceptionHandle.ApiException2 apiException = ExceptionHandle.toApiException(throwable);
            this.onFailure(apiException.code, apiException.message);

        } catch (Exception e) {
            // An Exception from the conversion or from onFailure is printed and goes no further
            // than onError.
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);

    public abstract void onProgress(int progress);

    public void updateProgress(long bytesRead, long contentLength) {
        // 计算百分比并更新进度
        final int progress = (int) (100 * bytesRead / contentLength);
        this.onProgress(progress);
    }
}
