/*
 * Forwards compiled-shape LazyColumn calls to LazyDslKt.LazyColumn from Java. a passes its
 * arguments straight through, while b fills in the overscroll effect that its caller does not
 * pass.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Shrunk name of LazyDslKt in compiled shape: a LazyColumn (with overscroll), b LazyColumn (without). */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public final class b_2 {
    private b_2() {}

    // Both masks go through untouched, so the caller's changed and defaults bits must already
    // follow LazyColumn's parameter order, with overscrollEffect at index 8.
    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
                         boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    // The overscroll effect is the ninth parameter, so bit 8 (0x100) marks it as defaulted and the
    // caller's bits 0 to 7 are kept; for example, defaults 0x0F becomes 0x10F. Passing changed as
    // 0 claims no argument as already known, so LazyColumn compares each one itself.
    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
                         boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // The overload without an overscroll effect is hidden from Java: the effect is left to its default.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, null, content, composer, 0, (defaults & 0xFF) | 0x100);
    }
}
