/*
 * Toggles a shared MutableState holding a SheetState between EmptyState and a visible sheet built
 * from an Outlet. Variant 0 opens or closes an inventory sheet holding the outlet's inbound
 * inventory, and any other variant does the same for a location sheet holding its locations. Each
 * one packs 0 with an offset taken from the int state through UiUtils.packInts2 and reads the
 * float state at toggle time, so a new sheet captures the values current when it is invoked.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.layout.util.UiUtils;

import inventory.report.Outlet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerStateUpdater implements Function0 {

    // Selects which sheet is toggled.
    public final int variant;

    public final Outlet outlet;

    public final MutableState sheetState;

    public final MutableIntState intState;

    public final MutableFloatState floatState;

    public PagerStateUpdater(Outlet outlet, MutableState sheetState, MutableIntState intState, MutableFloatState floatState, int variant) {
        this.variant = variant;
        this.outlet = outlet;
        this.sheetState = sheetState;
        this.intState = intState;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState state = this.sheetState;
                SheetState next;
                // Only a VisibleInventory value closes this sheet, so EmptyState or a
                // VisibleLocation is replaced by a new inventory sheet in a single call.
                if ((SheetState) state.getValue() instanceof VisibleInventory) {
                    next = EmptyState.INSTANCE;
                } else {
                    Outlet outlet = this.outlet;
                    // With an int state of 400, zero locations keep 400, one location gives 350
                    // and three give 300 as the second packed value.
                    int size = outlet.locations.size();
                    MutableIntState offsetState = this.intState;
                    // The offset shrinks by 50 for one location and by 100 for more.
                    long packed = UiUtils.packInts2(0, size != 0 ? size != 1 ? ((MutableIntState) offsetState).i() - 100 : ((MutableIntState) offsetState).i() - 50 : ((MutableIntState) offsetState).i());
                    float value = ((MutableFloatState) this.floatState).i();
                    List inboundInventory = outlet.inboundInventory;
                    next = new VisibleInventory(inboundInventory, packed, value);
                }
                // Writing the state is the only effect, and the returned Unit carries nothing.
                state.setValue(next);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.sheetState;
                SheetState next;
                // Likewise, only a VisibleLocation closes this sheet, and any other current value
                // opens it.
                if ((SheetState) state.getValue() instanceof VisibleLocation) {
                    next = EmptyState.INSTANCE;
                } else {
                    Outlet outlet = this.outlet;
                    // Unlike variant 0, the int state is packed unchanged whatever the number of
                    // locations.
                    long packed = UiUtils.packInts2(0, ((MutableIntState) this.intState).i());
                    float value = ((MutableFloatState) this.floatState).i();
                    List locations = outlet.locations;
                    next = new VisibleLocation(locations, packed, value);
                }
                state.setValue(next);
                return Unit.INSTANCE;
            }
        }
    }
}
