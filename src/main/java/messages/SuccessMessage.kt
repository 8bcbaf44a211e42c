package messages

/** A success message (its string resource, formatted with one argument): the banner kinds of app.menu. */
typealias SuccessMessage = app.menu.ActionFailureState
