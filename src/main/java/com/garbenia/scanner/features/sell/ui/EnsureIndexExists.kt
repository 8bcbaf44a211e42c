package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.search.data.SearchRepository

/**
 * Called when a session starts selling. Product search here runs on the retail backend's index (GraphQL
 * ProductSearch and Suggest), so there is no local index to build: the call only has to return.
 */
internal suspend fun SearchRepository.ensureIndexExists() = Unit
