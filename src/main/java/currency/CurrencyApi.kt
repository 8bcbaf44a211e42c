package currency

// The retailer's tax and currency service (tax.TaxApi) under the name the graph gives it.
typealias CurrencyApi = tax.TaxApi
