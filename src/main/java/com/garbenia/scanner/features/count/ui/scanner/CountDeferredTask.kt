/*
 * Runs one CountViewModel action per callbackId: 0 finishes the consignment, 1 and 2 dismiss the
 * dialog, and 5 sets isSaving to false. Ids 3, 4, 6 and any other id clear the error dialog.
 */
package com.garbenia.scanner.features.count.ui.scanner

// View model actions, selected by callbackId.
class CountDeferredTask(
    val countViewModel: CountViewModel,
    val callbackId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.callbackId) {
            0 -> countViewModel.finishConsignment()
            1 -> countViewModel.dismissDialog()
            2 -> countViewModel.dismissDialog()
            3 -> countViewModel.clearErrorDialog()
            4 -> countViewModel.clearErrorDialog()
            5 -> countViewModel.isSaving.value = false
            6 -> countViewModel.clearErrorDialog()
            else -> countViewModel.clearErrorDialog()
        }
    }
}
