package androidx.compose.foundation.layout;

import java.util.WeakHashMap;

/**
 * Shrunk name of WindowInsetsHolder as Java compiled-shape code reads it: {@code v} the holders by view, {@code e} the
 * navigation bars' insets. w0_2.e(composer) gives one (w0_2.Holder).
 */
public class x0_2 {
    public static final WeakHashMap v = new WeakHashMap();
    public final WindowInsets e;

    public x0_2(WindowInsets e) {
        this.e = e;
    }
}
