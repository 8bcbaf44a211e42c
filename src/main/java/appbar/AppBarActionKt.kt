package appbar

/** The app bar text action under the file-class name compiled-shape screens call it by. */
typealias AppBarActionKt = AppBarActions
