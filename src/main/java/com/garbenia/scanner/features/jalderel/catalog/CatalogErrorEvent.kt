package com.garbenia.scanner.features.jalderel.catalog

/** An error the catalog import met, handed to the screen through the view model's emitEvent. */
enum class CatalogErrorEvent {
    /** The backend could not be reached. */
    NETWORK_ERROR,

    /** The backend did not generate one SKU for each variant that lacked one. */
    SKU_GENERATION_FAILED,
}

/** A variant's first code is empty: the import stops before anything is sent. */
object DuplicateFamilyError
