package submitstate

/** The state of a fulfilment submit button: at rest, running, or failed. */
abstract class SubmitState

/** The submit is running. */
object Loading : SubmitState()

object SubmitStatus {
    val Idle: SubmitState get() = fulfillment.FulfillmentIdle
}
