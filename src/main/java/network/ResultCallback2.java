package network;

import com.velronor.calories.model.ErrorItem;

/**
 * 结果回调
 * @param <T> T
 */
public interface ResultCallback2<T> {

    void onSuccess(T result);

    /**
     * Failures arrive as an ErrorItem rather than as an exception.
     */
    void onError(ErrorItem errorItem);

}
