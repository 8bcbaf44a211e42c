package typography

/** The text levels in compiled shape under the name these screens import (one set: app.ui.text.Texts). */
typealias Texts = app.ui.text.Texts
