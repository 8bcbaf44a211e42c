package items

/** A list row's key: the value its row callbacks are handed. */
class ItemKey(val value: Any?)
