package checks

/** The argument and state checks under the name these files import. */
typealias Checks = Preconditions
