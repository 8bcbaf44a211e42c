package androidx.compose.material3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of TypographyKt: a is the current MaterialTheme typography, read as c2_2. */
public final class e2_2 {
    private e2_2() {}

    public static final ProvidableCompositionLocal<c2_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new c2_2(scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
