/*
 * Builds view-scoped Hilt components. view() stores the view after a null check, and build returns
 * a new ViewComponentImpl that takes no inputs.
 */
package com.garbenia.scanner;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** A merged builder class; kind 25 builds the (empty) view component of a view. */
public final class FeaturesSyncer implements ViewComponentBuilder {
    public final int kind;
    public View view;

    public FeaturesSyncer(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // A null view throws here. build itself checks nothing, so it succeeds even if view was
        // never called.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ViewComponentImpl();
    }
}
