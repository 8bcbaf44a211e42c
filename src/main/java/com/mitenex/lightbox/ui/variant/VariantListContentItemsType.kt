package com.mitenex.lightbox.ui.variant

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Default content type for list items: none.
 */
object VariantListContentItemsType : Lambda<Void?>(1), Function1<Any?, Void?> {
    /**
     * Returning null gives every item the same, untyped content type.
     */
    override fun invoke(item: Any?): Void? {
        return null
    }
}
