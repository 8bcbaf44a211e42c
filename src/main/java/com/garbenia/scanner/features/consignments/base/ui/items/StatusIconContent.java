/*
 * A stateless singleton composable that draws nothing when the composer may skip. Otherwise it
 * loads a painter for the received-status drawable and hands it, together with a color read from a
 * Material composition local, to a further composable call. The lambda caches reuse the shared
 * instance.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.material3.l0_2;
import androidx.compose.runtime.Composer;

import com.garbenia.scanner.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusIconContent implements Function2 {
    public static final StatusIconContent instance = new StatusIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the icon when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The painter is built from the drawable resource through the current composer on
            // every pass that is not skipped.
            androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_received_status, 6, composer);
            // Reading the local through consume ties this content to the local's current value at
            // this point in the composition.
            androidx.compose.runtime.CompositionLocal<androidx.compose.material3.y_2> colorSchemeLocal = androidx.compose.material3.A_2.a;
            l0_2.a(painter, null, null, composer.consume(colorSchemeLocal).o, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
