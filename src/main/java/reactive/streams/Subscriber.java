/*
 * Receiver side of a stream: callbacks for the subscription handle, each item, an error and
 * completion.
 */
package reactive.streams;

public interface Subscriber {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object item);

    void onSubscribe(Subscription subscription);
}
