package host

/** The lightbox's callback holder around its activity (analytics of inventory and pricing views) under the name the window content builds it by. */
typealias ActivityHost = app.bridge.ObjectWrapper
