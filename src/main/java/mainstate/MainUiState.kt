package mainstate

/** The main screen's state as its content reads it: whether the screen takes input. */
data class MainUiState(val isEnabled: Boolean = true)
