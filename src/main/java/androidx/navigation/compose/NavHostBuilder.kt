/*
 * Acts as a one-argument callback whose behaviour depends on the constructor used. The first form
 * builds an animated content transform for navigation entries and keeps a z-index cache per entry.
 * The second registers three product-editing routes on a navigation graph builder, and the third
 * registers four inventory routes. The private primary constructor stores every input in eight
 * loosely typed fields, and each secondary constructor fills them in a different order, so a
 * field's name matches its contents only in the transition form. invoke casts the fields back by
 * kind, so each constructor's argument order and the casts in invoke must change together.
 */
package androidx.navigation.compose

import androidx.collection.J_2
import androidx.compose.animation.Q_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.addproduct.locations.LocationsModel
import com.garbenia.scanner.features.addproduct.shared.SharedCallbacksContent
import com.garbenia.scanner.features.addproduct.shared.SharedItemsContent
import com.garbenia.scanner.features.addproduct.shared.SharedProductModel
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreenContent
import com.garbenia.scanner.features.inventory.InventoryModel
import com.garbenia.scanner.features.inventory.InventoryScreenContent
import com.garbenia.scanner.features.inventory.variant.VariantModel
import v1.G_2
import v1.I_2

/**
 * kind is always 0, 1 or 2, because only the secondary constructors can create instances.
 */
class NavHostBuilder private constructor(
    val kind: Int,
    val enterTransition: (Any?) -> Any?,
    val alphaCache: Any,
    val scope: Any,
    val content: Any,
    val stack: Any,
    val route: Any,
    val isPopping: Any,
) : (Any?) -> Any? {
    /**
     * Transition form: exitTransition is stored in content and sizeTransform in stack, and invoke
     * reads them back as the exit and size transforms.
     */
    constructor(
        alphaCache: J_2,
        scope: ComposeNavigator,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        route: State<*>,
        isPopping: MutableState<*>,
    ) : this(
        0,
        enterTransition,
        alphaCache,
        scope,
        exitTransition,
        sizeTransform,
        route,
        isPopping,
    )

    /**
     * Product form: the shared model goes into alphaCache, the nav controller into scope, the
     * locations model into content, and the four callbacks into enterTransition, stack, route and
     * isPopping.
     */
    constructor(
        route: LocationsModel,
        scope: SharedProductModel,
        onNavigateToProductPicker: () -> Any?,
        onNavigateToManagePrices: (Any?) -> Any?,
        onNavigateToLocationPicker: (Any?, Any?) -> Any?,
        onNavigateBack: (Any?, Any?) -> Any?,
        navController: I_2,
    ) : this(
        1,
        onNavigateToManagePrices,
        scope,
        navController,
        route,
        onNavigateToProductPicker,
        onNavigateToLocationPicker,
        onNavigateBack,
    )

    /**
     * Inventory form, handled by the else branch of invoke: onAction goes into alphaCache, the
     * inventory model into scope, the variant model into content, the nav controller into stack,
     * the argument into route and the state into isPopping.
     */
    constructor(
        state: MutableState<*>,
        inventory: InventoryModel,
        variant: VariantModel,
        argument: String,
        onAction: () -> Any?,
        onResult: (Any?) -> Any?,
        navController: I_2,
    ) : this(
        2,
        onResult,
        onAction,
        inventory,
        variant,
        navController,
        argument,
        state,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val transitionScope = p1 as androidx.compose.animation.h_2
                // route must hold a State whose value is a List, or the cast throws.
                val visibleEntries = (route as State<*>).value as List<*>
                val scopeImpl = transitionScope as androidx.compose.animation.k_2
                // An entry that is not in the visible list gets the fallback pair from d_2.c and
                // leaves the cache untouched.
                return if (visibleEntries.contains(scopeImpl.b())) {
                    val initialId = (scopeImpl.b() as androidx.navigation.NavBackStackEntry).f
                    val cache = alphaCache as J_2
                    val index = cache.a(initialId)
                    // An id seen for the first time is stored with 0, so it starts on the base
                    // layer.
                    val initialZIndex = if (index >= 0) {
                        cache.c[index]
                    } else {
                        cache.e(initialId, 0.0f)
                        0.0f
                    }
                    var zIndex = initialZIndex
                    // A pushed entry is drawn above the one it replaces, a popped one below.
                    if ((scopeImpl.a() as androidx.navigation.NavBackStackEntry).f != (scopeImpl.b() as androidx.navigation.NavBackStackEntry).f) {
                        // Worked case: an unseen initialId gives 0. When the two ids differ and
                        // neither flag is set, the result is 1, which is stored under targetId,
                        // and a later pop starting from that entry reads 1 and yields 0. When the
                        // ids match, the cached value is kept and stored again.
                        zIndex = if (
                            !((scope as ComposeNavigator).c.value as Boolean) &&
                            !((isPopping as MutableState<*>).value as Boolean)
                        ) {
                            initialZIndex + 1.0f
                        } else {
                            initialZIndex - 1.0f
                        }
                    }
                    val targetId = (scopeImpl.a() as androidx.navigation.NavBackStackEntry).f
                    // Storing under targetId lets the next transition that starts from this entry
                    // continue from the same layer.
                    cache.e(targetId, zIndex)
                    // enterTransition, content and stack are each called with the same scope, and
                    // their results are cast to the enter, exit and size-transform types. A result
                    // of the wrong type throws ClassCastException.
                    val enter = enterTransition(scopeImpl) as androidx.compose.animation.B_2
                    val exit = (content as (Any?) -> Any?)(scopeImpl) as androidx.compose.animation.D_2
                    val sizeTransform = (stack as (Any?) -> Any?)(scopeImpl) as Q_2
                    androidx.compose.animation.t_2(
                        enter,
                        exit,
                        zIndex,
                        sizeTransform,
                    )
                } else {
                    androidx.compose.animation.d_2.c(
                        androidx.compose.animation.B_2.a,
                        androidx.compose.animation.D_2.a,
                    )
                }
            }
            1 -> {
                val builder = p1 as G_2
                val shared = alphaCache as SharedProductModel
                // All three destinations capture the same shared model, nav controller and
                // locations model, so they work on common state.
                val items = shared.items
                // Each route string is read from an l8 holder and cast to String, and the
                // destinations are registered on the builder in this order.
                val firstRoute = l8.m_2.d.a as String
                val navController = scope as I_2
                val locations = content as LocationsModel
                val itemsContent = SharedItemsContent(
                    shared,
                    navController,
                    items,
                    locations,
                )
                // Each registration passes the route, two nulls, the content wrapped by a_2 with
                // its own fixed integer, and 254. The next two destinations follow the same
                // pattern.
                B_2.h(
                    builder,
                    firstRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, 130619900, itemsContent),
                    254,
                )
                val secondRoute = l8.k_2.d.a as String
                val onNavigateToManagePrices = enterTransition
                val onNavigateBack = isPopping as Function2<*, *, *>
                val onNavigateToProductPicker = stack as Function0<*>
                val onNavigateToLocationPicker = route as Function2<*, *, *>
                val callbacksContent = SharedCallbacksContent(
                    locations,
                    shared,
                    onNavigateToProductPicker,
                    onNavigateToManagePrices,
                    onNavigateToLocationPicker,
                    onNavigateBack,
                    navController,
                )
                B_2.h(
                    builder,
                    secondRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, 2100012901, callbacksContent),
                    254,
                )
                val thirdRoute = l8.l_2.d.a as String
                // The third destination's content comes from M7.j with only the locations model,
                // shared model and nav controller, so it receives none of the callbacks.
                val locationsContent = M7.j(
                    locations,
                    shared,
                    navController,
                )
                B_2.h(
                    builder,
                    thirdRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, -1536571516, locationsContent),
                    254,
                )
                return Unit
            }
            else -> {
                val builder = p1 as G_2
                // Four destinations are registered, all sharing the same state, inventory model
                // and nav controller.
                val firstRoute = l8.q_2.d.a as String
                val state = isPopping as MutableState<*>
                val onAction = alphaCache as Function0<*>
                val inventory = scope as InventoryModel
                val variant = content as VariantModel
                val navController = stack as I_2
                val routeContent = z_2(
                    onAction,
                    inventory,
                    variant,
                    navController,
                    state,
                )
                B_2.h(
                    builder,
                    firstRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, -1733747268, routeContent),
                    254,
                )
                val secondRoute = l8.n_2.d.a as String
                // The argument and onResult reach only the scanner and inventory screens; the
                // first and fourth destinations do not get them.
                val argument = route as String
                val onResult = enterTransition
                val scannerContent = ScannerScreenContent(
                    inventory,
                    argument,
                    navController,
                    onAction,
                    onResult,
                    state,
                )
                B_2.h(
                    builder,
                    secondRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, 1768705573, scannerContent),
                    254,
                )
                val thirdRoute = l8.p_2.d.a as String
                val inventoryContent = InventoryScreenContent(
                    state,
                    inventory,
                    variant,
                    argument,
                    onAction,
                    onResult,
                    navController,
                )
                B_2.h(
                    builder,
                    thirdRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, 124756804, inventoryContent),
                    254,
                )
                val fourthRoute = l8.o_2.d.a as String
                val inventoryDetailContent = M7.j(inventory, navController, state)
                B_2.h(
                    builder,
                    fourthRoute,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(true, -1519191965, inventoryDetailContent),
                    254,
                )
                return Unit
            }
        }
    }
}
