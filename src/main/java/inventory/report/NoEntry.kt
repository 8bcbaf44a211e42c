package inventory.report

import android.os.Parcel
import android.os.Parcelable
import inventory.report.EntryParcelCreator as ParcelCreator

/**
 * Lightbox product type of a standard product (no variant entry).
 */
object NoEntry : ParcelableModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoEntry> = ParcelCreator(4) as Parcelable.Creator<NoEntry>
}
