package app.graphql.response

/** Why a purchase order could not be created. */
sealed class PurchaseOrderError

/** The order has no products. */
object EmptyOrderError : PurchaseOrderError()

/** The backend refused or could not be reached. */
object SubmitStatus : PurchaseOrderError()
