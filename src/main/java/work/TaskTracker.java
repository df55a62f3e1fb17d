package work;

import app.task.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on the executor. */
public final class TaskTracker implements Executor {
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    final Executor executor;
    Runnable active;

    public TaskTracker(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.add(new TaskRunnable(this, task, 28));
        if (active == null) {
            finish();
        }
    }

    public synchronized void finish() {
        active = queue.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
