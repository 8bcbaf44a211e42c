package fulfillment

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import com.mitenex.apollogql.type.PicklistType
import submitstate.SubmitState

/** The picklist model under the name the overview imports. */
typealias Fulfillment = app.fulfillment.Fulfillment

/** A picklist's type, as the complete screen shows it. */
typealias FulfillmentType = PicklistType

/** The type named [name]; a name the schema does not know is UNKNOWN__ (as "Uninitialised" before loading). */
fun NamedFulfillmentType(name: String): FulfillmentType = PicklistType.fromRawValue(name)

/** A submit button at rest. */
object FulfillmentIdle : SubmitState()

/** A submit that failed with [error]. */
data class FulfillmentError(val error: ScanEvent) : submitstate.Failed(error)

/** The stages a completed picklist can end in: Packing (shipped orders), else picked up. */
object FulfillmentStage {
    val Packing: FulfillmentType get() = NamedFulfillmentType("SHIPPING")
}
