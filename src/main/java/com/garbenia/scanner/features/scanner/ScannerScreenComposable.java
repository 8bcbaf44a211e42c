/*
 * Composable lambdas for the full-screen scan activity, chosen by variant. Variant 0 draws a
 * TopBar whose title comes from the scan-barcode string resource and whose back action finishes
 * the activity. Any other variant calls Z0.a and passes it variant 0 of this same class as one
 * composable slot and ScanScreenLambda(activity, 14) as another. The outer variant therefore nests
 * the inner one.
 */
package com.garbenia.scanner.features.scanner;

import androidx.compose.material3.Z0;
import androidx.compose.runtime.Composer;

import app.ui.composables.ScanScreenLambda;

import com.garbenia.scanner.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.sku.ui.ComposeScreensKt;

public final class ScannerScreenComposable implements Function2 {
    public final int variant;
    public final FullscreenScanActivity activity;

    public ScannerScreenComposable(FullscreenScanActivity fullscreenScanActivity, int i) {
        this.variant = i;
        this.activity = fullscreenScanActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // The body is skipped when the low two bits of the flags equal 2 and the composer
                // reports that it is skipping. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 7 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String stringResource = com.google.common.util.concurrent.c_2.C(composer, R.string.p07_scan_barcode_title);
                    Composer composerImpl2 = composer;
                    // The remembered callback is rebuilt only when the activity instance has
                    // changed or nothing is stored yet. Recompositions therefore reuse one
                    // ScannerCallback instead of creating a new lambda each time.
                    composerImpl2.startReplaceGroup(5004770);
                    FullscreenScanActivity fullscreenScanActivity = this.activity;
                    boolean changed = composerImpl2.changedInstance(fullscreenScanActivity);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScannerCallback(fullscreenScanActivity, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onBack = (Function0) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    // onBack is ScannerCallback variant 0, so pressing back in the top bar
                    // finishes the activity.
                    ComposeScreensKt.TopBar(stringResource, null, onBack, false, null, null, composerImpl2, 0, 58);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Uses the same skip test as variant 0.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FullscreenScanActivity fullscreenScanActivity = this.activity;
                    // Both slot lambdas capture the same activity, so the top bar and the body act
                    // on one screen.
                    Z0.a(null,
                            androidx.compose.runtime.internal.b_2.e(1685576134, new ScannerScreenComposable(fullscreenScanActivity, 0), composer),
                            null, null, null, 0, 0L, 0L, null,
                            androidx.compose.runtime.internal.b_2.e(-1001571173, new ScanScreenLambda(fullscreenScanActivity, 14), composer),
                            composer, 805306416, 509);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
