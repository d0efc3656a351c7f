/*
 * Thread-pool rejection policy that hands every rejected Runnable and its ThreadPoolExecutor to
 * TaskExecutors.handleRejectedExecution; both constructors, including the one taking an int, keep
 * no state.
 */
package tasks;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorRejectionHandler implements RejectedExecutionHandler
{
    public ExecutorRejectionHandler() {
        
    }
    
    @Override
    public final void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor threadPoolExecutor) {
        TaskExecutors.handleRejectedExecution(runnable, threadPoolExecutor);
    }

    public ExecutorRejectionHandler(int i) {

    }
}
