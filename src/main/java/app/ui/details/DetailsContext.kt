package app.ui.details

/** The sales history context (session, endpoint, currency, permission) under the name the restart lambda reads. */
typealias DetailsContext = com.mitenex.saleshistory.DetailsContext
