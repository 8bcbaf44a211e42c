package app.graphql.model

/** One page of payment types. */
data class PaymentTypesConnection(val paymentTypes: List<PaymentType>, val pageInfo: PageInfo)
