package app.addproduct.serializer

import android.os.Parcelable

/** The product an added SKU was joined to, as the add-SKU screen hands it back: a new or an existing product. */
sealed class AddProductData : Parcelable
