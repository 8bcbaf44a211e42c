package j5

import android.graphics.Rect
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * ML Kit's detected barcode (com.google.mlkit.vision.barcode.common.Barcode) under the shrunk name the app's code reads
 * (the scanner's selection state, the location picker; `barcodes.DetectedBarcode` names the same class). [a] is its
 * source, as ML Kit's Barcode keeps it: [Source.a] tells which parcel [Source.b] is (0: the bundled detector's zzyb,
 * otherwise the vision parcel zzu), [Source.a] () is the format and [Source.b] () the display value.
 */
open class a_2(@JvmField val a: Source, val boundingBox: Rect?) {

    /** The app's barcode over a barcode the served ML Kit detected. */
    constructor(barcode: Barcode) : this(Source(barcode), barcode.boundingBox)

    /** The source, under the name the scanner's frame handling reads its raw value through. */
    val barcode: Source get() = a

    class Source(@JvmField val a: Int, @JvmField val b: Any, private val format: Int, private val displayValue: String?) {

        /**
         * The served ML Kit keeps a barcode's parcel private; the app's code reads the raw value from zzu.zzc (its
         * ML Kit version's raw-value field), so the vision parcel made here carries it there, with the format in zza.
         */
        constructor(barcode: Barcode) : this(
            1,
            zzu().also {
                it.zza = barcode.format
                it.zzb = barcode.rawValue
                it.zzc = barcode.rawValue
                it.zzo = barcode.rawBytes
            },
            barcode.format,
            barcode.displayValue,
        )

        /** The barcode's format (ML Kit's FORMAT_* value). */
        fun a(): Int = format

        /** The barcode's display value. */
        fun b(): String? = displayValue

        /** The raw value, read from the parcel as the location picker reads it. */
        fun rawValue(): String? = when (a) {
            0 -> (b as zzyb).zzl()
            else -> (b as zzu).zzc
        }
    }
}
