/*
 * Gives a Box's measure policy for an alignment and a flag for passing minimum constraints to
 * children, by forwarding to BoxKt.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shrunk name of BoxKt: d(alignment, propagateMinConstraints) is maybeCachedBoxMeasurePolicy. */
public final class k_2 {
    private k_2() {}

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
