package products


/** A variant's parent product, as the add-product form takes its name from it. */
class ParentModel(val productInfo: ParentProductInfo)

/** The parent's name. */
class ParentProductInfo(val productName: String)
