package androidx.compose.material3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of ShapesKt: a is the current MaterialTheme shapes, read as o1_2. */
public final class q1_2 {
    private q1_2() {}

    public static final ProvidableCompositionLocal<o1_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new o1_2(scope.getCurrentValue(ShapesKt.getLocalShapes())));

    /** The theme's shape for a shape key (ShapesKt's value of a ShapeKeyTokens), read in composition. */
    public static T.a_2 b(X.s_2 key, androidx.compose.runtime.Composer composer) {
        return T.a_2.of(key.shape(composer.consume(ShapesKt.getLocalShapes())));
    }

    /** ShapesKt's end(): the shape with its start corners squared, as the last item of a segmented row takes it. */
    public static T.a_2 a(T.a_2 shape) {
        androidx.compose.foundation.shape.CornerSize none = androidx.compose.foundation.shape.CornerSizeKt.CornerSize(0f);
        return shape.copy(none, shape.getTopEnd(), shape.getBottomEnd(), none);
    }
}
