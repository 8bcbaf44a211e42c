package com.mitenex.lightbox.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.datadog.android.log.internal.logger.b_2;

import inventory.report.LoadedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda of the lightbox's error content (b_2.n): replays the call with the error state and its two
 * callbacks, each time it is invoked with a composer and a changed value.
 */
public final class ErrorContentLambda implements Function2<Composer, Integer, Unit> {
    public final LoadedState error;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final int changedFlags;
    public final int kind;

    public ErrorContentLambda(LoadedState error, Function0 onCancel, Function0 onRetry, int changedFlags, int kind) {
        this.error = error;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // Bit 0 is forced on, as in Compose restart lambdas; the incoming changed value is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        b_2.n(this.error, this.onCancel, this.onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}
