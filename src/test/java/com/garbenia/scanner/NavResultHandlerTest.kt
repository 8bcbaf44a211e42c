/*
 * Builds a bare navigation graph and feeds NavResultHandler the ActivityResult the product window
 * would return, then reads where the controller ended up. The handler gets the controller and 0,
 * and routes by result code and extras. The call without a product id comes first, so the
 * controller is still on the start destination when it is checked. Only then does the call with an
 * id push AdjustInventory, whose params are decoded back from the back stack entry.
 */
package com.garbenia.scanner

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The product details window (LightboxActivity) hands its result back to the main graph; 2400 opens
 * its inventory adjustment, and a result without a product id changes nothing (1200, the edit, runs from the start in
 * AddBinLocationTest).
 */
@RunWith(RobolectricTestRunner::class)
class NavResultHandlerTest {
    /**
     * The ComposeNavigator is added before the graph is set, because composable destinations need
     * that navigator registered. The two typed routes pass AddEditRoute.typeMap so their
     * AddEditNavParams can go into the route and be read back by toRoute.
     */
    private val navController = v1.I_2(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "products_lookup") {
            composable("products_lookup") {}
            composable<AddEditRoute.AddEditRoot>(typeMap = AddEditRoute.typeMap) {}
            composable<AddEditRoute.AdjustInventory>(typeMap = AddEditRoute.typeMap) {}
        }
    }

    /**
     * Both extras are always put. With a null productId the PRODUCT_ID key holds a null value. The
     * product type is the standard one, matching the Edit.Standard params expected below.
     */
    private fun result(code: Int, productId: String?) = ActivityResult(
        code,
        Intent().putExtra("PRODUCT_ID", productId)
            .putExtra("paramProductType", LightboxProductType.STANDARD_PRODUCT_TYPE.value),
    )

    @Test
    fun adjustResultOpensInventoryAdjustmentAndNeedsAProduct() {
        NavResultHandler(navController, 0).invoke(result(2400, null))
        assertEquals("products_lookup", navController.currentDestination!!.route)
        NavResultHandler(navController, 0).invoke(result(2400, "p-2"))
        val route = navController.currentBackStackEntry!!.toRoute<AddEditRoute.AdjustInventory>()
        assertEquals(AddEditNavParams.Edit.Standard("p-2"), route.params)
    }
}
