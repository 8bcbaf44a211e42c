package variants

import jalderel.form.EditableProduct
import newproduct.NewProductMapper

/** The SKU rules of an edited variant product: the saved codes of every child need no server check. */
class EditChildProductMapper(product: EditableProduct) :
    NewProductMapper(product.products.flatMap { it.productCodes })
