package com.garbenia.scanner.features.consignments.base.ui.items

import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel

/** The receiving scanner's variant picker choice, by [kind] (3): the products picked join the order. */
class ItemCallbacks(val viewModel: ReceivingViewModel, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(picked: Any?) = viewModel.selectVariants(picked as List<ReceiveProductFragment>)
}

/** The receiving scanner's variant picker closing, by [kind] (4): nothing is added and scanning resumes. */
class ItemActions(val viewModel: ReceivingViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dismissVariantPicker()
}
