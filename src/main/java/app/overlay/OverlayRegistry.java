/*
 * Keeps one process-wide list of overlay views and one of listeners, and drives the views'
 * lifecycle from a single static active flag. register adds a view once, starts it if the registry
 * is already active, and calls onStart2 on each listener; unregister stops the view, drops it from
 * the list and from container, and reports onViewRemoved. activate and deactivate set the flag and
 * start or stop every registered view, and dispatchResults passes results on only while active.
 * Each method catches its own exceptions, so a throw in one view's callback ends that loop for the
 * views after it.
 */
package app.overlay;

import android.view.ViewGroup;

import com.google.common.util.concurrent.c_2;

import scan.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class OverlayRegistry
{
    /**
     * May be null, in which case unregister only removes the view from the list.
     */
    public static OverlayContainer container = null;

    public static boolean active = false;

    public static void register(OverlayBaseView view) {
        try {
            // A view already in the list is neither started again nor reported to listeners.
            if (views.contains(view)) {
                return;
            }
            views.add(view);
            if (active) {
                view.start();
            }
            // Iterating a synchronized list needs a lock on the list itself; its single calls lock
            // internally, but iteration does not.
            synchronized(listeners) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((OverlayListener)it.next()).onStart2();
                }
            }
        }
        catch (Exception e) {
            c_2.l(e);
        }
    }

    public static void unregister(OverlayBaseView view) {
        try {
            // stop runs before any membership check, so it is also called for a view that was
            // never registered.
            view.stop();

            if (views != null)
            {
                views.remove(view);
                ViewGroup container = OverlayRegistry.container;
                if (container != null) {
                    container.removeView(view);
                }
                synchronized (OverlayRegistry.listeners) {
                    Iterator it = OverlayRegistry.listeners.iterator();
                    while (it.hasNext()) {
                        OverlayListener listener = (OverlayListener) it.next();
                        listener.onViewRemoved(view);
                    }
                }
            }

        } catch (Exception e) {
            c_2.l(e);
        }

    }

    public static void refreshAll() {
        try {
            synchronized(views) {
                if (views != null) {
                    Iterator it = views.iterator();
                    while (it.hasNext()) {
                        OverlayBaseView view = (OverlayBaseView)it.next();
                        if (active) {
                            // no per-view refresh work is done here
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            c_2.l(e);
        }
    }

    public static void activate() {
        try {
            // The flag is set without checking its previous value, so calling activate twice
            // starts every view twice.
            active = true;
            synchronized (views) {
                Iterator it = views.iterator();

                while (it.hasNext()) {
                    OverlayBaseView view = (OverlayBaseView) it.next();
                    view.start();
                }
            }

        } catch (Exception e) {
            c_2.l(e);
        }

    }

    public static void deactivate() {
        try {
            active = false;
            synchronized (views) {
                Iterator it = views.iterator();
                while (it.hasNext()) {
                    OverlayBaseView view = (OverlayBaseView) it.next();
                    view.stop();
                }
            }
        } catch (Exception e) {
            c_2.l(e);
        }
    }

    /**
     * Views receive the same results array in registration order.
     */
    public static void dispatchResults(ScanResult[] results) {
        try {
            synchronized(views) {
                Iterator it = views.iterator();

                while (it.hasNext()) {
                    OverlayBaseView view = (OverlayBaseView)it.next();
                    if (active) {
                        view.onResults(results);
                    }
                }
            }
        }
        catch (Exception e) {
            c_2.l(e);
        }
    }

    /**
     * Both lists are wrapped with Collections.synchronizedList and filled during static
     * initialisation, before any method here can run.
     */
    public static final List views = Collections.synchronizedList(new ArrayList());
    public static final List listeners =  Collections.synchronizedList(new ArrayList());
}
