/*
 * Builds the composable content for the SKU lookup destination. It observes three result keys in
 * the entry's savedStateHandle: the add result, the edit result and the inventory-adjust result.
 * Other screens write values under these keys, and they reach SkuLookupScreen as params, sku and
 * initialQuery respectively. Navigation calls are wrapped in remembered lambdas and passed to the
 * screen along with the launcher.
 */
package app.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import com.garbenia.scanner.features.scanner.SkuLookupScreen

/**
 * The returned lambda fits a composable destination's content. Each result is observed as State,
 * is null until something is set under its key, and recomposes the screen when it changes. The
 * remembered callbacks are rebuilt only when navController or the entry changes. A null search
 * text is sent to the search action as an empty string.
 */
fun ProductResultScreen(
    navController: NavController,
    activityResultRegistry: ManagedActivityResultLauncher<Intent, ActivityResult>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val addResult by backStackEntry.savedStateHandle.getLiveData<AddProductResultParams>(
        AddEditArgs.ADD_PRODUCT_RESULT_ARG.value
    ).observeAsState()

    val editResult by backStackEntry.savedStateHandle.getLiveData<String>(
        AddEditArgs.EDIT_PRODUCT_RESULT_ARG.value
    ).observeAsState()

    val adjustInventoryResult by backStackEntry.savedStateHandle.getLiveData<String>(
        AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value
    ).observeAsState()

    val onNavigateUp: () -> Unit =
        remember(navController) { { navController.navigateUp() } }
    // The lookup's add button opens the add screen for a new product; a result names the SKU and name to start from.
    val onAdd = remember(navController, backStackEntry) {
        { result: AddProductResultParams? ->
            AddNewProductNavigationAction(backStackEntry, navController as v1.I_2)(
                AddNewProductParams(
                    sku = listOfNotNull(result?.sku),
                    name = result?.name,
                    entryPoint = AddProductEntryPoint.SCAN,
                    origin = Origin.PRODUCTS,
                ),
            )
        }
    }
    val onSearch = remember(backStackEntry, navController) {
        { searchText: String? ->
            SkuLookupSearchNavigationAction(backStackEntry, navController as v1.I_2)(searchText.orEmpty())
        }
    }

    SkuLookupScreen(
        onCancel = onNavigateUp,
        addEditProductRequested = onAdd,
        onSearchJaldeRelRequested = onSearch,
        params = addResult,
        sku = editResult,
        initialQuery = adjustInventoryResult,
        lightboxLauncher = activityResultRegistry,
    )
}
