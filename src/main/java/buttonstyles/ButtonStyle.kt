package buttonstyles

/** The button styles under the name these screens import (one set: app.ui.button.ButtonType). */
typealias ButtonStyle = app.ui.button.ButtonType
