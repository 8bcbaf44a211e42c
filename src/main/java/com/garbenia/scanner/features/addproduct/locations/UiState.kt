package com.garbenia.scanner.features.addproduct.locations

/** The bin-location calls' results: ApiResult, as a_2.u makes them from Apollo responses. */
typealias UiState<T> = app.graphql.response.ApiResult<T>
