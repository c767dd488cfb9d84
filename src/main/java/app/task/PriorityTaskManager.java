package app.task;

/** The task manager a player uses when none is given. */
public final class PriorityTaskManager {
    /**
     * One shared instance made at class load; the class holds no state.
     */
    public static final PriorityTaskManager DEFAULT = new PriorityTaskManager();
}
