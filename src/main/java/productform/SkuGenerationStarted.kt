package productform

/** The form's event that a SKU is being generated for the new product, before it is saved (GenerateSkuFunction). */
object SkuGenerationStarted
