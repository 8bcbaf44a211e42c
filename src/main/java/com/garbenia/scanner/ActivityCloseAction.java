/*
 * A no-argument callback whose kind, set at construction, picks its effect: kind 0 finishes the
 * target activity, and any other kind passes the product lookup route path and false to the
 * target's method i.
 */
package com.garbenia.scanner;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.ProductLookupRoute;

public final class ActivityCloseAction implements Function0 {
    public final Object $activity;
    public final int $closing$int;

    public ActivityCloseAction(Object target, int kind) {
        this.$closing$int = kind;
        this.$activity = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$closing$int) {
            case 0:
                // A null target makes kind 0 do nothing. A non-null target must be an Activity or
                // the cast throws ClassCastException.
                Activity activity = (Activity) this.$activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                String route = ProductLookupRoute.INSTANCE.path;
                ((v1.I_2) this.$activity).i(route, false);
                return Unit.INSTANCE;
        }
    }
}
