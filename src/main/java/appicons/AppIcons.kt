package appicons

/** The app icons under the name the sales-history screens import. */
typealias AppIcons = icons.AppIcons
