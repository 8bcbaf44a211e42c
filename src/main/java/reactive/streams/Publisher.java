/*
 * Declares the single subscribe call through which a stream source accepts a Subscriber.
 */
package reactive.streams;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
