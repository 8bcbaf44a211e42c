package f2

import android.os.Parcel
import android.os.Parcelable
import app.navigation.NavigationItem

/** Parcel creator chosen by [kind]; kind 3 reads a NavigationItem in the order it writes itself. */
class ParcelCreatorFactory(private val kind: Int) : Parcelable.Creator<NavigationItem> {
    override fun createFromParcel(source: Parcel): NavigationItem {
        val title = source.readInt()
        val drawable = source.readInt()
        val route = source.readString()!!
        return NavigationItem(route, title, drawable, source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<NavigationItem?> = arrayOfNulls(size)
}
