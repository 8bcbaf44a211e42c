package com.garbenia.scanner.features.consignments.base.ui.scanner;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.A_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerIconComposable implements Function2 {
    public final int variant;

    public ScannerIconComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // When bits 0-1 of changed equal 2 and the composer is skipping, nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long tint;
            // Variant 1 tints with the f colour. Any other variant uses o.
            if (this.variant == 1) {
                Composer impl = composer;
                // Each branch opens with its own replace-group key and closes it. Keep them paired.
                impl.startReplaceGroup(-691158061);
                tint = impl.consume(A_2.a).f;
                impl.endReplaceGroup();
            } else {
                Composer impl = composer;
                impl.startReplaceGroup(-691045872);
                tint = impl.consume(A_2.a).o;
                impl.endReplaceGroup();
            }
            // 2131230941 is a drawable resource id
            l0_2.a(androidx.datastore.preferences.a_2.B(2131230941, 6, composer), null, o0_2.m(o_2.a, 24), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
