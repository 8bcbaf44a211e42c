package app.model

/** The outlet a user picks (the outlets feature's stored outlet), as the inventory outlet pick hands it on. */
typealias Outlet = com.garbenia.scanner.features.outlets.data.local.model.Outlet
