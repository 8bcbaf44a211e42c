package com.garbenia.scanner.features.jalderel.catalog

/** Where a catalog import stands: idle, running (isLoading) or failed. */
sealed class CatalogImportState(val isLoading: Boolean)

/** No import running. */
object CatalogImportIdle : CatalogImportState(false)

/** An import is running. */
object ImportLoadingState : CatalogImportState(true)

/** The last import failed. */
object ImportErrorState : CatalogImportState(false)

/** No import running, under the name the SKU generation gives it. */
val ImportIdleState: CatalogImportState get() = CatalogImportIdle
