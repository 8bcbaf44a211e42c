package salesfilters

/** A user or customer offered by a sales filter's search (what its results list). */
typealias FilterOption = models.EntityRef
