package app.saleshistory.config

/** The sales history page's context (what SalesHistoryScreen shows a page of), under the name the restart lambda uses. */
typealias SalesHistoryConfig = com.mitenex.saleshistory.DetailsContext
