package inventory.report

import android.os.Parcel
import android.os.Parcelable
import com.mitenex.lightbox.data.domain.EntryType

/**
 * [Parcelable.Creator] of the lightbox entry parcels, by [kind] as app.parcel.ParcelCreator numbers them
 * (3 [HiddenEntry], 4 [NoEntry], 5 [EntryTypeParcel]). ParcelCreator, which merges these with library kinds
 * whose classes cannot be reached, is left out of the build (README); these three kinds read the same way.
 */
class EntryParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        3 -> arrayOfNulls<HiddenEntry>(size) as Array<Any?>
        4 -> arrayOfNulls<NoEntry>(size) as Array<Any?>
        else -> arrayOfNulls<EntryTypeParcel>(size) as Array<Any?>
    }

    override fun createFromParcel(_in: Parcel): Any = when (kind) {
        3 -> {
            _in.readInt()
            HiddenEntry
        }
        4 -> {
            _in.readInt()
            NoEntry
        }
        else -> EntryTypeParcel(EntryType.valueOf(_in.readString()!!), _in.readString()!!)
    }
}
