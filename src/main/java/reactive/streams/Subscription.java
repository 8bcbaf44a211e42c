/*
 * Handle that a subscriber uses to request a number of items or to cancel.
 */
package reactive.streams;

public interface Subscription {
    void cancel();

    void request(long count);
}
