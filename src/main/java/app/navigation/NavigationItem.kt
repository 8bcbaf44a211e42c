/*
 * Holds one navigation menu entry, made of its route, title and drawable numbers and a badge flag.
 * It is Parcelable, so it can travel in bundles. Equality, hashing and the text form all use the
 * same four fields.
 */
package app.navigation

import android.os.Parcel
import android.os.Parcelable
import f2.ParcelCreatorFactory

data class NavigationItem(
    val route: String,
    val title: Int,
    val drawable: Int,
    val hasBadge: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationItem) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (drawable != other.drawable) {
            return false
        }
        if (route != other.route) {
            return false
        }
        return hasBadge == other.hasBadge
    }

    override fun hashCode(): Int {
        // Example: drawable 2, title 1, route "a" and no badge give ((2 + 31) * 31 + 97) * 31 +
        // 1237 = 35957.
        return ((drawable + (31 * title.hashCode())) * 31 + route.hashCode()) * 31 + hasBadge.hashCode()
    }

    override fun toString(): String {
        return "NavigationItem(title=" + title + ", drawable=" + drawable + ", route=" + route + ", hasBadge=" + this.hasBadge + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the title, drawable, route and then the badge as 1 or 0. The creator must read
        // the fields in this same order, which differs from the constructor order.
        dest.writeInt(title)
        dest.writeInt(drawable)
        dest.writeString(route)
        dest.writeInt(if (hasBadge) 1 else 0)
    }


    companion object {

        /**
         * Android looks up this static field by name to rebuild items from a parcel. JvmField
         * exposes it as a plain static field.
         */
        @JvmField

        val CREATOR: Parcelable.Creator<NavigationItem> = ParcelCreatorFactory(3)
    }
}
