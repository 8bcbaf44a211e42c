/*
 * Answers a yes/no question about a PagerState. Variant 0 returns whether j() is above zero, and
 * any other variant returns whether j() is below l() minus one. For example, with l() = 5 the
 * second check is true for j() from 0 to 3.
 */
package com.mitenex.lightbox.ui.standard;

import kotlin.jvm.functions.Function0;

public final class PagerScrollLambda implements Function0 {

    public final androidx.compose.foundation.pager.PagerState pagerState;

    public final int variant;

    public PagerScrollLambda(androidx.compose.foundation.pager.PagerState pagerState, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.pagerState.j() > 0);
            default:
                androidx.compose.foundation.pager.PagerState state = this.pagerState;
                return Boolean.valueOf(state.j() < state.l() - 1);
        }
    }
}
