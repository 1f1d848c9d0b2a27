package app.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * 队列监听器，监听队列改变时的回调。
 */
@AnyThread
public interface QueueListener {

    /**
     * 队列发生改变时的回调方法：
     * @param persistentQueue 队列实例
     * @param action 队列发生的改变类型
     */
    @WorkerThread
    void onQueueChanged(@NonNull PersistentQueue persistentQueue, @NonNull QueueAction action);
}
