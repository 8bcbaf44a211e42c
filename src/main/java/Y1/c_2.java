package Y1;

import android.content.Intent;

import java.util.ArrayList;

/**
 * A broadcast of the in-app broadcast manager (u1.b_2) waiting for delivery: the intent and the
 * registrations it matched.
 */
public final class c_2 {
    public final Intent a;
    public final ArrayList b;

    public c_2(Intent intent, ArrayList receivers) {
        this.a = intent;
        this.b = receivers;
    }
}
