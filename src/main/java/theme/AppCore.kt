package theme

/** The app's extended colours under the name the receive screens read them by (one palette: app.ui.theme). */
typealias AppCore = ExtendedTheme
