package picklist

/** The picklist model under the name the scan screens import. */
typealias Fulfillment = app.fulfillment.Fulfillment
