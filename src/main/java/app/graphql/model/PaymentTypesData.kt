package app.graphql.model

/** The data of the PaymentTypes query. */
data class PaymentTypesData(val paymentTypes: PaymentTypesConnection?) : l2.P_2
