/*
 * Carries a ReceiveProductFragment as an Optional2 subtype, with data-class equality and copy.
 */
package com.garbenia.scanner.features.receive.ui

import app.inventory.ReceiveProductFragment
import result.Optional2

public data class SkuNotInConsignment(val product: ReceiveProductFragment) :
    Optional2()
