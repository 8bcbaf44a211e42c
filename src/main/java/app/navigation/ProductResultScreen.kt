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
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.scanner.SkuLookupScreen

/**
 * Builds the SKU lookup destination. Add, edit and adjust screens return results by writing into
 * this entry's SavedStateHandle.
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
    val onAdd = remember(navController, backStackEntry) {
        { route: AddEditRoute.AddEditRoot ->
            navController.navigate(route)
        }
    }
    val onEdit = remember(backStackEntry, navController) {
        { route: AddEditRoute.AddEditRoot ->
            navController.navigate(route)
        }
    }

    SkuLookupScreen(
        onNavigateUp = onNavigateUp,
        onAddProduct = onAdd,
        onEditProduct = onEdit,
        addResult = addResult,
        editResult = editResult,
        adjustInventoryResult = adjustInventoryResult,
        createPackingJobViewModel = null,
        activityResultRegistry = activityResultRegistry,
    )
}
