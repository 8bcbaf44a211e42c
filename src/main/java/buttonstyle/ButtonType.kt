package buttonstyle

/** The button styles under the name these screens import (one set: app.ui.button.ButtonType). */
typealias ButtonType = app.ui.button.ButtonType
