/*
 * Control for a task that can be suspended or cancelled.
 */
package app.task;

public interface Cancelable {

    void suspend();

    // 取消任务
    void cancel();
}
