package theme

/** The app's spacing and size steps under the name the screens import (one set: app.ui.theme.AppDimens). */
typealias Dimensions = app.ui.theme.AppDimens
