package style

/** The button styles under the name these screens import (one set: app.ui.button.ButtonType). */
typealias LightButtonStyle = app.ui.button.ButtonType
