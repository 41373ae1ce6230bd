/*
 * Runs its work, then passes the finished work to the holder's host, which must implement
 * Processor.ResultHandler or the cast fails.
 */
package com;

public class DispatchTask implements Runnable {

    public final TaskHost.TaskHolder callback;

    public final Work work;

    public DispatchTask(TaskHost.TaskHolder callback, Work work) {
        this.callback = callback;
        this.work = work;
    }

    @Override
    public void run() {
        work.execute();
        ((Processor.ResultHandler) (callback.host)).deliver(work);
    }

}
