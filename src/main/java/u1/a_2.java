package u1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One registration in the in-app broadcast manager {@link b_2}: the filter, its receiver, c set
 * while a broadcast being matched has already taken it, d once it is unregistered.
 */
public final class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean c;
    public boolean d;

    public a_2(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
