package app.components

/** Firebase components' Dependency under the app's name. */
typealias Dependency = com.google.firebase.components.Dependency
