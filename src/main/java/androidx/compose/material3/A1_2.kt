package androidx.compose.material3

// Shrunk name of SnackbarHostState (the state a snackbar host shows and a prompt posts to).
typealias A1_2 = SnackbarHostState
