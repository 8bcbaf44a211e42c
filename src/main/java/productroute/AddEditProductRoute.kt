package productroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import app.compose.invokeComposable
import app.compose.isDefault
import app.navigation.AddEditProductsRoute
import app.navigation.OutletSelectionRoute
import app.navigation.composable
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.AddProductNavContent
import com.garbenia.scanner.features.addproduct.shared.LocationsComposable

/**
 * The add/edit product route as its compiled callers (the app graph's add/edit destination, its restart lambda
 * app.ui.callbacks.ScreenLambda2 kind 2) call it, composer in hand: the flow's own NavHost over the form
 * (add_edit_product) and the outlet choice for a new bin location (add_edit_product_outlet_select); the bin-location
 * input (location_input, app.navigation.routes.ComposeScreenLambda kind 1) is not in the build yet. [onBack] leaves the flow, [onProductAdded] gets the added product's result,
 * [onProductEdited] the edited product's id and type, [onProductChosen] a product picked by id and type (null: back).
 * Bits 0 and 1 of [defaults] take the view models from the destination's entry, bit 3 leaves [onProductChosen] out.
 */
@Suppress("UNUSED_PARAMETER")
fun AddEditProductRoute(
    viewModel: AddEditProductViewModel?,
    locationViewModel: AddProductLocationViewModel?,
    onBack: Function0<*>,
    onProductChosen: Function2<*, *, *>?,
    onProductAdded: Function1<*, *>,
    onProductEdited: Function2<*, *, *>,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = invokeComposable(composer) {
    AddEditProductNavHost(
        if (isDefault(defaults, 0) || viewModel == null) hiltViewModel() else viewModel,
        if (isDefault(defaults, 1) || locationViewModel == null) hiltViewModel() else locationViewModel,
        onBack,
        if (isDefault(defaults, 3)) null else onProductChosen,
        onProductAdded,
        onProductEdited,
    )
}

@Composable
private fun AddEditProductNavHost(
    viewModel: AddEditProductViewModel,
    locationViewModel: AddProductLocationViewModel,
    onBack: Function0<*>,
    onProductChosen: Function2<*, *, *>?,
    onProductAdded: Function1<*, *>,
    onProductEdited: Function2<*, *, *>,
) {
    val navController = androidx.navigation.compose.B_2.k(arrayOf(), currentComposer)
    NavHost(navController, startDestination = AddEditProductsRoute.instance.route) {
        composable(
            AddEditProductsRoute.instance.route,
            content = AddProductNavContent(locationViewModel, viewModel, onBack, onProductAdded, onProductChosen, onProductEdited, navController),
        )
        composable(
            OutletSelectionRoute.instance.route,
            content = LocationsComposable(viewModel, navController, viewModel.locations as SnapshotStateMap<*, *>, locationViewModel),
        )
    }
}
