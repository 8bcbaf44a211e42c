package tasks;

/**
 * Runs the wrapped task; handed to executors that take a Runnable.
 */
public final class ActionFailureState implements Runnable {
    private final Runnable task;
    private final int kind;

    public ActionFailureState(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
