/*
 * Composable body for a navigation destination, called through Function4 with the animation scope,
 * back-stack entry, composer and boxed change flags. The kind field picks one of two screens. Kind
 * 0, built with a product wrapper, remembers a product effect and draws the pricing section from
 * the state's header and footer. Kind 1, built with the I_2 controller, draws the product overview
 * with three remembered route handlers. Which object target holds depends on the constructor used,
 * so the casts in invoke rely on kind matching it.
 */
package com.mitenex.lightbox.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H_2;
import androidx.compose.runtime.j;

import app.bridge.ObjectWrapper;
import app.navigation.routes.NavRouteHandler;
import app.ui.callbacks.ProductComposablesKt;
import app.ui.common2.CommonComposables;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductDetailsState;
import inventory.report.ProductInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class ProductNavigationContent2 implements Function4 {
    /**
     * Set only by the constructors: 0 means target is an ObjectWrapper, 1 means it is an I_2; the
     * switch sends every value other than 0 to the I_2 branch.
     */
    public final int kind;
    public final ProductDetailsState state;
    /**
     * Typed as Object because it holds either the product wrapper or the controller.
     */
    public final Object target;

    public ProductNavigationContent2(ProductDetailsState state, I_2 controller) {
        this.kind = 1;
        this.state = state; this.target = controller ;
    }
    public ProductNavigationContent2(ObjectWrapper product, ProductDetailsState state) {
        this.kind = 0;
        this.target = product; this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (kind){
            case 0:
                androidx.compose.animation.AnimatedContentScope $this$composable = (androidx.compose.animation.AnimatedContentScope)scope;
                NavBackStackEntry it = (NavBackStackEntry)entry;
                Composer $composer = (Composer)composer;
                com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable,
                        "$this$composable", it, "it");
                Unit unit = Unit.INSTANCE;
                Composer $composer1 = (Composer)$composer;
                $composer1.T(-1830066717);
                ObjectWrapper product = (ObjectWrapper) this.target;
                boolean invalid$iv = $composer1.i(product);
                Object rememberedValue = $composer1.H();
                // The effect function is rebuilt only when the check on product returns true or
                // the stored slot equals the sentinel j.a; otherwise the instance from the last
                // pass is reused.
                if (invalid$iv || rememberedValue == j.a) {
                    rememberedValue = new ProductNavigationKt$productNavigation$4$1$1(product, null);
                    $composer1.e0(rememberedValue);
                }
                $composer1.p(false);
                // Unit.INSTANCE is passed as the key together with the remembered function.
                H_2.d($composer1, unit, (Function2)rememberedValue);
                ProductInfo footer = this.state.getFooter();
                // The pricing section gets the state's header and footer, with the flags false and
                // true and the value 3078.
                CommonComposables.PricingInfoSection(false, this.state.getHeader(), footer, true, $composer1, 3078);
                return unit;
            default:
                androidx.compose.animation.AnimatedContentScope $this$composable1 = (androidx.compose.animation.AnimatedContentScope)scope;
                NavBackStackEntry it2 = (NavBackStackEntry)entry;
                Composer $composer2 = (Composer)composer;
                com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable1,
                        "$this$composable", it2, "it");
                ProductInfo productFooter = this.state.getFooter();
                InventoryInfo inventory = this.state.getInventory();
                PricingInfo header = this.state.getHeader();
                List tabs = this.state.getTabs();
                Composer $composer3 = (Composer)$composer2;
                $composer3.T(-1830108047);
                I_2 controller = (I_2) this.target;
                boolean invalidFirst = $composer3.i(controller);
                Object firstValue = $composer3.H();
                Object empty = j.a;
                // Each of the three handlers wraps the same controller with a different code (2,
                // 3, 4) and is rebuilt only when its own check flags the controller or its slot
                // still holds j.a.
                if (invalidFirst || firstValue == empty) {
                    firstValue = new NavRouteHandler(controller, 2);
                    $composer3.e0(firstValue);
                }
                Function1 firstHandler = (Function1) firstValue;
                // The second and third checks go through a_2.B, each with its own key, instead of
                // calling the composer directly.
                boolean invalidSecond = com.google.android.gms.internal.mlkit_vision_common.a_2.B($composer3, false,
                        -1830099610, controller);
                Object secondValue = $composer3.H();
                if (invalidSecond || secondValue == empty) {
                    secondValue = new NavRouteHandler(controller, 3);
                    $composer3.e0(secondValue);
                }
                Function1 secondHandler = (Function1) secondValue;
                boolean invalidThird = com.google.android.gms.internal.mlkit_vision_common.a_2.B($composer3, false,
                        -1830104668, controller);
                Object thirdValue = $composer3.H();
                if (invalidThird || thirdValue == empty) {
                    thirdValue = new NavRouteHandler(controller, 4);
                    $composer3.e0(thirdValue);
                }
                Function1 thirdHandler = (Function1) thirdValue;
                $composer3.p(false);
                // The overview receives footer, tabs, inventory and header, then the handlers with
                // codes 2, 3 and 4 in that order.
                ProductComposablesKt.ProductOverview(productFooter, tabs, inventory, header,
                        firstHandler, secondHandler, thirdHandler, $composer3, 0 );
                return Unit.INSTANCE;
        }
    }
}
