package base

import assignment.Optional2

/** The assignment states that carry no user name (PicklistListHeader's shared instances). */
abstract class ListHeaderBase : Optional2()
