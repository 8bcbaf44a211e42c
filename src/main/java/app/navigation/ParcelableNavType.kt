/*
 * A NavType that carries a Parcelable argument: in a Bundle it is stored as a Parcelable, and in a
 * route string it travels as JSON through the given serializer. The false passed to NavType
 * disallows null values.
 */
package app.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class ParcelableNavType<K : Parcelable>(
    private val type: Class<K>,
    private val serializer: KSerializer<K>
) : NavType<K>(false) {

    override fun put(bundle: Bundle, key: String, value: K) {
        bundle.putParcelable(key, value)
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): K? {
        // From API 33 the typed getParcelable is used; older versions use the untyped, deprecated
        // one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, type) as K
        } else {
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): K =
        Json.decodeFromString(serializer, value)

    override fun serializeAsValue(value: K): String = Json.encodeToString(serializer, value)

    override val name: String = type.name
}
