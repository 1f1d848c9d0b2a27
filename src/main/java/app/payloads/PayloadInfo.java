package app.payloads;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * PayloadInfo接口，用于包装{@link PayloadSender}。
 */
@AnyThread
public interface PayloadInfo {

    /**
     * 获取 payload。
     *
     * @return Payload
     */
    @NonNull
    PayloadSender getPayload();

    /**
     * 获取 Payload 的元数据信息。
     *
     * @return 元数据
     */
    @NonNull
    JsonObject getMeta();

    /**
     * 获取 Payload 的重试次数。
     *
     * @return 重试次数
     */
    int getRetryCount();

    /**
     * 获取 Payload 被创建时的时间。
     *
     * @return 创建时间
     */
    long getCreatedAt();

    /**
     * 获取 Payload 将会过期的时间。
     *
     * @return 过期时间
     */
    long getExpiresAt();

    /**
     * 获取 Payload 上次发送的时间。
     *
     * @return 上次发送的时间
     */
    long getLastAttempt();

    /**
     * 判断该 Payload 是否已过期。
     *
     * @return boolean
     */
    boolean isExpired();
}
