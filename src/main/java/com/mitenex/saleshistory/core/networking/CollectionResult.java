/*
 * Base for collection results; its constructor fills both final fields with empty Kotlin
 * collections, so EmptyCollectionResult, PartialResult and SuccessResult, which add nothing, hold
 * no items and no metadata.
 */
package com.mitenex.saleshistory.core.networking;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import errors.ApiError;

public abstract class CollectionResult extends ApiResult {
    public final List items;
    public final Map metadata;

    public CollectionResult() {
        List list = CollectionsKt.emptyList();
        Map map = MapsKt.emptyMap();

        this.items = list;
        this.metadata = map;
        if (list != null) {
            ApiError apiError = (ApiError) CollectionsKt.firstOrNull(list);
        }
    }
}
