/*
 * Runs the body of a navigation destination as one Function4 object, with the kind field choosing
 * the branch inside invoke. Each public constructor fixes kind and stores its dependencies in the
 * untyped state and params fields, and invoke casts them back, so each kind must stay paired with
 * the types its branch casts to. Within a branch, each object is taken from composerImpl.H(). A
 * new one is built and passed to e0 only when that result is the same object as empty or, where
 * there is one, a change check is true. The branch then calls its screen function with the view
 * model, callbacks and current state values; for kind 2 this happens only when an outlet is
 * selected.
 */
package app.navigation.routes

import androidx.compose.runtime.*
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.FiltersSheet
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.features.addproduct.locations.AddProductAction
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.EditProductAction
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.LocationActionHandler
import com.garbenia.scanner.features.addproduct.shared.LocationConfirmAction
import com.garbenia.scanner.features.addproduct.shared.LocationNavigationAction
import com.garbenia.scanner.features.addproduct.shared.LocationStateUpdater
import com.garbenia.scanner.features.inventory.AdjustInventoryStandardScreen
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.outlet.SelectedOutletState as SelectedOutletLoaded
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import jalderel.form.EditProduct as EditProductFormView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content of three navigation destinations, selected by [kind]: the sales filters sheet (0),
 * the add-product locations screen (1) and the inventory adjustment screen (2).
 */
class ComposeScreenLambda private constructor(
    val kind: Int,
    val state: Any,
    val params: Any,
    val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {

  /**
   * Kind 1: state is the location view model, and params is the product view model, which invoke
   * reads only for its actionFlow.
   */
  constructor(
      viewModel: AddProductLocationViewModel,
      productViewModel: AddEditProductViewModel,
      navController: NavController
  ) : this(1, viewModel, productViewModel, navController)

  /**
   * Kind 2: params holds the selectedOutlet state, not a view model, and invoke reads its value on
   * every call, so a new outlet value is used the next time invoke runs.
   */
  constructor(
      viewModel: AdjustInventoryViewModel,
      navController: NavController,
      selectedOutlet: MutableState<*>
  ) : this(2, viewModel, selectedOutlet, navController)

  /**
   * Kind 0: apolloClient and analytics are kept only as constructor arguments for
   * SaleFiltersViewModel.
   */
  constructor(
      navController: NavController,
      apolloClient: ApolloClientHolder,
      analytics: AnalyticsHandler
  ) : this(0, apolloClient, analytics, navController)

  /**
   * Every branch casts composer to Composer, so a null composer fails at that cast.
   */
  override fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    composer: Composer?,
    `$changed`: Int
  ) {
    // Every branch compares results of composerImpl.H() against this object with ===, never with
    // equals.
    val empty = androidx.compose.runtime.j.a
    // The primary constructor is private, so kind is only ever 0, 1 or 2, and the else branch
    // serves kind 2.
    when (kind) {
        0 -> {
          val composerImpl = composer as Composer
          composerImpl.T(986944866)
          var cachedViewModel = composerImpl.H()
          // No change check guards this block: a new SaleFiltersViewModel is built only when H()
          // returns the same object as empty, whatever apolloClient and analytics hold.
          if (cachedViewModel === empty) {
            val filtersState = SalesFiltersState
            cachedViewModel = SaleFiltersViewModel(state as ApolloClientHolder, params as AnalyticsHandler)
            composerImpl.e0(cachedViewModel)
          }
          val filtersViewModel = cachedViewModel as SaleFiltersViewModel
          composerImpl.p(false)
          composerImpl.T(986955274)
          val navigateUpChanged = composerImpl.i(navController)
          var cachedNavigateUp = composerImpl.H()
          // Rebuilt when the navController check is true or H() returned empty. The up and apply
          // callbacks are both NavControllerAction over the same navController and differ only in
          // the selector, 4 here and 5 below.
          if (navigateUpChanged || cachedNavigateUp === empty) {
            cachedNavigateUp = NavControllerAction(navController, 4)
            composerImpl.e0(cachedNavigateUp)
          }
          val onNavigateUp = cachedNavigateUp as () -> Unit
          // The Boolean from a_2.B, which receives composerImpl and navController, decides whether
          // onApply is rebuilt, the way composerImpl.i(navController) decides it for onNavigateUp.
          val applyChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false,
              986958250, navController)
          var cachedApply = composerImpl.H()
          if (applyChanged || cachedApply === empty) {
            cachedApply = NavControllerAction(navController, 5)
            composerImpl.e0(cachedApply)
          }
          val onApply = cachedApply as () -> Unit
          composerImpl.p(false)
          // Only the view model and the two callbacks reach the sheet; composerImpl and 0 are
          // passed as its last two arguments.
          FiltersSheet(filtersViewModel, onNavigateUp, onApply, composerImpl, 0)
        }
        1 -> {
          val vm = state as AddProductLocationViewModel
          // The three results are read through .value further down and passed unchanged to the
          // screen function as locationInput, bottomInput and bottomError.
          val locationInputState = androidx.compose.runtime.b_2.f(vm.locationInputState, composer)
          val bottomErrorState = androidx.compose.runtime.b_2.f(vm.bottomErrorState, composer)
          val bottomInputState = androidx.compose.runtime.b_2.f(vm.bottomInputState, composer)
          // Example: when actionFlow currently holds an EditProductFormView, action is
          // EditProductAction.instance; any other value, null included, gives
          // AddProductAction.instance.
          val action = if (androidx.compose.runtime.b_2.f((params as AddEditProductViewModel).actionFlow,
                  composer).value is EditProductFormView) EditProductAction.instance else AddProductAction.instance
          // This write runs on every invocation, not only when the action changes, and the update
          // lambda ignores the previous source value.
          vm.source.update { action }
          val locationInput = locationInputState.value
          val bottomError = bottomErrorState.value
          val bottomInput = bottomInputState.value
          val composerImpl = composer as Composer

          // Nine callback blocks follow, all with the same shape. The four that capture
          // navController, both navigation actions and both confirm actions, are rebuilt when the
          // vm or navController check is true; the five updaters and handlers check vm only. The
          // checks are joined with or rather than ||, so i is called for both vm and navController
          // every time.
          composerImpl.T(-1633490746)
          val firstNavigationChanged = composerImpl.i(vm) or composerImpl.i(navController)
          var cachedFirstNavigation = composerImpl.H()
          if (firstNavigationChanged || cachedFirstNavigation === empty) {
            // LocationNavigationAction takes selector 0 here and selector 1 in the second
            // navigation block and inside both confirm actions.
            cachedFirstNavigation = LocationNavigationAction(vm, navController, 0)
            composerImpl.e0(cachedFirstNavigation)
          }
          val firstNavigationAction = cachedFirstNavigation as () -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val firstUpdaterChanged = composerImpl.i(vm)
          var cachedFirstUpdater = composerImpl.H()
          if (firstUpdaterChanged || cachedFirstUpdater === empty) {
            cachedFirstUpdater = LocationStateUpdater(vm, 0)
            composerImpl.e0(cachedFirstUpdater)
          }
          // The cast checks only that the object is a two-argument function; its parameter types
          // are not checked at run time.
          val firstStateUpdater = cachedFirstUpdater as (Any?, Any?) -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val firstHandlerChanged = composerImpl.i(vm)
          var cachedFirstHandler = composerImpl.H()
          if (firstHandlerChanged || cachedFirstHandler === empty) {
            cachedFirstHandler = LocationActionHandler(vm, 0)
            composerImpl.e0(cachedFirstHandler)
          }
          val firstActionHandler = cachedFirstHandler as (Any?) -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val secondUpdaterChanged = composerImpl.i(vm)
          var cachedSecondUpdater = composerImpl.H()
          if (secondUpdaterChanged || cachedSecondUpdater === empty) {
            cachedSecondUpdater = LocationStateUpdater(vm, 1)
            composerImpl.e0(cachedSecondUpdater)
          }
          val secondStateUpdater = cachedSecondUpdater as (Any?, Any?) -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val firstConfirmChanged = composerImpl.i(vm) or composerImpl.i(navController)
          var cachedFirstConfirm = composerImpl.H()
          if (firstConfirmChanged || cachedFirstConfirm === empty) {
            // Each confirm action wraps its own new LocationNavigationAction with selector 1. The
            // two confirm actions differ only in their final selector, 0 here and 1 below.
            cachedFirstConfirm = LocationConfirmAction(vm, LocationNavigationAction(vm, navController, 1), 0)
            composerImpl.e0(cachedFirstConfirm)
          }
          val firstConfirmAction = cachedFirstConfirm as () -> Unit
          composerImpl.p(false)

          composerImpl.T(-1633490746)
          val secondNavigationChanged = composerImpl.i(vm) or composerImpl.i(navController)
          var cachedSecondNavigation = composerImpl.H()
          if (secondNavigationChanged || cachedSecondNavigation === empty) {
            cachedSecondNavigation = LocationNavigationAction(vm, navController, 1)
            composerImpl.e0(cachedSecondNavigation)
          }
          val secondNavigationAction = cachedSecondNavigation as () -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val secondConfirmChanged = composerImpl.i(vm) or composerImpl.i(navController)
          var cachedSecondConfirm = composerImpl.H()
          if (secondConfirmChanged || cachedSecondConfirm === empty) {
            cachedSecondConfirm = LocationConfirmAction(vm, LocationNavigationAction(vm, navController, 1), 1)
            composerImpl.e0(cachedSecondConfirm)
          }
          val secondConfirmAction = cachedSecondConfirm as () -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val secondHandlerChanged = composerImpl.i(vm)
          var cachedSecondHandler = composerImpl.H()
          if (secondHandlerChanged || cachedSecondHandler === empty) {
            cachedSecondHandler = LocationActionHandler(vm, 1)
            composerImpl.e0(cachedSecondHandler)
          }
          val secondActionHandler = cachedSecondHandler as (Any?) -> Unit
          composerImpl.p(false)

          composerImpl.T(5004770)
          val thirdUpdaterChanged = composerImpl.i(vm)
          var cachedThirdUpdater = composerImpl.H()
          if (thirdUpdaterChanged || cachedThirdUpdater === empty) {
            cachedThirdUpdater = LocationStateUpdater(vm, 2)
            composerImpl.e0(cachedThirdUpdater)
          }
          val thirdStateUpdater = cachedThirdUpdater as (Any?, Any?) -> Unit
          composerImpl.p(false)

          // All fourteen arguments are positional, with the three state values placed between the
          // callbacks, so their order here must match the parameter order of a_2.f exactly.
          androidx.datastore.preferences.a_2.f(firstNavigationAction, firstStateUpdater, firstActionHandler,
              secondStateUpdater, locationInput, bottomInput, firstConfirmAction, bottomError,
              secondNavigationAction, secondConfirmAction, secondActionHandler, thirdStateUpdater, composerImpl, 0)
        }
        else -> {
          // The product type is fixed for this destination and does not depend on the outlet or
          // the view model.
          val productType = LightboxProductType.VARIANT_PRODUCT_TYPE
          val outletState = (params as MutableState<*>).value
          // Example: when the state holds anything other than a SelectedOutletLoaded, or its
          // selectedOutlet is null, outlet ends up null and the screen is not shown.
          val selectedOutlet = if (outletState is SelectedOutletLoaded) outletState else null
          val outlet = selectedOutlet?.selectedOutlet
          val composerImpl = composer as Composer
          composerImpl.T(5004770)
          val backChanged = composerImpl.i(navController)
          var cachedBack = composerImpl.H()
          if (backChanged || cachedBack === empty) {
            // The back callback uses selector 6. The outlet callback uses NavControllerCallback
            // with selector 5, a different type from the NavControllerAction with selector 5 in
            // the filters branch.
            cachedBack = NavControllerAction(navController, 6)
            composerImpl.e0(cachedBack)
          }
          val onBack = cachedBack as () -> Unit
          val outletSelectedChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false,
              5004770, navController)
          var cachedOutletSelected = composerImpl.H()
          if (outletSelectedChanged || cachedOutletSelected === empty) {
            cachedOutletSelected = NavControllerCallback(navController, 5)
            composerImpl.e0(cachedOutletSelected)
          }
          // Cast to a one-argument function; as with the other function casts, only the number of
          // parameters is checked.
          val onOutletSelected = cachedOutletSelected as (Any?) -> Unit
          composerImpl.p(false)
          // Both callbacks are built and handed to e0 before the null check, so the sequence of
          // composer calls is the same whether or not the screen is shown.
          if (outlet != null) app.compose.invokeComposable(composerImpl) { AdjustInventoryStandardScreen(state as AdjustInventoryViewModel, onBack, productType, outlet,
              onOutletSelected) }
        }
    }
  }
}
