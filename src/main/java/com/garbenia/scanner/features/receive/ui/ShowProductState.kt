/*
 * An AddProductDialogState variant that holds one ReceiveProductFragment as its product.
 */
package com.garbenia.scanner.features.receive.ui

import app.inventory.ReceiveProductFragment

class ShowProductState(val product: ReceiveProductFragment) : AddProductDialogState
