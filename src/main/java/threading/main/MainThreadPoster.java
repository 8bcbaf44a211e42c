/*
 * Process-wide singleton that runs Runnables on the main thread: postToMain builds one Handler on
 * the main Looper the first time it is needed, stores it in its HandlerProvider, and posts every
 * Runnable to it.
 */
package threading.main;

import android.os.Looper;

import androidx.privacysandbox.ads.adservices.measurement.f_2;

import org.slf4j.helpers.c_2;

public final class MainThreadPoster extends c_2 {
    public static final f_2 executorFactory = new f_2(1);
    public static volatile MainThreadPoster instance;
    public final HandlerProvider handlerHolder = new HandlerProvider();

    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the class lock stops two threads that both saw null from
        // creating two instances; volatile makes the finished instance visible to other threads.
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final void postToMain(Runnable runnable) {
        HandlerProvider holder = handlerHolder;
        // Lazily create the main-thread handler
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerProvider.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Queues the runnable on the main thread's message loop, even when called from the main
        // thread itself.
        holder.mainHandler.post(runnable);
    }
}
