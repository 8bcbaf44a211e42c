package images

/**
 * The product image list's names for two upload states of a product image (jalderel.form.ProductImage.uploadStatus):
 * Saved = an image already saved on the product (loaded with the product, UploadBadge), ImportFailureEffect = an image
 * whose upload is running (jalderel.form.Uploading; the list draws a spinner over it).
 */
typealias Saved = com.garbenia.scanner.features.addproduct.ui.model.UploadBadge

typealias ImportFailureEffect = jalderel.form.Uploading
