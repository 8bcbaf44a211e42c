package upload

/** The upload state of a product image. */
abstract class BadgeList
