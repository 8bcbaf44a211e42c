/*
 * A no-argument MainActivity action: kind 0 asks the main view model to sync everything, and any
 * other kind sets its isBusy flow to false.
 */
package com.garbenia.scanner

class MainActionLambda(
    val activity: MainActivity,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val activity = activity
        when (kind) {
            0 -> activity.mainViewModel.syncAll()
            else -> {
                val viewModel = activity.mainViewModel
                var previousValue: Boolean
                // Reads the flow and calls compareAndSet in a loop until the write succeeds, so
                // isBusy ends false even if another writer changes it in between.
                do {
                    val stateFlow = viewModel.isBusy
                    previousValue = stateFlow.value
                } while (
                    !stateFlow.compareAndSet(
                        expect = previousValue,
                        update = false
                    )
                )
            }
        }
        return
    }
}
