package app.queue;

import androidx.annotation.AnyThread;

/**
 * 队列操作类型：
 * 表示操作的类型
 * <ul>
 *     <li>Add：添加
 *     <li>Remove：移除首元素
 *     <li>RemoveAll：移除全部元素
 *     <li>Update：数据更新
 *     <li>UpdateAll：全部数据更新
 * </ul>
 */
@AnyThread
public enum QueueAction {
    /**
     * 添加
     */
    Add,
    /**
     * 移除首元素
     */
    Remove,
    /**
     * 移除所有元素
     */
    RemoveAll,
    /**
     * 数据更新
     */
    Update,
    /**
     * 全部数据更新
     */
    UpdateAll
}
