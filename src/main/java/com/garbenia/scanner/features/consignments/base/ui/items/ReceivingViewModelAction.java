/*
 * A Function0 whose variant, set by the caller, picks one action on the receiving view model.
 * Several variants lead to the same call. Variants 0 and 1 dismiss, 2 and 5 hide the dialog, 3 and
 * 4 retry, 6 dismisses the last scanned item, and any other value finishes.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import com.garbenia.scanner.features.receive.ui.ReceivingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceivingViewModelAction implements Function0<Unit> {
    public final int variant;
    public final ReceivingViewModel viewModel;

    public ReceivingViewModelAction(ReceivingViewModel receivingViewModel, int i) {
        this.variant = i;
        this.viewModel = receivingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onDismiss();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onDismiss();
                return Unit.INSTANCE;
            case 2:
                // Passes false, so this action can only hide the dialog and never show it.
                this.viewModel.setDialogVisible(false);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onRetry();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onRetry();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.setDialogVisible(false);
                return Unit.INSTANCE;
            case 6:
                // Sends the Dismiss action through the general last-scanned-item handler instead
                // of calling onDismiss.
                this.viewModel.onLastScannedItemAction(ReceivingViewModel.LastScannedItemAction.Dismiss);
                return Unit.INSTANCE;
            // Every value outside 0 to 6, negatives included, calls onFinish.
            default:
                this.viewModel.onFinish();
                return Unit.INSTANCE;
        }
    }
}
