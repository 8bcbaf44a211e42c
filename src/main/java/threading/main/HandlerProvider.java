/*
 * Builds Handlers for a given Looper and holds the shared state MainThreadPoster uses: a lock, a
 * volatile handler field filled lazily under that lock, and a pool of four threads from
 * NamedThreadFactory. createHandler uses AsyncHandlerFactory on API 28 and up, below that the
 * three-argument Handler constructor with true, and a plain Handler if that fails.
 */
package threading.main;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import concurrency.NamedThreadFactory;

import handlers.AsyncHandlerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.helpers.c_2;

public final class HandlerProvider extends c_2 {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(2));

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        }
        // Reflectively create an async handler; fall back to a plain one on failure
        try {
            // Looks up the Handler constructor taking Looper, Callback and boolean, then calls it
            // with a null callback and true.
            return (Handler) (Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(looper, null, Boolean.TRUE));
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
        } catch (InvocationTargetException e) {
            // A constructor that throws gives a plain Handler here, the same result the other
            // reflection failures reach below.
            return new Handler(looper);
        }
        return new Handler(looper);
    }

    public final boolean isMainThread() {
        // True only when the calling thread is the one running the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
