package apptheme

/** The app theme under the package the sales-history screens import it from. */
typealias AppTheme = theme.AppTheme
