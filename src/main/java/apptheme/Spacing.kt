package apptheme

/** The app's spacing and size steps under the name the screens import (one set: app.ui.theme.AppDimens). */
typealias Spacing = app.ui.theme.AppDimens
