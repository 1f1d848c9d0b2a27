package app.payloads;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.queue.QueueAction;

/**
 * 队列监听器，监听队列改变时的回调。
 */
@AnyThread
public interface QueueObserver {

    /**
     * 队列发生改变时的回调方法：
     * @param payloadQueue 队列实例
     * @param action 队列发生的改变类型
     */
    @WorkerThread
    void onQueueChanged(@NonNull PayloadQueue payloadQueue, @NonNull QueueAction action);

}
