package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import u1.b_2;

/**
 * In-app broadcasts as the SocketCam client registers for them: the shared broadcast manager
 * {@link b_2}, through which the SocketCam view sends them.
 */
public final class CardCompanion {
    private final b_2 manager;

    private CardCompanion(b_2 manager) {
        this.manager = manager;
    }

    public static CardCompanion getInstance(Context context) {
        return new CardCompanion(b_2.a(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
