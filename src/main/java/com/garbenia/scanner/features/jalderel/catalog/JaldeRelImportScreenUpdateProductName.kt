/*
 * Wraps `updateProductName` as a `(String) -> Unit` that casts its receiver to the view model on
 * each call.
 */
package com.garbenia.scanner.features.jalderel.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JaldeRelImportScreenUpdateProductName(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    JaldeRelImportViewModel::class.java,
    "updateProductName",
    "updateProductName(Ljava/lang/String;)V",
    0,
),
    (String) -> Unit {
    override fun invoke(p: String) {
        (this.receiver as JaldeRelImportViewModel).updateProductName(p)
    }
}
