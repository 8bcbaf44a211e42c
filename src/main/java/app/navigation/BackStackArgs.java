/*
 * Clears keys from a back-stack entry's SavedStateHandle, picking them by kind: 0 clears the order
 * number, 1 the transfer number, and 2 both updated-order arguments. Any other kind returns the
 * handle itself.
 */
package app.navigation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackStackArgs implements Function0 {
    /**
     * Fixed at construction, this value selects the branch in invoke.
     */
    public final int kind;
    public final androidx.navigation.NavBackStackEntry backStackEntry;

    public BackStackArgs(androidx.navigation.NavBackStackEntry navBackStackEntry, int i) {
        this.kind = i;
        this.backStackEntry = navBackStackEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both calls are needed so the key loses its stored value and also any provider
                // registered for it, which would otherwise write the key back the next time the
                // handle's state is saved.
                androidx.lifecycle.SavedStateHandle savedStateHandle = this.backStackEntry.getSavedStateHandle();
                savedStateHandle.remove("orderNumber");
                savedStateHandle.clearSavedStateProvider("orderNumber");
                return Unit.INSTANCE;
            case 1:
                androidx.lifecycle.SavedStateHandle savedStateHandle2 = this.backStackEntry.getSavedStateHandle();
                savedStateHandle2.remove("transferNumber");
                savedStateHandle2.clearSavedStateProvider("transferNumber");
                return Unit.INSTANCE;
            case 2:
                androidx.lifecycle.SavedStateHandle savedStateHandle3 = this.backStackEntry.getSavedStateHandle();
                savedStateHandle3.remove("purchaseOrderUpdatedArg");
                savedStateHandle3.clearSavedStateProvider("purchaseOrderUpdatedArg");
                // Kind 2 repeats the same remove-then-clear pair for a second key.
                androidx.lifecycle.SavedStateHandle savedStateHandle4 = this.backStackEntry.getSavedStateHandle();
                savedStateHandle4.remove("transferOrderUpdatedArg");
                savedStateHandle4.clearSavedStateProvider("transferOrderUpdatedArg");
                return Unit.INSTANCE;
            default:
                // The entry's saved state handle; it throws before the entry reaches CREATED and after it is destroyed.
                return this.backStackEntry.getSavedStateHandle();
        }
    }
}
