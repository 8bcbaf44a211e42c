/*
 * Registers the inventory and receiving destinations on a navigation graph builder. Each screen is
 * passed as a Function4 content object, which the composable overloads in ComposableDestinations
 * invoke with the back-stack entry and the composer. Route-string destinations take their pattern,
 * and for some their arguments or deep links, from route objects. Typed destinations are keyed by
 * a serializable route class and its typeMap. The receive scan flow is a nested graph, and the
 * variant import screens rely on the select-variants entry staying on the back stack.
 */
package app.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.navigation.routes.ComposeRouteLambda
import app.ui.compose.ComposeComponents
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import v1.I_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute

fun NavGraphBuilder.registerInventoryGraph(
    navController: I_2,
    activityResultRegistry: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The cast only changes the launcher's erased generic types, so it makes no runtime check.
    composable(
        route = ProductLookupRoute.route.route,
        content = ProductsComposable(
            navController,
            activityResultRegistry as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
        )
    )

    // Navigation matches this typed destination by the AddEditRoot class, and AddEditRoute.typeMap
    // supplies the NavTypes for its custom-typed properties.
    composable<AddEditRoute.AddEditRoot>(
        typeMap = AddEditRoute.typeMap,
        content = RegisterScreenComposable(
            navController,
            activityResultRegistry as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
            0,
        )
    )

    composable<AddEditRoute.AdjustInventory>(
        typeMap = AddEditRoute.typeMap,
        content = AdjustInventoryComposable(
            navController
        )
    )

    composable(
        route = SkuLookupRoute.route.route,
        deepLinks = SkuLookupRoute.route.deepLinks,
        content = ProductResultScreen(
            navController = navController,
            activityResultRegistry = activityResultRegistry
        )
    )
}

/** The receive flow's first screen: the scanner over the order's lines (ReceiveScanRoute, not yet in review). */
typealias ReceiveFlowStartRoute = ReceiveScanRoute

fun NavGraphBuilder.registerReceivingGraph(
    navController: I_2,
    activityResultRegistry: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    composable(
        ReceivingListRoute.route.route,
        content = ComposeRouteLambda(navController, 26))
    // The nested graph opens at the scan route and carries the flow route's own arguments;
    // NavActionLambda kind 5 is the builder that fills the nested graph with its destinations.
    navigation(
        startDestination = ReceiveFlowStartRoute.route.route,
        route = ReceiveFlowRoute.route.route,
        arguments = ReceiveFlowRoute.route.arguments,
        builder = NavActionLambda(navController, 5)
    )
    composable(
        ReceiveInfoRoute.route.route,
        content = ComposeRouteLambda(navController, 27),
    )
    // The receive list's Just receive (NavigationActionCallback 1): a new order, then receiving it as the list opens one.
    composable(CreateReceiveRoute.route.route) {
        // Hilt supplies the view model for this back-stack entry; the trailing lambda gets the new
        // order's id and hands it, with true, to RouteBuilder kind 2.
        ComposeComponents.ReceiveCreateContent(hiltViewModel(), null, NavigationActionCallback(navController, 0), currentComposer, 0) { id ->
            RouteBuilder(navController, 2)(id, true)
        }
    }

    composable<AddEditRoute.AddEditRoot>(
        typeMap = AddEditRoute.typeMap,
        content = RegisterScreenComposable(
            navController,
            activityResultRegistry as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
            0,
        )
    )

    composable(
        route = JaldeRelSearchRoute.route,
        arguments = JaldeRelSearchRoute.arguments,
        content = SearchCatalogComposable(navController)
    )

    composable<ReceivingRoute.ImportProduct>(
        typeMap = ReceivingRoute.ImportProduct.typeMap,
        content = JaldeRelComposable(navController)
    )

    composable(
        route = ImportVariantFamilyRoute.route.route,
        arguments = ImportVariantFamilyRoute.route.arguments,
        content = ScreenComposableRouter(navController, 0)
    )

    // ImportVariantScreen looks this entry up with getBackStackEntry to share its view model, so
    // select_variants must still be on the back stack when the imported variant is viewed, or that
    // lookup throws.
    composable(
        route = SelectVariantsRoute.INSTANCE.route,
        content = ImportVariantComposable(navController)
    )

    composable(
        route = EditVariantChildRoute.route.route,
        content = ScreenComposableRouter(navController, 1)
    )

    composable(
        route = ViewImportedVariantRoute.route.route,
        content = ImportVariantScreen(navController)
    )
}
