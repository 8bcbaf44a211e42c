/*
 * Composable body for four product sub-screens, chosen by kind at construction: images, custom
 * fields, sales, and a pricing view as the default. Each case only reads from the shared
 * ProductDetailsState and returns Unit.
 */
package com.mitenex.lightbox.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;

import inventory.report.ProductDetailsState;
import inventory.report.ProductInfo;

import app.ui.common.ViewDragCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;

public final class ProductScreenContent implements Function4 {

    /**
     * 0 shows images, 1 custom fields, 2 sales; any other value takes the default pricing case.
     */
    public final int kind;
    public final ProductDetailsState state;

    public ProductScreenContent(ProductDetailsState state, int kind) {
        this.kind = kind;
        this.state = state;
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
                // Passes only the footer's images list, with flag false and value 48.
                io.ktor.util.pipeline.h_2.c(this.state.getFooter().images, false, $composer, 48);
                return Unit.INSTANCE;
            case 1: // product_custom_fields
                androidx.compose.animation.AnimatedContentScope $this$composable1 = (androidx.compose.animation.AnimatedContentScope)scope;
                NavBackStackEntry it1 = (NavBackStackEntry)entry;
                Composer $composer1 = (Composer)composer;
                com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable1,
                        "$this$composable", it1, "it");
                BaseBundle bundle = it1.h.a();
                // Reads the "section" argument matching {section} in the custom-fields route; when
                // the entry has no argument bundle, section is null.
                String section = bundle != null ? bundle.getString("section") : null;
                ProductInfo footer = this.state.getFooter();
                // A section with no entry in the properties map gives null, which becomes an empty
                // list below, so the screen gets no fields rather than null.
                List fields = (List) this.state.getProperties().get(section);
                androidx.datastore.preferences.a_2.b(
                        footer,
                        fields == null ? CollectionsKt.emptyList() : fields,
                        $composer1, 0
                );
                return Unit.INSTANCE;
            case 2:
                androidx.compose.animation.AnimatedContentScope $this$composable3 = (androidx.compose.animation.AnimatedContentScope)scope;
                NavBackStackEntry it3 = (NavBackStackEntry)entry;
                Composer $composer3 = (Composer)composer;
                com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable3,
                        "$this$composable", it3, "it");
                // The sales section gets the footer and the items-sold data, with the flags false
                // and true and the value 3078.
                ViewDragCallback.ProductSalesSection(
                        false, this.state.getFooter(), this.state.getItemsSold(), true, $composer3, 3078
                );
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope $this$composable0 = (androidx.compose.animation.AnimatedContentScope)scope;
                NavBackStackEntry it0 = (NavBackStackEntry)entry;
                Composer $composer0 = (Composer)composer;
                com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changed, $this$composable0,
                        "$this$composable", it0, "it");
                // The default case passes the footer and pricing data with flags false and false,
                // plus the values 6 and 8.
                com.google.common.util.concurrent.c_2.a(
                        false,
                        this.state.getFooter(),
                        this.state.getPricing(),
                        false, $composer0, 6, 8
                );
                return Unit.INSTANCE;
        }
    }
}
