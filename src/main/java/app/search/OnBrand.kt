package app.search

// ----------------------
// Suggestion Result Models
// ----------------------

data class OnBrand(
    val id: String,
    val name: String
)
