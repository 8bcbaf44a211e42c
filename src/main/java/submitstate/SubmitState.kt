package submitstate

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import fulfillment.FulfillmentType
import fulfillment.NamedFulfillmentType

/** The state of a fulfilment submit button: at rest, running, done or failed. */
abstract class SubmitState

/** The submit is running. */
object Loading : SubmitState()

/** The submit went through. */
object Succeeded : SubmitState()

/** The submit failed; [dialog] is what the screen shows for it. */
open class Failed(val dialog: ScanEvent) : SubmitState()

object SubmitStatus {
    val Idle: SubmitState get() = fulfillment.FulfillmentIdle
    val Success: SubmitState get() = Succeeded
}

/**
 * The picklist type whose secondary complete button ("Mark as picked up") submits through the view model, which logs
 * mark_as_picked_up: the pick-up type, spelt as the schema's FulfilmentType.PICK_UP that c_2.a0 maps it to.
 */
val NewFulfillmentType: FulfillmentType get() = NamedFulfillmentType("PICK_UP")
