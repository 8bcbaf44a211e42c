package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.CompositeComponentProduct

// Default content type for composite component list items: none.
private object NullContentTypeComposite : (CompositeComponentProduct) -> Any? {
    /**
     * Returning null gives every component item the same content type.
     */
    override fun invoke(product: CompositeComponentProduct): Any? = null
}
