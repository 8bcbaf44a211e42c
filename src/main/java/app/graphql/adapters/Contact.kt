package app.graphql.adapters

/** A picklist customer's contact: the e-mail address, when there is one. */
data class Contact(val email: String?)
