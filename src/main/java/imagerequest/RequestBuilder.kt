package imagerequest

import android.content.Context
import coil.request.ImageRequest

/**
 * Coil's ImageRequest.Builder as the compiled code drives it: the data set as a field, then configure() (the
 * crossfade the app's images fade in with) and build().
 */
class RequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** What to load: the image's URL. */
    @JvmField
    var data: Any? = null

    fun configure(): RequestBuilder {
        builder.crossfade(true)
        return this
    }

    fun build(): ImageRequest = builder.data(data).build()
}
