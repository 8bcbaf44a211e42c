/*
 * Zero-argument callback whose action depends on variant. Variant 0 finishes the
 * FullscreenScanActivity, variant 1 invokes a wrapped Function0, and any other value sets
 * SkuLookupViewModel.lookupState to null.
 */
package com.garbenia.scanner.features.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerCallback implements Function0 {
    public final int variant;
    /**
     * Its runtime type must match the variant, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ScannerCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((FullscreenScanActivity) this.target).finish();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((SkuLookupViewModel) this.target).lookupState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
