/*
 * Stateless composable lambda, shared through INSTANCE, that passes the icon x7.j.b and a value
 * read through the composer to s.v_2.b, unless the skip check succeeds.
 */
package com.garbenia.scanner.features.count.ui.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateTopBarContent implements Function2 {
    public static final CreateTopBarContent INSTANCE = new CreateTopBarContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Because of the &&, composer.x() runs only when the two low bits of changed are 2:
        // changed 6 reaches it, while changed 3 or 0 goes straight to the else branch.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
            composerImpl.N();
        } else {
            x7.j icon = x7.j.b;
            ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.A_2.a;
            s.v_2.b(icon, null, null, ((androidx.compose.material3.y_2) ((Composer) composer).k(colorSchemeLocal)).x,
                    composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
