/*
 * Builds content for either a lazy list or a navigation graph, from one Function1 object whose
 * behaviour kind fixes at construction. The caller supplies the receiver on invoke: a
 * LazyListScope for kind 0 and for any value other than 1, or a NavGraphBuilder for kind 1. The
 * constructor fields mean different things in each branch, so context is a click lambda, an
 * Activity or a MutableState depending on kind. In the navigation branch the RouteNavController is
 * shared by the graph and screen builders, and both nested NavGraphBuilders reuse the parent's
 * navigator provider. No state is kept between calls; each invoke adds entries to the receiver and
 * returns Unit.
 */
package com.mitenex.lightbox.ui.standard.expanded

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o_2
import androidx.compose.foundation.lazy.u
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.B_2
import androidx.navigation.compose.r_2
import androidx.paging.compose.b
import androidx.paging.compose.LazyPagingItems
import app.navigation.AccountInfoRoute
import app.navigation.AccountRootRoute
import app.navigation.AccountScreenComposable
import app.navigation.AllLists
import app.navigation.AppNavGraph
import app.navigation.CountListRoute
import app.navigation.CountRootRoute
import app.navigation.EntitlementRequiredRoute
import app.navigation.InventoryLinks
import app.navigation.InventoryRoot
import app.navigation.ListRootRoute
import app.navigation.LoginRoute
import app.navigation.LoginScreenComposable
import app.navigation.LoginWithCallbacksComposable
import app.navigation.NavActionLambda
import app.navigation.PickAndPackRoot
import app.navigation.PickAndPackTabsRoute
import app.navigation.ProductLookupRoute
import app.navigation.ProductsRoute
import app.navigation.ReauthenticationRootRoute
import app.navigation.ReceivingListRoute
import app.navigation.ReceivingRootRoute
import app.navigation.SellingNavRoute
import app.navigation.SellingRootRoute
import app.navigation.routes.ComposeRouteLambda
import app.navigation.routes.NavRouteHandler
import app.product.ProductDetails
import com.garbenia.scanner.AppNavCallback
import com.garbenia.scanner.core.navigation.parameters.AccountRoute
import com.garbenia.scanner.features.customer.ui.customerDetails.LambdaDispatcher
import com.garbenia.scanner.features.receive.ui.list.ReceiveListItemRenderer
import androidx.navigation.NavGraphBuilder
import v1.RouteNavController

/**
 * kind picks the work. With 0, a lazy list gets a products header and product rows. With 1,
 * navigation graphs are registered on a NavGraphBuilder. Any other value fills a lazy list from
 * paged items. Fields are untyped and cast inside each branch, so pairing the wrong arguments with
 * a kind throws ClassCastException only when invoked.
 */
class ExpandedRoutesContent(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val callback: Any?,
    @JvmField val context: Any?,
    @JvmField val showExtras: Boolean
) : Function1<Any?, Any?> {

    /**
     * Typed entry point for the paged-list case. It fixes kind to 2, which lands in the else
     * branch, and takes showExtras second, while the primary constructor takes it last. Its
     * parameter types match what that branch casts source, callback and context to.
     */
    constructor(
        source: LazyPagingItems<*>,
        showExtras: Boolean,
        callback: Function2<*, *, *>,
        context: MutableState<*>
    ) : this(2, source, callback, context, showExtras)

    /**
     * Returns Unit on every path. In each branch the receiver cast comes first, so a receiver of
     * the wrong type fails before anything is added.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyListScope = receiver as LazyListScope
                o_2.a(lazyListScope, ExpandedContentLambdas.productsHeader)
                // A null source is treated as an empty list, which gives a size of 0. A non-null
                // source that is not a List throws here.
                val products = (source as List<*>?) ?: emptyList<Any?>()
                // keyFactory only goes into the content-type lambda. The u call below gets null in
                // its second position, so this branch passes no per-item key.
                val keyFactory = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$1`.INSTANCE
                val size = products.size
                val contentType = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$3`(keyFactory, products)
                val extras = showExtras
                // In this branch context carries the click lambda and callback carries the
                // ProductDetails, the reverse of what the field names suggest.
                val onClick = context as Function1<*, *>
                val product = callback as ProductDetails
                // itemBody captures the list, the single product, extras and onClick, so every row
                // is built with the same product and the same click lambda.
                val itemBody = `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$4`(products, product, extras, onClick)
                val itemContent = androidx.compose.runtime.internal.a_2(true, -632812321, itemBody)
                (lazyListScope as LazyListScope).u(size, null, contentType, itemContent)
                return Unit
            }
            1 -> {
                val graphBuilder = receiver as NavGraphBuilder
                val navController = source as RouteNavController
                // The type arguments are erased, so this cast checks only the launcher class. The
                // launcher is passed only to the two AppNavGraph builders.
                val lightboxLauncher = callback as ManagedActivityResultLauncher<Any?, Any?>

                val productLookupStart = ProductLookupRoute.definition.route as String
                val products = ProductsRoute.definition
                val productsRoute = products.route as String
                // AppNavGraph gets 0 here and 1 for receiving. Apart from that integer, both get
                // the same navController and launcher.
                val productsGraph = AppNavGraph(navController, lightboxLauncher, 0)
                // Products graph: it starts at the product lookup route and is addressed by
                // ProductsRoute with that route's declared arguments. The null in the fourth
                // position recurs in every call of this form below.
                B_2.j(graphBuilder, productLookupStart, productsRoute, null, products.arguments as List<*>?, productsGraph, 500)

                val accountInfo = AccountInfoRoute.definition
                val accountStart = accountInfo.route as String
                val accountRoot = AccountRootRoute.definition.route as String
                val provider = graphBuilder.provider
                // Nested builder that shares the parent's provider, so its destinations resolve
                // through the same navigators. It starts at the account info route and is itself
                // addressed by AccountRootRoute.
                val accountGraph = NavGraphBuilder(provider, accountStart, accountRoot)
                val login = LoginRoute.definition
                val loginRoute = login.route as String
                val loginScreen = LoginScreenComposable(navController)
                // Login is registered in the account graph without arguments, while the account
                // info destination below passes accountInfo.arguments.
                B_2.h(accountGraph, loginRoute, null, null, androidx.compose.runtime.internal.a_2(true, -1783495584, loginScreen), 254)
                val accountScreen = AccountScreenComposable(navController)
                val accountContent = androidx.compose.runtime.internal.a_2(true, 992489815, accountScreen)
                val accountArguments = accountInfo.arguments as List<*>?
                B_2.h(accountGraph, accountInfo.route as String, null, accountArguments, accountContent, 250)
                val outletScreen = ComposeRouteLambda(navController, 1)
                val outletContent = androidx.compose.runtime.internal.a_2(true, -732893289, outletScreen)
                // Outlet selection is registered by its class rather than by a route string, with
                // an empty map and an empty list. The reauthentication graph repeats this with a
                // different content lambda.
                B_2.f(accountGraph, AccountRoute.OutletSelection::class, emptyMap<Any, Any>(), emptyList<Any>(), outletContent)
                // The nested graph is built when it is handed to destination. All of its
                // destinations must be added before this call; anything added to accountGraph
                // afterwards does not reach the parent.
                graphBuilder.destination(accountGraph)

                val inventoryStart = InventoryLinks.definition.route as String
                val inventory = InventoryRoot.definition
                val inventoryRoute = inventory.route as String
                // NavRouteHandler takes navController and an integer: 10 here, 12 for lists, 6 for
                // count and 24 for pick-and-pack.
                val inventoryGraph = NavRouteHandler(navController, 10)
                B_2.j(graphBuilder, inventoryStart, inventoryRoute, null, inventory.arguments as List<*>?, inventoryGraph, 500)

                val receivingStart = ReceivingListRoute.definition.route as String
                val receiving = ReceivingRootRoute.definition
                val receivingRoute = receiving.route as String
                val receivingGraph = AppNavGraph(navController, lightboxLauncher, 1)
                B_2.j(graphBuilder, receivingStart, receivingRoute, null, receiving.arguments as List<*>?, receivingGraph, 500)

                val listsStart = AllLists.definition.route as String
                val lists = ListRootRoute.definition
                val listsRoute = lists.route as String
                val listsGraph = NavRouteHandler(navController, 12)
                B_2.j(graphBuilder, listsStart, listsRoute, null, lists.arguments as List<*>?, listsGraph, 500)

                val countStart = CountListRoute.definition.route as String
                val count = CountRootRoute.definition
                val countRoute = count.route as String
                val countGraph = NavRouteHandler(navController, 6)
                B_2.j(graphBuilder, countStart, countRoute, null, count.arguments as List<*>?, countGraph, 500)

                val pickAndPackStart = PickAndPackTabsRoute.definition.route as String
                val pickAndPack = PickAndPackRoot.definition
                val pickAndPackRoute = pickAndPack.route as String
                val pickAndPackGraph = NavRouteHandler(navController, 24)
                B_2.j(graphBuilder, pickAndPackStart, pickAndPackRoute, null, pickAndPack.arguments as List<*>?, pickAndPackGraph, 500)

                // SellingRootRoute is only registered when showExtras is true. Otherwise this
                // graph has no destination for it. The graph is selling_nav and opens at
                // selling_root, the first destination NavActionLambda(10) registers.
                if (showExtras) {
                    // Unlike the other graphs, this one passes null for the arguments list and 508
                    // as the last value.
                    B_2.j(
                        graphBuilder,
                        SellingRootRoute.definition.route as String,
                        SellingNavRoute.definition.route as String,
                        null,
                        null,
                        NavActionLambda(navController, 10),
                        508
                    )
                }

                // context is cast to Activity only here. A non-Activity context throws after every
                // earlier graph has already been added to graphBuilder.
                val activity = context as Activity
                val closeApp = AppNavCallback(activity, 0)
                // onComplete wraps navController with 1, and closeApp wraps the activity with 0.
                // onComplete is shared by the login screen and outlet selection in this graph,
                // while closeApp reaches only the entitlement screen.
                val onComplete = AppNavCallback(navController, 1)
                val reauthRoute = ReauthenticationRootRoute.definition.route as String
                // The reauthentication graph opens at the same login route string that the account
                // graph also registers, each inside its own nested graph.
                val reauthStart = login.route as String
                val reauthGraph = NavGraphBuilder(provider, reauthStart, reauthRoute)
                val loginWithCallbacks = LoginWithCallbacksComposable(navController, onComplete)
                val loginContent = androidx.compose.runtime.internal.a_2(true, 528766324, loginWithCallbacks)
                B_2.h(reauthGraph, login.route as String, null, null, loginContent, 254)
                val outletSelection = r_2(onComplete, 3)
                val outletSelectionContent = androidx.compose.runtime.internal.a_2(true, 283786878, outletSelection)
                B_2.f(reauthGraph, AccountRoute.OutletSelection::class, emptyMap<Any, Any>(), emptyList<Any>(), outletSelectionContent)
                val entitlementRoute = EntitlementRequiredRoute.definition.route as String
                val entitlementScreen = r_2(closeApp, 4)
                B_2.h(reauthGraph, entitlementRoute, null, null, androidx.compose.runtime.internal.a_2(true, 759638780, entitlementScreen), 254)
                // Same rule as for the account graph: destinations added to reauthGraph after this
                // call are not included.
                graphBuilder.destination(reauthGraph)
                return Unit
            }
            else -> {
                // Paged branch. The cast checks only the LazyPagingItems class, not its element
                // type.
                val lazyListScope = receiver as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = source as LazyPagingItems<Any>
                val count = items.b()
                // Unlike kind 0, this branch builds both a key factory and a content-type factory,
                // each from a LambdaDispatcher and the paged items. Both are passed to u below
                // together with count.
                val key = androidx.paging.compose.a_2.b(LambdaDispatcher(13) as (Any) -> Any, items)
                val contentType = androidx.paging.compose.a_2.a(LambdaDispatcher(14), items)
                val onItemClick = callback as Function2<*, *, *>
                val state = context as MutableState<*>
                val extras = showExtras
                // A single renderer serves every row. It holds the paged items, extras, the click
                // lambda and one MutableState, so all rows share that state object.
                val renderer = ReceiveListItemRenderer(items, extras, onItemClick, state)
                val itemContent = androidx.compose.runtime.internal.a_2(true, 202710264, renderer)
                (lazyListScope as LazyListScope).u(count, key, contentType, itemContent)
                return Unit
            }
        }
    }
}
