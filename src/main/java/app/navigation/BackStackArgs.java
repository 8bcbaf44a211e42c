package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Kinds 0–2 act on saved state keys and return Unit. Any other kind returns the entry's saved
 * state handle.
 */
public final class BackStackArgs implements Function0 {
    public final int kind;
    public final v1.m_2 backStackEntry;

    public BackStackArgs(v1.m_2 navBackStackEntry, int i) {
        this.kind = i;
        this.backStackEntry = navBackStackEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.lifecycle.X_2 savedStateHandle = this.backStackEntry.a();
                savedStateHandle.d("orderNumber");
                savedStateHandle.a("orderNumber");
                return Unit.INSTANCE;
            case 1:
                androidx.lifecycle.X_2 savedStateHandle2 = this.backStackEntry.a();
                savedStateHandle2.d("transferNumber");
                savedStateHandle2.a("transferNumber");
                return Unit.INSTANCE;
            case 2:
                androidx.lifecycle.X_2 savedStateHandle3 = this.backStackEntry.a();
                // Kind 2 handles both update keys, the purchase order key before the transfer
                // order key.
                savedStateHandle3.d("purchaseOrderUpdatedArg");
                savedStateHandle3.a("purchaseOrderUpdatedArg");
                androidx.lifecycle.X_2 savedStateHandle4 = this.backStackEntry.a();
                savedStateHandle4.d("transferOrderUpdatedArg");
                savedStateHandle4.a("transferOrderUpdatedArg");
                return Unit.INSTANCE;
            default:
                v1.m_2 navBackStackEntry = this.backStackEntry;
                x1.c_2 backStackEntryState = navBackStackEntry.h;
                // An entry not yet added fails first, then a destroyed one. Only an entry in
                // neither state reaches the view model lookup.
                if (backStackEntryState.i) {
                    boolean alive = true;
                    if (backStackEntryState.k.d == Lifecycle.State.DESTROYED) {
                        alive = false;
                    }
                    if (alive) {
                        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) backStackEntryState.n.getValue();
                        // The handle is field a of an x1.b_2 obtained through the entry's factory.
                        return ((x1.b_2) androidx.lifecycle.l0_2.a(backStackEntryState.a_4, factory, 4).a(Reflection.getOrCreateKotlinClass(x1.b_2.class))).a;
                    }
                    throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                }
                throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
        }
    }
}
