/*
 * Wraps a Material 3 SnackbarHost as a composable lambda for Compose to call.
 */
package com.garbenia.scanner;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The main screen's snackbar host (kind 0): shows the snackbars of its state, such as the sync-failed prompt. */
public final class SnackbarHostLambda implements Function2<Composer, Integer, Unit> {
    public final SnackbarHostState state;
    public final int kind;

    public SnackbarHostLambda(SnackbarHostState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits equal 2, no argument changed, so if the composer is skipping, the
        // body is not drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default mask 6 marks the modifier and snackbar parameters as defaulted, so the two
            // nulls are replaced by their defaults.
            SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
