package salesfilters

/** The customer a sales history is filtered by: id, name shown, picture and contact line. */
typealias FilterCustomer = models.EntityRef
