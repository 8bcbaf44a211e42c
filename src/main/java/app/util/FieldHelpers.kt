package app.util

/** The field helpers, as files import them from this package. */
typealias FieldHelpers = app.helpers.FieldHelpers
