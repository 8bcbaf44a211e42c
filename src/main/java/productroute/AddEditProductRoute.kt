package productroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.garbenia.scanner.features.addproduct.locations.AddProductAction
import com.garbenia.scanner.features.addproduct.locations.EditProductAction
import com.garbenia.scanner.features.addproduct.locations.LocationInputScreen
import com.garbenia.scanner.features.addproduct.shared.LocationActionHandler
import com.garbenia.scanner.features.addproduct.shared.LocationConfirmAction
import com.garbenia.scanner.features.addproduct.shared.LocationNavigationAction
import com.garbenia.scanner.features.addproduct.shared.LocationStateUpdater
import jalderel.form.EditProduct
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as navComposable
import app.compose.invokeComposable
import app.compose.isDefault
import app.navigation.AddEditProductsRoute
import app.navigation.LocationInputRoute
import app.navigation.OutletSelectionRoute
import app.navigation.composable
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.AddProductNavContent
import com.garbenia.scanner.features.addproduct.shared.LocationsComposable

/**
 * The add/edit product route as its compiled callers (the app graph's add/edit destination, its restart lambda
 * app.ui.callbacks.ScreenLambda2 kind 2) call it, composer in hand: the flow's own NavHost over the form
 * (add_edit_product), the outlet choice for a new bin location (add_edit_product_outlet_select) and the bin-location
 * input (location_input). [onBack] leaves the flow, [onProductAdded] gets the added product's result,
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
        navComposable(LocationInputRoute.instance.route) {
            LocationInputDestination(locationViewModel, viewModel, navController)
        }
    }
}

/**
 * The bin-location input (location_input) with the callbacks and states that app.navigation.routes.ComposeScreenLambda
 * kind 1 hands to it (that merged class waits for the sales filters screen of its kind 0): back to the outlet choice,
 * a new value, a removed row, an assigned value, save (check the rows, then back to the form), the form, discard,
 * a selected level, a typed text. The form's state tells the analytics whether a product is added or edited.
 */
@Composable
private fun LocationInputDestination(
    vm: AddProductLocationViewModel,
    productViewModel: AddEditProductViewModel,
    navController: androidx.navigation.NavController,
) {
    val locationInput = vm.locationInputState.collectAsState()
    val bottomError = vm.bottomErrorState.collectAsState()
    val bottomInput = vm.bottomInputState.collectAsState()
    val form = productViewModel.actionFlow.collectAsState()
    LaunchedEffect(form.value) {
        vm.source.value = if (form.value is EditProduct) EditProductAction.instance else AddProductAction.instance
    }
    val toForm = remember(vm, navController) { LocationNavigationAction(vm, navController, 1) }
    LocationInputScreen(
        remember(vm, navController) { LocationNavigationAction(vm, navController, 0) },
        remember(vm) { LocationStateUpdater(vm, 0) },
        remember(vm) { LocationActionHandler(vm, 0) },
        remember(vm) { LocationStateUpdater(vm, 1) },
        locationInput.value,
        bottomInput.value,
        remember(toForm) { LocationConfirmAction(vm, toForm, 0) },
        bottomError.value,
        toForm,
        remember(toForm) { LocationConfirmAction(vm, toForm, 1) },
        remember(vm) { LocationActionHandler(vm, 1) },
        remember(vm) { LocationStateUpdater(vm, 2) },
    )
}
