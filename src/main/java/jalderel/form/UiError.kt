package jalderel.form

/** The form event of a request that failed before the server answered (no connection). */
object UiError
