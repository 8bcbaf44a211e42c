package inventory.report

import android.os.Parcel
import android.os.Parcelable
import inventory.report.EntryParcelCreator as ParcelCreator

/**
 * Lightbox product type of a composite product.
 */
object HiddenEntry : ParcelableModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HiddenEntry> = ParcelCreator(3) as Parcelable.Creator<HiddenEntry>
}
