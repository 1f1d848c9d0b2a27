package app.payloads;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import send.SendParams;

import json.JsonObject;

import net.SendResult;

/**
 * SessionPayloadQueue stores a sender only as the string of getBody(); headers and data are not
 * stored there. prepare and send run on a worker thread, send never returns null, and retryDelays
 * may be null.
 */
@AnyThread
public interface PayloadSender {

    /**
     * 准备 Payload。
     * @param context             Context
     * @param payloadPrepareParams 发送前准备的参数数据
     */
    @WorkerThread
    void prepare(@NonNull Context context,
                 @NonNull SendParams payloadPrepareParams);

    /**
     * 检查此payload是否满足发送条件
     * @param context             Context
     * @param payloadPrepareParams 发送前准备的参数数据
     */
    boolean canSend(@NonNull Context context,
                    @NonNull SendParams payloadPrepareParams);

    /**
     * 发送payload
     * @param context             Context
     */
    @NonNull
    @WorkerThread
    SendResult send(@NonNull Context context,
                          int maxSendSeconds,
                          @Nullable long[] retryDelays);

    /**
     * 获取Payload的body
     *
     * @return body
     */
    @NonNull
    JsonObject getBody();

    /**
     * 获取 Payload 的 Headers。
     * @return Headers
     */
    @NonNull
    JsonObject getHeaders();

    /**
     * 获取Payload的data。
     * @return Data
     */
    @NonNull
    JsonObject getData();
}
