/*
 * Returns null as the key for every item, whatever the item is.
 */
package com.garbenia.scanner.features.receive.ui.info

object ReceiveScreenNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
