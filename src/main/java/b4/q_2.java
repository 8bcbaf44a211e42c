/*
 * Adapts a Firebase ComponentContainer to the short-named interface that d_2 factories receive.
 * The of method wraps any container by delegating each container call to it. The two default
 * methods map the short names onto setOf and getProvider.
 */
package b4;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.Set;

/** Firebase components' ComponentContainer under its shrunk name: e = setOf, d = getProvider. */
public interface q_2 extends ComponentContainer {
    /**
     * Unwraps the qualified type and asks the container for the set of components registered for
     * that class.
     */
    default <T> Set<T> e(o_2<T> qualified) {
        return setOf(qualified.type);
    }

    default <T> Provider<T> d(Class<T> type) {
        return getProvider(type);
    }

    /**
     * A container that already implements this interface is returned unchanged, so wrappers never
     * nest.
     */
    static q_2 of(ComponentContainer container) {
        if (container instanceof q_2) {
            return (q_2) container;
        }
        // Each override passes straight through to the wrapped container.
        return new q_2() {
            @Override public <T> T get(Class<T> type) { return container.get(type); }
            @Override public <T> Provider<T> getProvider(Class<T> type) { return container.getProvider(type); }
            @Override public <T> Deferred<T> getDeferred(Class<T> type) { return container.getDeferred(type); }
            @Override public <T> Set<T> setOf(Class<T> type) { return container.setOf(type); }
            @Override public <T> Provider<Set<T>> setOfProvider(Class<T> type) { return container.setOfProvider(type); }
        };
    }
}
