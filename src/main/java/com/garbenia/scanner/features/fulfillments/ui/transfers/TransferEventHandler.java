/*
 * Takes a TransferEvent out of a OneShotValue and copies it into a Compose MutableState when its
 * subtype matches. The two-argument constructor sets classId 0, which accepts TransferDialogEvent;
 * the one-argument constructor sets classId 1, which accepts TransferNavigationEvent.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import com.garbenia.scanner.core.shared.util.OneShotValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransferEventHandler implements Function1 {
    public final int classId;
    public final androidx.compose.runtime.MutableState state;

    public TransferEventHandler(androidx.compose.runtime.MutableState mutableState) {
        this.classId = 1;
        this.state = mutableState;
    }

    public TransferEventHandler(androidx.compose.runtime.MutableState mutableState, PackingViewModel packingViewModel) {
        this.classId = 0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        OneShotValue oneShotValue = (OneShotValue) obj;
        switch (i) {
            case 0:
                {
                    // take() runs before the type check, so whatever it yields is examined only
                    // here; a null or an event of the other kind leaves the state unchanged.
                    TransferEvent transferEvent = (TransferEvent) oneShotValue.take();
                    if (transferEvent != null && transferEvent instanceof TransferDialogEvent) {
                        this.state.setValue(transferEvent);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    TransferEvent transferEvent2 = (TransferEvent) oneShotValue.take();
                    // instanceof is already false for null, so, e.g., a DialogEvent or a null
                    // arriving in this branch is ignored in the same way.
                    if (transferEvent2 != null && transferEvent2 instanceof TransferNavigationEvent) {
                        TransferNavigationEvent navigationEvent = (TransferNavigationEvent) transferEvent2;
                        this.state.setValue(navigationEvent);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
