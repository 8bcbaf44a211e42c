package productform

import jalderel.form.StateHolder

/**
 * The add/edit product screen's sheet after a save: [NoneState] while none is open, else a sheet state with its
 * actions ([ScanFeedbackIdle] after a saved product, [ActionFailureState] after a failed one).
 */
interface ImageType : StateHolder {
    companion object {
        @JvmField
        val NoneState: ImageType = object : ImageType {}
    }
}

/** The product was saved: scan the next product, or add another one. */
class ScanFeedbackIdle(val onScanNext: () -> Unit, val onAddAnother: () -> Unit) : ImageType

/** The product's save failed: view the product as it stands, or send the save again. */
class ActionFailureState(val onScanNext: () -> Unit, val onRetrySave: () -> Unit) : ImageType
