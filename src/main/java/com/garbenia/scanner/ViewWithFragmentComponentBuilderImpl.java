/*
 * Hands Hilt a view-in-fragment component; each build makes a new ViewComponentImpl.
 */
package com.garbenia.scanner;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builds the (empty) component of a view inside a fragment. */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        // The view is ignored; returning this keeps the builder chain going.
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        return new ViewComponentImpl();
    }
}
