/*
 * Function object that takes any item and always returns null.
 */
package com.mitenex.lightbox.ui.standard

class ProductDetailsItems1 : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
