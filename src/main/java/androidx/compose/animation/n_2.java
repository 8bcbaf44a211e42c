/*
 * Forwards to Compose's AnimatedVisibility in its compiled calling form, where the composer, the
 * changed-flags int and the defaults bitmask travel as explicit trailing arguments. There are
 * three overloads: the plain call, one with a RowScope receiver and one with a ColumnScope
 * receiver. Each passes its arguments through unchanged, so the overloads differ only in which
 * AnimatedVisibility they reach.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Shrunk name of AnimatedVisibilityKt in compiled shape: d AnimatedVisibility, c in a Row, b in a Column. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 {
    // No instances; only the static entry points are used.
    private n_2() {}

    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    public static void c(RowScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int defaults) {
        // The scope comes first because an extension receiver becomes the leading parameter once
        // compiled.
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    public static void b(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
