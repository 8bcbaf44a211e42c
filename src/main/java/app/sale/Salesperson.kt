package app.sale

/**
 * Holds an id and name, plus optional email and images.
 */
data class Salesperson(
  val id: String,
  val displayName: String,
  val email: String?,
  val imageSource: String?,
  val images: Images3?,
)
