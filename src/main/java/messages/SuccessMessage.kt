package messages

/** A success message: its string resource, formatted with one argument. */
data class SuccessMessage(val textRes: Int)
