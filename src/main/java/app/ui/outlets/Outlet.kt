package app.ui.outlets

/** The app's outlet (name, id, …) under the package the shared rows import it from. */
typealias Outlet = com.garbenia.scanner.features.outlets.data.local.model.Outlet
