/*
 * Holds two composable bodies behind one Function2 keyed by variant and shared through the two
 * static instances. Variant 0 shows a titled bar labelled with the products navigation string.
 * Variant 1 draws the product placeholder drawable, tinted with a color taken from a composition
 * local.
 */
package com.garbenia.scanner.features.products.ui;

import androidx.compose.material3.A_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.sku.ui.ComposeUtils;

import com.garbenia.scanner.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppDimens;

public final class PlaceholderContent implements Function2 {
    /**
     * ICON_INSTANCE carries variant 1 (the drawable) and INSTANCE carries variant 0 (the titled
     * bar), despite the order in which they are declared.
     */
    public static final PlaceholderContent ICON_INSTANCE = new PlaceholderContent(1);
    public static final PlaceholderContent INSTANCE = new PlaceholderContent(0);
    public final int variant;

    public PlaceholderContent(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The body is skipped only when the mask's low two bits equal 2 and the composer's
                // x() check is true; in every other case the branch renders.
                if ((intValue & 3) != 2 || !((Composer) composer).x()) {
                    ComposeUtils.showTitledBar(com.google.common.util.concurrent.c_2.C(composer, R.string.core_navigation_products), null, null, null, null, composer, 0, 30);
                } else {
                    ((Composer) composer).N();
                }
                return Unit.INSTANCE;
            default:
                // Same skip test as variant 0.
                if ((intValue & 3) != 2 || !((Composer) composer).x()) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_product_placeholder, 6, composer);
                    ProvidableCompositionLocal localColorScheme = A_2.a;
                    long color = ((y_2) ((Composer) composer).k(localColorScheme)).f;
                    l0_2.a(painter, null, androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.o_2.a, AppDimens.spacing), color, composer, 48, 0);
                } else {
                    ((Composer) composer).N();
                }
                return Unit.INSTANCE;
        }
    }
}
