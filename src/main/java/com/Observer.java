package com;

/**
 * Receives the subscription, the items, an error or the completion of a source.
 *
 * @param <T> the type of the received items
 */
public interface Observer<T> {
	void onSubscribe(Disposable d);

	void onNext(T t);

	void onError(Throwable e);

	void onComplete();
}
