package pricing

/** A price value typed into the pricing card: supply price, markup or retail price. */
abstract class Value
