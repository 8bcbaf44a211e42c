/*
 * Stores one captured value, one callback-like object, an int and a kind number, and on invoke
 * forwards them to one of five composables chosen by kind. The changed argument is unboxed once
 * before the switch, so every kind rejects a null or non-Integer value the same way. Kinds 0 to 3
 * fold changedFlags into the flags, while the remaining branch passes it on as its own argument.
 */
package com.mitenex.lightbox.ui.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garbenia.scanner.features.sell.ui.SaleLine;
import com.garbenia.scanner.features.sell.ui.components.PaySectionKt;

import menu.ActionFailureState;

import app.sku.ui.ComposeUtils;

import app.ui.util.CurrencyText;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class BannerDispatchLambda implements Function2 {
    /**
     * Depending on kind, this holds an ActionFailureState, a function or a BigDecimal. Kind 3, for
     * example, reads it as the amount.
     */
    public final Object callback;
    public final int kind;
    public final int changedFlags;
    public final Object value;

    public BannerDispatchLambda(Object value, Object callback, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 4, which has no case label of its own, so invoke reaches the default branch
     * and calls showItemPicker.
     */
    public BannerDispatchLambda(ArrayList photos, int changedFlags, Function2 content, int defaults) {
        this.kind = 4;
        this.value = photos;
        this.changedFlags = changedFlags;
        this.callback = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                // For changedFlags 2 this computes updateChangedFlags(3).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SuccessBanner.showBanner((String) this.value, (ActionFailureState) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaySectionKt.PaymentSummary((SaleLine) this.value, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaySectionKt.ItemsDropdownMenu((ImmutableList) this.value, (Function1) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CurrencyText.LabelledAmount((String) this.value, (BigDecimal) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // The flags start from 1 alone while changedFlags becomes showItemPicker's second
                // argument. Any kind other than 0 to 3 ends up here.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.showItemPicker((ArrayList) this.value, this.changedFlags, (Function2) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
