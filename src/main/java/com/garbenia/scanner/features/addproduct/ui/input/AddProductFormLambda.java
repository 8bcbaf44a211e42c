/*
 * Holds the arguments of one of two composable calls so that invoke(Composer, Integer) can repeat
 * that call later. Each constructor fixes $conventionDiscriminator and fills arg4 to arg8 in its
 * own layout. invoke casts the Object fields back to the types that constructor took, so the
 * fields must only be filled through these constructors.
 */
package com.garbenia.scanner.features.addproduct.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.datastore.preferences.a_2;

import com.garbenia.scanner.core.shared.util.StringInput;
import com.garbenia.scanner.features.sell.ui.SellComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;

/**
 * Recomposition lambda; {@code $conventionDiscriminator} selects which composable is re-invoked.
 */
public final class AddProductFormLambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructors; invoke runs the LineItemsList branch for every value
     * except 0.
     */
    public final int $conventionDiscriminator;
    public final Object arg4;
    public final Object arg5;
    public final Function1 arg6;
    public final boolean arg7;
    public final int arg8;

    /**
     * Case 0 layout: arg4 holds the StringInput and arg5 the String, and arg8 takes i2 rather than
     * i.
     */
    public AddProductFormLambda(StringInput stringInput, String str, Function1 function1, boolean z, int i, int i2) {
        this.$conventionDiscriminator = 0;
        this.arg4 = stringInput;
        this.arg5 = str;
        this.arg6 = function1;
        this.arg7 = z;
        this.arg8 = i2;
    }

    /**
     * Case 1 layout: arg8 keeps i, which invoke ORs with 1 before handing it to
     * updateChangedFlags.
     */
    public AddProductFormLambda(ImmutableList immutableList, ImmutableMap immutableMap, boolean z, Function1 function1, int i) {
        this.$conventionDiscriminator = 1;
        this.arg4 = immutableList;
        this.arg5 = immutableMap;
        this.arg7 = z;
        this.arg6 = function1;
        this.arg8 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$conventionDiscriminator) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                boolean appendTextListInfo = this.arg7;
                // Case 0 derives its flags from the constant 1 and passes arg8 unchanged as a
                // separate last argument to a_2.h.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                int appendTextListInfo2 = this.arg8;
                a_2.h((StringInput) this.arg4, (String) this.arg5, this.arg6, appendTextListInfo, composer, updateChangedFlags, appendTextListInfo2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg8 | 1 sets the lowest bit, so for arg8 = 4 the value given to
                // updateChangedFlags is 5.
                SellComponentsKt.LineItemsList((ImmutableList) this.arg4, (ImmutableMap) this.arg5, this.arg7, this.arg6, composer2, RecomposeScopeImplKt.updateChangedFlags(this.arg8 | 1));
                return Unit.INSTANCE;
        }
    }
}
