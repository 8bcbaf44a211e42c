package sale

/** A payment on a sale as the sale query returns it (app.sale.Payment), as the sale's details list them. */
typealias SalesPayment = app.sale.Payment
