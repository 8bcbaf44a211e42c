package com.garbenia.scanner;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** Builds the (empty) service component: the app injects no service. */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ViewComponentImpl();
    }
}
