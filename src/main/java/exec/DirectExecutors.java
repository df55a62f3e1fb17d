/*
 * Executor that runs each task at once on the calling thread.
 */
package exec;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static final Executor direct = Runnable::run;
}
