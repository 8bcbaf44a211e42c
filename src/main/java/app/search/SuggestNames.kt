package app.search

// The Suggest operation's types under the names its adapters and SearchRepository use.

/** The Suggest operation's data (its adapter calls it SuggestData). */
typealias SuggestData = Data

/** One suggestion with its result type (SuggestResult in the adapters, SuggestItem in SearchRepository). */
typealias SuggestResult = Suggest

typealias SuggestItem = Suggest

typealias CustomerGroup2 = CustomerGroup
