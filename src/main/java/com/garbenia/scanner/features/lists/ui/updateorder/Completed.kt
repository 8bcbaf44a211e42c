/*
 * Data-class value pairing a count with an order number, extending c_2.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import org.slf4j.helpers.c_2

data class Completed(
    val count: Int,
    val orderNumber: String,
) : c_2()
