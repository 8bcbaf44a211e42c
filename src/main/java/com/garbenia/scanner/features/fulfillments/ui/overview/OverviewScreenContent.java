/*
 * Holds the arguments for one of two composable calls so they can be replayed later as a Compose
 * content lambda. The first constructor (kind 0) captures a ShowDialog call for a ScanEvent; the
 * second (kind 1) captures a SaleUiComponents.ExpandableSearchBar call. The fields are shared
 * slots whose runtime types depend on kind, and invoke() casts them back, so each slot must hold
 * what its constructor stored.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.o_2;

import app.analytics.AnalyticsLogger;
import app.ui3.SaleUiComponents;

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverviewScreenContent implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object firstValue;
    public final Object secondValue;
    public final Function handler;
    public final Function0 primaryAction;
    public final boolean enabled;
    public final Function firstListener;
    public final Function secondListener;
    public final Function0 secondaryAction;
    public final Object payload;
    /**
     * Passed on after an OR with 1; defaults goes through unchanged.
     */
    public final int changed;
    public final int defaults;

    public OverviewScreenContent(ScanEvent scanEvent, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, boolean z, AnalyticsLogger analyticsLogger, int i2, int i3) {
        this.kind = 0;
        this.subject = scanEvent;
        // Slots are filled out of parameter order, yet invoke() reads them back as primaryAction,
        // secondaryAction, firstValue, secondValue, handler, firstListener, secondListener, which
        // restores function0 through function07 in order. Moving one assignment breaks that
        // pairing.
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.firstValue = function03;
        this.secondValue = function04;
        this.handler = function05;
        this.firstListener = function06;
        this.secondListener = function07;
        this.enabled = z;
        this.payload = analyticsLogger;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iX = b_2.x(this.changed | 1);
                // Each cast here matches a parameter type of the kind 0 constructor, which is the
                // only constructor that sets kind to 0.
                FulfillmentOverviewComposablesKt.ShowDialog((ScanEvent) this.subject, this.primaryAction, this.secondaryAction, (Function0) this.firstValue, (Function0) this.secondValue, (Function0) this.handler, (Function0) this.firstListener, (Function0) this.secondListener, this.enabled, (AnalyticsLogger) this.payload, composer, iX, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 1 hands the slots back in its constructor's parameter order, from the
                // modifier in subject through the content lambda in payload.
                SaleUiComponents.ExpandableSearchBar((o_2) this.subject, (String) this.firstValue, (String) this.secondValue, (Function1) this.handler, this.primaryAction, this.enabled, (Function1) this.firstListener, (Function1) this.secondListener, this.secondaryAction, (a_2) this.payload, composer2, b_2.x(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public OverviewScreenContent(o_2 modifier, String str, String str2, Function1 function1, Function0 function0, boolean z, Function1 function12, Function1 function13, Function0 function02, a_2 composableLambda, int i2, int i3) {
        // Each argument goes into the slot invoke() reads for ExpandableSearchBar; the two strings
        // are kept in firstValue and secondValue, which are typed as Object.
        this.kind = 1;
        this.subject = modifier;
        this.firstValue = str;
        this.secondValue = str2;
        this.handler = function1;
        this.primaryAction = function0;
        this.enabled = z;
        this.firstListener = function12;
        this.secondListener = function13;
        this.secondaryAction = function02;
        this.payload = composableLambda;
        this.changed = i2;
        this.defaults = i3;
    }
}
