/*
 * Holds the ten arguments of one b_2.c call and replays that call whenever Compose invokes this
 * Function2 with a Composer. The constructor copies each argument into a final field, and invoke
 * passes the fields in that same order.
 */
package com.mitenex.lightbox.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.ObjectWrapper;

import com.datadog.android.log.internal.logger.b_2;
import com.mitenex.lightbox.LightboxDependencies;

import inventory.report.ParcelableModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final ParcelableModel uiState;
    public final LightboxDependencies detail;
    public final boolean enabled;
    public final Function0 onClick;
    public final ObjectWrapper style;
    public final boolean loading;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean visible;

    /**
     * Three parameters share the Function0 type, so swapping onClick, onDismiss or onConfirm at a
     * call site still compiles but changes which callback b_2.c receives.
     */
    public ContentLambda(String title, ParcelableModel uiState, LightboxDependencies detail, boolean enabled, Function0 onClick, ObjectWrapper style, boolean loading, Function0 onDismiss, Function0 onConfirm, boolean visible, int defaults) {
        this.title = title;
        this.uiState = uiState;
        this.detail = detail;
        this.enabled = enabled;
        this.onClick = onClick;
        this.style = style;
        this.loading = loading;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed argument is only unboxed, so null throws NullPointerException.
        changed.intValue();
        // No caller changed bits are stored here, so the flags are built from 1 alone.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        b_2.c(this.title, this.uiState, this.detail, this.enabled, this.onClick, this.style, this.loading, this.onDismiss, this.onConfirm, this.visible, composer, flags);
        return Unit.INSTANCE;
    }
}
