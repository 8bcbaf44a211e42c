/*
 * Carries an existing product's data across a Parcel as an AddProductData subtype. writeToParcel
 * writes five values in a fixed order: three strings, isVariant as 1 or 0, and source by its enum
 * name. The creator built from ParcelCreatorFactory with argument 8 has to read them back in that
 * same order.
 */
package app.addproduct.serializer

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource

data class ExistingProduct(
	val productId:     String,
	val productName:   String,
	val newSku:        String,
	val isVariant:     Boolean,
	val source:        ReconcileSkuProductSource,
): AddProductData()
{
	override fun describeContents():      Int  = 0
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeString(productId    )
		dest.writeString(productName  )
		dest.writeString(newSku       )
		dest.writeInt   (if (isVariant) 1 else 0)
		// The constant's name is written, not its ordinal, so the reading side has to resolve it
		// by name.
		dest.writeString(source.name  )
	}

	companion object
	{
		// Shared creator; the argument selects the type it builds.
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<ExistingProduct> =
			ParcelCreatorFactory(8) as Parcelable.Creator<ExistingProduct>
	}
}
