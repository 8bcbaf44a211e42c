package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.VariantProduct

// Default content type for variant list items: none.
private object NullContentTypeVariant : (VariantProduct) -> Any? {
    /**
     * Returning null gives every variant item the same content type.
     */
    override fun invoke(product: VariantProduct): Any? = null
}
