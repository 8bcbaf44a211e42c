package text

/** The text levels in compiled shape under the name these screens import (one set: app.ui.text.Texts). */
typealias AppText = app.ui.text.Texts
