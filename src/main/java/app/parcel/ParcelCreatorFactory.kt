/*
 * Rebuilds the add-SKU results from a Parcel, choosing by kind: 8 gives ExistingProduct and any
 * other value gives NewProduct, and both methods branch on the same test.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.addproduct.serializer.ExistingProduct
import app.addproduct.serializer.NewProduct
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource
import java.math.BigDecimal

/**
 * [Parcelable.Creator] of the add-SKU results, by [kind] (8 [ExistingProduct], 9 [NewProduct]); each reads its
 * fields in the order its writeToParcel writes them.
 */
class ParcelCreatorFactory(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The element type follows the same kind test, so the array matches what createFromParcel
     * returns.
     */
    override fun newArray(size: Int): Array<Any?> =
        if (kind == 8) arrayOfNulls<ExistingProduct>(size) as Array<Any?> else arrayOfNulls<NewProduct>(size) as Array<Any?>

    override fun createFromParcel(source: Parcel): Any =
        if (kind == 8) {
            // Reads follow the write order; a null string fails at !!, and an unknown source name
            // makes valueOf throw.
            ExistingProduct(
                productId = source.readString()!!,
                productName = source.readString()!!,
                newSku = source.readString()!!,
                isVariant = source.readInt() != 0,
                source = ReconcileSkuProductSource.valueOf(source.readString()!!),
            )
        } else {
            // supplyPrice, a nullable serializable, sits between productName and newSku.
            NewProduct(
                productId = source.readString()!!,
                productName = source.readString()!!,
                supplyPrice = source.readSerializable() as BigDecimal?,
                newSku = source.readString()!!,
                isVariant = source.readInt() != 0,
                source = ReconcileSkuProductSource.valueOf(source.readString()!!),
            )
        }
}
