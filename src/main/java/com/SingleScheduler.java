/*
 * Scheduler backed by one scheduled executor, created in the constructor with a shared thread
 * factory. scheduleDirect and every worker submit to that same executor, either at once or after a
 * delay, and return the task as a Disposable. Each worker tracks its tasks in a
 * CompositeDisposable so that disposing the worker cancels all of them. A rejected submission is
 * reported through Utils.reportError and yields a no-op disposable.
 */
package com;

import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends TaskScheduler {

	public static final ScheduledExecutorService SHUTDOWN = Executors.newScheduledThreadPool(0);
	static {
		SHUTDOWN.shutdown();
	}

	public static final RxThreadFactory THREAD_FACTORY;

	public final AtomicReference<ScheduledExecutorService> executor;

	public SingleScheduler() {
		executor = new AtomicReference<ScheduledExecutorService>();
		executor.lazySet(SchedulerPoolFactory.create(THREAD_FACTORY));
	}

	@Override
	public TaskScheduler.Worker createWorker() {
		// Every worker shares the scheduler's executor, so direct tasks and worker tasks run on
		// the same threads.
		return new SingleWorker(executor.get());
	}

	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		DirectTask task = new DirectTask(Utils.onRunnableScheduled(run));
		Future<?> f = null;
		try {
			// Zero or negative delays are submitted immediately; positive delays are scheduled in
			// the given unit.
			if (delay <= 0) {
				f = executor.get().submit(task);
			} else {
				f = executor.get().schedule(task, delay, unit);
			}
			task.setFuture(f);
		} catch (RejectedExecutionException ex) {
			Utils.reportError(ex);
			return NoOpDisposable.INSTANCE;
		}

		return task;
	}

	public static final class SingleWorker extends TaskScheduler.Worker {
		public final ScheduledExecutorService executor;
		public final CompositeDisposable tasks;

		public volatile boolean disposed;

		public SingleWorker(ScheduledExecutorService executor) {
			this.executor = executor;
			this.tasks = new CompositeDisposable();
		}

		@Override
		public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
			// Once disposed, a worker returns a no-op disposable and never runs the action.
			if (disposed) {
				return NoOpDisposable.INSTANCE;
			}

			Runnable decoratedRun = Utils.onRunnableScheduled(action);

			CancellableTask task = new CancellableTask(decoratedRun, tasks);
			// The task joins tasks before submission, so a dispose that happens during submit
			// still reaches it.
			tasks.add(task);

			Future<?> f;
			try {
				if (delayTime <= 0) {
					f = executor.submit((Callable) task);
				} else {
					f = executor.schedule((Callable) task, delayTime, unit);
				}
				task.setFuture(f);
			} catch (RejectedExecutionException ex) {
				// A rejection disposes the whole worker, cancelling its other tasks, and later
				// schedule calls return no-op.
				dispose();
				Utils.reportError(ex);
				return NoOpDisposable.INSTANCE;
			}

			return task;
		}

		@Override
		public void dispose() {
			// Only the first call disposes the tasks; later calls do nothing.
			if (!disposed) {
				disposed = true;
				tasks.dispose();
			}
		}
	}

	static {
		// Thread priority is read from rx2.single-priority, default Thread.NORM_PRIORITY, and clamped
		// to Thread.MIN_PRIORITY..Thread.MAX_PRIORITY, so 20 becomes 10 and 0 becomes 1. This must be set before any instance is built, because the
		// constructor uses it.
		THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority",
				Thread.NORM_PRIORITY)
				)),
				true);
	}
}
