/*
 * Handles a SKU string in one of two ways, chosen by which public constructor built it. Both calls
 * i on lookupState with null, but they do so in opposite order relative to onResult.
 */
package com.garbenia.scanner.features.scanner

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import androidx.lifecycle.i

internal class SkuLookupCallback private constructor(private val kind: Int, private val viewModel: SkuLookupViewModel, private val onResult: Function1<Any?, Unit>) : Function1<String, Unit> {

    /**
     * This constructor sets kind 1: lookupState is cleared first, then onResult receives the raw
     * string.
     */
    constructor(viewModel: SkuLookupViewModel, onResult: Function1<Any?, Unit>) : this(1, viewModel, onResult)

    /**
     * The swapped argument order sets kind 0: onResult receives add-product navigation params with
     * the string as the only SKU, and lookupState is cleared afterwards.
     */
    constructor(onResult: Function1<Any?, Unit>, viewModel: SkuLookupViewModel) : this(0, viewModel, onResult)

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val standardParams = AddEditNavParams.Add.Standard(
                    AddNewProductParams(
                        sku = listOf(p1),
                        entryPoint = AddProductEntryPoint.SCAN,
                        origin = Origin.PRODUCTS,
                    ),
                )
                onResult(standardParams)
                viewModel.lookupState.i(null)
            }
            else -> {
                viewModel.lookupState.i(null)
                onResult(p1)
            }
        }
    }


}
