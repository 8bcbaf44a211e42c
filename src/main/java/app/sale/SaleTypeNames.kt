package app.sale

// The same selections under the names other adapters of the sale fragments give them.

/** A sale channel (storeURL, channelType, metadata, paymentTypeID, name). */
typealias Channel3 = Channel2

/** A payment's type (id, typeID, name, nameChangedByUser, config). */
typealias PaymentType3 = PaymentType4
