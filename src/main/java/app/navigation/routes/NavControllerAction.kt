package app.navigation.routes

import androidx.navigation.NavController

/**
 * A destination's way back (app.navigation.routes.ComposeScreenLambda): the sales filters' cancel (kind 4) and
 * apply (kind 5), which leave the filters sheet for the list that reads the shared filters, and the inventory
 * adjustment's back (kind 6); each returns to the previous destination.
 */
class NavControllerAction(val navController: NavController, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** A destination's result callback (ComposeScreenLambda kind 2, kind 5): an inventory adjustment opens its confirmation. */
class NavControllerCallback(val navController: NavController, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val adjusted = p1 as jalderel.form.InventoryAdjusted
        navController.navigate("inventory_adjust_confirmation/" + android.net.Uri.encode(adjusted.name))
    }
}
