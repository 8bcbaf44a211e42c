package com.garbenia.scanner.features.jalderel.catalog

/** Where a catalog import stands, under the name compiled screen bodies read it by. */
typealias CatalogState = CatalogImportState

/** An import is running, under the name compiled screen bodies test for. */
typealias CatalogLoading = ImportLoadingState
