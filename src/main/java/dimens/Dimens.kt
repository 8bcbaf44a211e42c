package dimens

/** The app's spacing and size steps under the name the screens import (one set: app.ui.theme.AppDimens). */
typealias Dimens = app.ui.theme.AppDimens
