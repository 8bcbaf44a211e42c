package buttontype

/** The app's button styles (app.ui.button.ButtonType) under the name the fulfilment complete screen imports. */
typealias ButtonType = app.ui.button.ButtonType
