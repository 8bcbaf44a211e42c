/*
 * Wraps an entry type and an optional entry name so they can be passed through an Android Parcel,
 * writing the enum's name and then the entry name.
 */
package inventory.report

import android.os.Parcel
import android.os.Parcelable
import inventory.report.EntryParcelCreator as ParcelCreator
import com.mitenex.lightbox.data.domain.EntryType

class EntryTypeParcel(
    entryType: EntryType,
    entryName: String?,
) : ParcelableModel() {
    val entryType = entryType
    val entryName = entryName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The enum's name is written first and the nullable name second, and the creator must read
        // them back in that same order.
        dest.writeString(entryType.name)
        dest.writeString(entryName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryTypeParcel> = ParcelCreator(5) as Parcelable.Creator<EntryTypeParcel>
    }
}
