package editproduct

import jalderel.form.EditableProduct
import newproduct.NewProductMapper

/** The SKU rules of an edited standard product: its saved codes need no server check. */
class EditProductMapper(product: EditableProduct) : NewProductMapper(product.productCodes)
