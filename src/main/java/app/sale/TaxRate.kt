package app.sale

/** The sale tax rate (one class: TaxRate2, which prints as TaxRate). */
typealias TaxRate = TaxRate2
