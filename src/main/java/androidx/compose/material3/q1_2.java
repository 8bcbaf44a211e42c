package androidx.compose.material3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of ShapesKt: a is the current MaterialTheme shapes, read as o1_2. */
public final class q1_2 {
    private q1_2() {}

    public static final ProvidableCompositionLocal<o1_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new o1_2(scope.getCurrentValue(ShapesKt.getLocalShapes())));
}
