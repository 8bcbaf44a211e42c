/*
 * Carries a new product's data across a Parcel as an AddProductData subtype, including an optional
 * supply price. writeToParcel writes six values in a fixed order, and the creator built from
 * ParcelCreatorFactory with argument 9 has to read them back in that same order.
 */
package app.addproduct.serializer

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource
import java.math.BigDecimal

data class NewProduct(
	val productId:     String,
	val productName:   String,
	val supplyPrice:   BigDecimal?,
	val newSku:        String,
	val isVariant:     Boolean,
	val source:        ReconcileSkuProductSource,
): AddProductData()
{
	override fun describeContents():      Int  = 0
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeString      (productId             )
		dest.writeString      (productName           )
		// supplyPrice may be null. It is written as a Serializable, so the BigDecimal keeps its
		// exact value and scale.
		dest.writeSerializable(supplyPrice           )
		dest.writeString      (newSku                )
		// true is stored as 1 and false as 0.
		dest.writeInt         (if (isVariant) 1 else 0)
		dest.writeString      (source.name           )
	}

	companion object
	{
		// Shared creator; the argument selects the type it builds.
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<NewProduct> =
			ParcelCreatorFactory(9) as Parcelable.Creator<NewProduct>
	}
}
