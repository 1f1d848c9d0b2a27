package runner;

/**
 * The queue a runner's work goes to.
 */
public enum TaskQueue {
    /** Background work that may block: disk and network. */
    IO
}
