package sale

/**
 * The image of a person on a sale ([UserDetails.image]): a picture by [Url] or an app icon by [IconResource]. The
 * first commit names this base app.ui.common2.CommonComposables (a shrinker name shared with that object, which can
 * be no class's base); UserDetails and Url import it under that name.
 */
abstract class DetailsImage

/** An icon from the app's drawables (a sales channel's logo, the deletion notice's icon). */
class IconResource(val id: Int) : DetailsImage() {
    override fun equals(other: Any?): Boolean = other is IconResource && id == other.id

    override fun hashCode(): Int = id

    override fun toString(): String = "IconResource(id=$id)"
}
