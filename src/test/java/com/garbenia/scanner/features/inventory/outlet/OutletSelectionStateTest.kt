/*
 * Exercises outletSelectionState, which maps the authorised outlets, an optional chosen outlet and
 * navigation parameters to SelectedOutletState, UnselectedState or the NoOutletSelection object. A
 * chosen outlet gives a selected state that carries it. A null outlet gives an unselected state
 * that carries the whole list. An empty list or EmptyNavParams gives NoOutletSelection. The
 * product kind (Standard or Variant) picks the navRoute.
 */
package com.garbenia.scanner.features.inventory.outlet

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.EmptyNavParams
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inventory adjustment's per-outlet step: which adjustment route the chosen outlet and the product's kind lead to. */
@RunWith(RobolectricTestRunner::class)
class OutletSelectionStateTest {
    private val main = Outlet("o1", "Main", false)
    private val outlets = listOf(main, Outlet("o2", "Harbour", false))

    @Test
    fun productKindChoosesTheAdjustmentRoute() {
        val standard = outletSelectionState(outlets, main, AddEditNavParams.Edit.Standard("p1")) as SelectedOutletState
        assertEquals("inventory_adjust_standard", standard.navRoute)
        assertSame(main, standard.selectedOutlet)

        // With a null chosen outlet, the result is UnselectedState, and it carries the full
        // authorised list unchanged.
        val variant = outletSelectionState(outlets, null, AddEditNavParams.Edit.Variant("p2")) as UnselectedState
        assertEquals("inventory_adjust_family", variant.navRoute)
        assertEquals(outlets, variant.authorisedOutlets)
    }

    @Test
    fun noOutletsOrAnAddGiveNoSelection() {
        // assertSame works because NoOutletSelection is a single object. An empty outlet list
        // gives it even when main is passed as the chosen outlet.
        assertSame(NoOutletSelection, outletSelectionState(emptyList(), main, AddEditNavParams.Edit.Standard("p1")))
        assertSame(NoOutletSelection, outletSelectionState(outlets, main, EmptyNavParams))
    }
}
