/*
 * Captures two int ids, the caller's changed bits and two Function0 callbacks, and on invoke
 * replays a b_2.b call with them.
 */
package com.mitenex.lightbox.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.datadog.android.log.internal.logger.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoActionLambda implements Function2<Composer, Integer, Unit> {
    public final int subtitleRes;
    public final int changedFlags;
    public final Function0 onSecondary;
    public final int titleRes;
    public final Function0 onPrimary;

    public TwoActionLambda(int titleRes, int subtitleRes, int changedFlags, Function0 onPrimary, Function0 onSecondary) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // b_2.b takes the computed flags third, before the Composer, and the two callbacks last.
        // For changedFlags 4 it receives updateChangedFlags(5).
        b_2.b(this.titleRes, this.subtitleRes, flags, composer, this.onPrimary, this.onSecondary);
        return Unit.INSTANCE;
    }
}
