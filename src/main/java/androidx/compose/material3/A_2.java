package androidx.compose.material3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk name of ColorSchemeKt: a is the current MaterialTheme colour scheme, read as y_2. */
public final class A_2 {
    private A_2() {}

    public static final ProvidableCompositionLocal<y_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new y_2(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
}
