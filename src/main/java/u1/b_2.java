/*
 * Keeps in-process broadcast registrations and delivers queued broadcasts to them on the main
 * thread. One instance is created lazily from the application context. Registering indexes each
 * entry both by receiver and by every action of its filter, while unregistering marks entries dead
 * and drops them from both indexes. Queued broadcasts in d are drained when the handler gets
 * message 1, and each is handed to its listed entries' receivers.
 */
package u1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import Y1.c_2;

/**
 * The in-app broadcast manager (the shrunk LocalBroadcastManager whose state the SocketCam view
 * code fills in by hand when it broadcasts): a receives the application context, b maps each
 * receiver to its registrations, c each action to its registrations, d holds the broadcasts
 * waiting for delivery and e delivers them on the main thread (message 1).
 */
public final class b_2 {
    /**
     * Guards only the creation of the single instance; changes to the maps and the queue lock on b
     * instead.
     */
    private static final Object LOCK = new Object();
    private static b_2 instance;

    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<a_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<a_2>> c = new HashMap<>();
    public final ArrayList<c_2> d = new ArrayList<>();
    public final Handler e;

    private b_2(Context context) {
        a = context;
        e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliverPending();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Returns the shared instance, building it on the first call. The application context is kept
     * rather than the caller's context.
     */
    public static b_2 a(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new b_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Each call adds a new entry, so registering the same receiver twice gives two entries under
     * each of its actions.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (b) {
            a_2 entry = new a_2(filter, receiver);
            ArrayList<a_2> filters = b.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                b.put(receiver, filters);
            }
            filters.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<a_2> entries = c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    c.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    /**
     * Unknown receivers are ignored. Setting d first makes a broadcast that was already copied out
     * skip these entries. Action lists left empty are removed, so c holds no empty keys.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<a_2> filters = b.remove(receiver);
            if (filters == null) {
                return;
            }
            for (a_2 entry : filters) {
                entry.d = true;
                for (int i = 0; i < entry.a.countActions(); i++) {
                    String action = entry.a.getAction(i);
                    ArrayList<a_2> entries = c.get(action);
                    if (entries != null) {
                        entries.removeIf(candidate -> candidate.b == receiver);
                        if (entries.isEmpty()) {
                            c.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the queue under the lock, then calls receivers outside it, so a receiver
     * may register, unregister or queue more broadcasts. The loop repeats until the queue is found
     * empty.
     */
    private void deliverPending() {
        while (true) {
            c_2[] pending;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                pending = d.toArray(new c_2[0]);
                d.clear();
            }
            for (c_2 broadcast : pending) {
                for (Object item : broadcast.b) {
                    a_2 entry = (a_2) item;
                    if (!entry.d) {
                        entry.b.onReceive(a, broadcast.a);
                    }
                }
            }
        }
    }
}
