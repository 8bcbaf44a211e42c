/*
 * Stores the arguments of an SKU-conflict dialog so Compose can call it again through
 * invoke(composer, flags). The variant set at construction picks which of two ReconcileScreensKt
 * dialogs is drawn. Both dialogs get the same SKU, parent id, two variant names, and confirm and
 * dismiss callbacks.
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReconcileSectionComposable implements Function2 {
    public final int variant;
    public final String conflictSku;
    public final String conflictingVariantParentId;
    public final String addOnlyVariantName;
    public final String addNewVariantName;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * Every field is final and set only here, so each invoke redraws the chosen dialog with the
     * same arguments.
     */
    public ReconcileSectionComposable(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.conflictSku = str;
        this.conflictingVariantParentId = str2;
        this.addOnlyVariantName = str3;
        this.addNewVariantName = str4;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws SkuConflictDialog; any other value, not only 1, draws
        // SkuConflictMessageDialog.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The getClass call above only null-checks the second argument. The flags passed
                // on come from x(1), not from that argument.
                int changedFlags = androidx.compose.runtime.b_2.x(1);
                Function0 function0 = this.onConfirm;
                Function0 function02 = this.onDismiss;
                ReconcileScreensKt.SkuConflictDialog(changedFlags, composer, this.conflictSku, this.conflictingVariantParentId, this.addOnlyVariantName, this.addNewVariantName, function0, function02);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in case 0, x(1) supplies the flags, and the caller's second argument is not
                // used beyond its null check.
                int changedFlags2 = androidx.compose.runtime.b_2.x(1);
                Function0 function03 = this.onConfirm;
                Function0 function04 = this.onDismiss;
                ReconcileScreensKt.SkuConflictMessageDialog(changedFlags2, composer2, this.conflictSku, this.conflictingVariantParentId, this.addOnlyVariantName, this.addNewVariantName, function03, function04);
                return Unit.INSTANCE;
        }
    }
}
