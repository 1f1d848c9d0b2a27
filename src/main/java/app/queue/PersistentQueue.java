package app.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 持续的数据队列。
 */
@AnyThread
public interface PersistentQueue {

    /**
     * 获取队列内头元素。
     *
     * @return Entry
     */
    @Nullable
    String get();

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
     * @param entry 元素
     * @return boolean
     */
    boolean add(@NonNull String entry);

    /**
     * 从队列中移除一个元素。
     * <p>
     * 该元素需要和传入的值相等
     *
     * @param entry 元素
     */
    void removeEntry(@NonNull String entry);

    /**
     * 清空整个队列。
     */
    void clear();

    /**
     * 从队列中移除首元素。
     */
    void remove();

    /**
     * 设置队列监听器。
     *
     * @param listener 监听器
     */
    void setListener(@NonNull QueueListener listener);
}
