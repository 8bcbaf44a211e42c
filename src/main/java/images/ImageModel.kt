package images

/** The image a product thumbnail shows: its URL, none when null. */
data class ImageModel(val url: String?)
