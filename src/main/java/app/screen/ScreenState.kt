package app.screen

/** A screen's shown state, as the back-button screen tests for one being present. */
abstract class ScreenState
