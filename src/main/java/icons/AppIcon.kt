package icons

/** An app icon: a drawable resource. */
typealias AppIcon = app.menu.MenuIcon
