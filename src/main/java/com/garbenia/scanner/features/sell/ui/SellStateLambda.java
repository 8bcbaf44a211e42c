/*
 * Serves two composables from one Function2 class: kind 0 calls SellComponentsKt.SaleContent and
 * kind 1 calls SellCameraScreenKt.SellCameraContent. Each constructor fixes the kind and stores
 * its values in shared fields, three of them typed Object. invoke must therefore cast state, item
 * and extra back to whatever that constructor stored. Both paths OR the stored flags with 1 before
 * b_2.x and return Unit.
 */
package com.garbenia.scanner.features.sell.ui;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.sell.ui.camera.CameraSection;
import com.garbenia.scanner.features.sell.ui.camera.ProductInCart;
import com.garbenia.scanner.features.sell.ui.camera.SellCameraScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import domain.sell.SearchState;

public final class SellStateLambda implements Function2 {

    public final int kind;
    /**
     * state holds a String for kind 0 and a ProductInCart for kind 1. item holds a
     * domain.sell.SearchState or a CameraSection, and extra holds an ImmutableList or a Function0.
     */
    public final Object state;
    public final Object item;
    public final Function0 onClick;
    public final Function1 onChange;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Object extra;
    public final int changedFlags;

    /**
     * Camera variant. Here the boolean is the second argument; in the other constructor it is the
     * fifth.
     */
    public SellStateLambda(ProductInCart productInCart, boolean z, CameraSection cameraSection, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, int i) {
        this.kind = 1;
        this.state = productInCart;
        this.enabled = z;
        this.item = cameraSection;
        this.onClick = function0;
        this.onChange = function1;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.extra = function02;
        this.changedFlags = i;
    }

    /**
     * Search variant; its SearchState is domain.sell.SearchState, not the search.SearchState used
     * by the other sell lambdas.
     */
    public SellStateLambda(String str, SearchState searchState, Function0 function0, Function1 function1, boolean z, Function1 function12, Function1 function13, ImmutableList immutableList, int i) {
        this.kind = 0;
        this.state = str;
        this.item = searchState;
        this.onClick = function0;
        this.onChange = function1;
        this.enabled = z;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.extra = immutableList;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set kind, so it is always 0 or 1, and the default branch
        // handles exactly kind 1.
        switch (this.kind) {
            case 0:
                int i = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int x = androidx.compose.runtime.b_2.x(i | 1);
                Function1 function1 = this.onDismiss;
                ImmutableList immutableList = (ImmutableList) this.extra;
                SellComponentsKt.SaleContent((String) this.state, (SearchState) this.item, this.onClick, this.onChange, this.enabled, this.onSelect, function1, immutableList, composer, x);
                return Unit.INSTANCE;
            default:
                int i2 = this.changedFlags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int x2 = androidx.compose.runtime.b_2.x(i2 | 1);
                ProductInCart productInCart = (ProductInCart) this.state;
                CameraSection cameraSection = (CameraSection) this.item;
                Function1 function12 = this.onDismiss;
                Function0 function0 = (Function0) this.extra;
                boolean z = this.enabled;
                // Arguments go out in the order the camera constructor took them, with enabled
                // second.
                SellCameraScreenKt.SellCameraContent(productInCart, z, cameraSection, this.onClick, this.onChange, this.onSelect, function12, function0, composer2, x2);
                return Unit.INSTANCE;
        }
    }
}
