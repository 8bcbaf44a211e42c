package helpers

/** The compiled-shape composition helpers (app.helpers.ComposeHelpers) under the package some screens import. */
typealias ComposeHelpers = app.helpers.ComposeHelpers
