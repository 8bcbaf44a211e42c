package preconditions

/** The argument and state checks under the name these files import. */
typealias Preconditions = checks.Preconditions
