package model

/** The picklist model under the name the scan state builder imports. */
typealias Fulfillment = app.fulfillment.Fulfillment
