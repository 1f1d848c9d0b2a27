package app.payloads;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 持续的数据队列。
 */
@AnyThread
public interface PayloadQueue {

    /**
     * 获取队列内头元素。
     *
     * @return PayloadSender
     */
    @Nullable
    PayloadSender get();

    /**
     * 判断队列是否为空。
     *
     * @return boolean
     */
    boolean isEmpty();

    /**
     * 获取队列长度
     *
     * @return int
     */
    int length();

    /**
     * 获取队列内年龄最旧的元素的年龄
     *
     * @return long
     */
    long getOldestAge();

    /**
     * 向队列中添加一个元素。
     *
     * @param payload Payload
     * @return boolean
     */
    boolean add(@NonNull PayloadSender payload);

    /**
     * 从队列中移除一个元素。
     * <p>
     * 该元素需要和payloadSender相等
     *
     * @param payload Payload
     */
    void removeEntry(@NonNull PayloadSender payload);

    /**
     * 清空整个队列。
     */
    void clear();

    /**
     * 从队列中移除首元素。
     */
    void remove();

    /**
     * 订阅数据改变的事件回调。
     *
     * @param listener 监听器
     */
    void subscribe(@NonNull QueueObserver listener);
}
