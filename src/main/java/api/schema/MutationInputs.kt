/*
 * Gathers, in one companion object, argument descriptors, argument definitions and the root
 * "Mutation" DecimalType under fixed field names. Descriptors come from
 * ArgumentDescriptors.newDescriptor with three strings or newDescriptorWithName with five. Several
 * fields pass identical strings, so the strings alone don't tell which field a caller means; the
 * field name does. Every value is built once, in declaration order, when the companion
 * initializes. The private constructor leaves the companion as the only way in.
 */
package api.schema

import arguments.ArgumentDescriptors
import types.DecimalType

abstract class MutationInputs private constructor() {
  companion object {
    /**
     * Takes the same strings as secondInputVariable, thirdInputVariable, fourthInputVariable and
     * sixthInputVariable, so editing one call's strings leaves the others unchanged.
     */
    val inputVariable = ArgumentDescriptors.newDescriptor("input", "name", "input")

    val applicationIdVariable =
      ArgumentDescriptors.newDescriptorWithName("applicationID", "name", "input", "name", "input")

    val secondInputVariable = ArgumentDescriptors.newDescriptor("input", "name", "input")

    val thirdInputVariable = ArgumentDescriptors.newDescriptor("input", "name", "input")

    val fourthInputVariable = ArgumentDescriptors.newDescriptor("input", "name", "input")

    /**
     * Here the repeated pair is "customer" rather than the leading name "customerIDs".
     */
    val customerIdsVariable =
      ArgumentDescriptors.newDescriptorWithName("customerIDs", "name", "customer", "name", "customer")

    val fulfilmentTypeVariable =
      ArgumentDescriptors.newDescriptorWithName("fulfilmentType", "name", "input", "name", "input")

    val picklistIdVariable = ArgumentDescriptors.newDescriptor("picklistID", "name", "picklistID")

    val picklistFulfilmentTypeVariable =
      ArgumentDescriptors.newDescriptor("fulfilmentType", "name", "fulfilmentType")

    val fifthInputVariable = ArgumentDescriptors.newDescriptorWithName("input", "name", "input", "name", "input")

    val reassignmentsVariable =
      ArgumentDescriptors.newDescriptorWithName("reassignments", "name", "outletID", "name", "outletID")

    val purchaseOrderInputVariable =
      ArgumentDescriptors.newDescriptorWithName("input", "name", "input", "name", "input")

    /**
     * The leading name "invoiceDate" differs from the "purchaseOrderID" pair that follows it.
     */
    val invoiceDateVariable =
      ArgumentDescriptors.newDescriptorWithName("invoiceDate", "name", "purchaseOrderID", "name", "purchaseOrderID")

    val lineItemsVariable = ArgumentDescriptors.newDescriptor("lineItems", "name", "lineItems")

    val purchaseOrderIdVariable = ArgumentDescriptors.newDescriptor("purchaseOrderID", "name", "purchaseOrderID")

    val purchaseOrderLineItemsVariable = ArgumentDescriptors.newDescriptor("lineItems", "name", "lineItems")

    @JvmField val quoteIdVariable = ArgumentDescriptors.newDescriptorWithName("quoteId", "name", "saleID", "name", "saleID")

    val sixthInputVariable = ArgumentDescriptors.newDescriptor("input", "name", "input")

    /**
     * The leading name "input" differs from the "braroLin" pair that follows it.
     */
    val braroLinVariable =
      ArgumentDescriptors.newDescriptorWithName("input", "name", "braroLin", "name", "braroLin")

    val stockTransferVariable = ArgumentDescriptors.newDescriptor("stockTransfer", "name", "stockTransfer")

    /**
     * The leading name "stockTransfer" is paired with "stockTransferID", whereas
     * stockTransferIdVariable repeats "stockTransferID" in all three of its strings.
     */
    val firstStockTransferIdVariable =
      ArgumentDescriptors.newDescriptorWithName("stockTransfer", "name", "stockTransferID", "name", "stockTransferID")

    val stockTransferLineItemsVariable = ArgumentDescriptors.newDescriptor("lineItems", "name", "lineItems")

    val stockTransferIdVariable = ArgumentDescriptors.newDescriptor("stockTransferID", "name", "stockTransferID")

    val secondStockTransferLineItemsVariable = ArgumentDescriptors.newDescriptor("lineItems", "name", "lineItems")

    /**
     * The leading name "status" is paired with "id".
     */
    val statusIdVariable = ArgumentDescriptors.newDescriptorWithName("status", "name", "id", "name", "id")

    val mutationType = DecimalType("Mutation", emptyList(), emptyList(), emptyList())

    // Argument definitions the operations read under these names.
    val createProductFromLspcV2Input = app.codewords.ArgumentDefinition("input", 2)
    val createPurchaseOrderLineItemsId = app.codewords.ArgumentDefinition("purchaseOrderID", 2)
    val createPurchaseOrderLineItemsLineItems = app.codewords.ArgumentDefinition("lineItems", 2)
    val createStockTransferLineItemsId = app.codewords.ArgumentDefinition("stockTransferID", 2)
    val createStockTransferLineItemsLineItems = app.codewords.ArgumentDefinition("lineItems", 2)
    val fulfilmentTypeVariableI = app.codewords.ArgumentDefinition("fulfilmentType", 2)
    @JvmField val inputVariableR = app.codewords.ArgumentDefinition("input", 2)
    /**
     * Despite its name, this reads the "input" argument, not "purchaseOrderID".
     */
    val purchaseOrderSendId = app.codewords.ArgumentDefinition("input", 2)

    // The root mutation type.
    val type = mutationType
  }
}
