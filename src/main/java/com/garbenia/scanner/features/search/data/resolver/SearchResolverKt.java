/*
 * Returns a cold Flow whose block, built from the request and query, runs on each collection
 * rather than when resolve is called.
 */
package com.garbenia.scanner.features.search.data.resolver;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.search.request.ReceivingSearchRequest;

public final class SearchResolverKt {
    public static Flow resolve(String query, ReceivingSearchRequest request) {
        return FlowKt.flow(new ReceivingFragmentSearchResolver$resolve$2(request, query, null));
    }
}
