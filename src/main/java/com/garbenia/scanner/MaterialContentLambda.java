/*
 * Composable lambda that renders e_2.k with the captured SnackbarHostState and skips when Compose
 * reports nothing changed. The two kinds differ only in the fifth argument: 6 for kind 0 and 0 for
 * any other kind.
 */
package com.garbenia.scanner;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialContentLambda implements Function2 {
    public final int $content$int;
    public final SnackbarHostState data;

    public MaterialContentLambda(SnackbarHostState data, int kind) {
        this.$content$int = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$content$int) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // It skips only when the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 2 while skipping jumps to the group end, while
                // changed 1 or a non-skipping composer renders.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.e_2.k(this.data, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.e_2.k(this.data, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
