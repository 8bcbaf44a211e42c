/*
 * A Flow that wraps an upstream flow. Each collection runs upstream through a fresh
 * FeatureEnabledCollector built from the downstream collector, the repository and the feature. No
 * state is kept between collections, so collecting twice collects upstream twice.
 */
package com.garbenia.scanner.features.features.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FeatureFlow implements Flow {
    public final Flow upstream;
    public final FeaturesRepository transform;
    public final Feature feature;

    public FeatureFlow(Flow upstream, FeaturesRepository transform, Feature feature) {
        this.upstream = upstream;
        this.transform = transform;
        this.feature = feature;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        Object collect = this.upstream.collect(new FeatureEnabledCollector(flowCollector, this.transform, this.feature), completion);
        // If upstream collection suspends, the suspension marker is returned so the caller
        // suspends too. Otherwise collection has finished and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
