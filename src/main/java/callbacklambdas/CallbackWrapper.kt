package callbacklambdas

/** The callback wrapper under the package compiled screens import it from (one class: the transfers' CallbackWrapper). */
typealias CallbackWrapper = com.garbenia.scanner.features.fulfillments.ui.transfers.CallbackWrapper
