/*
 * Builds the list of edit actions for saving an edited product and sends it through the view
 * model. It runs only after the form validates and while the action state is an edit state, and it
 * marks that state as loading for the duration. Changes are checked against the product held in
 * that state: name and description first, then images (reordering, uploads, removals), then
 * product codes grouped by product id. Each group is appended to the shared request list in that
 * order, and the whole list is sent with the original name and product id.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.features.products.data.remote.model.AddCodeData
import com.garbenia.scanner.features.products.data.remote.model.AddImageData
import com.garbenia.scanner.features.products.data.remote.model.EditProductAction
import com.garbenia.scanner.features.products.data.remote.model.RemoveCodeData
import com.garbenia.scanner.features.products.data.remote.model.RemoveImageData
import com.garbenia.scanner.features.products.data.remote.model.SortImageData
import com.garbenia.scanner.features.products.data.remote.model.UpdateBasicData
import com.garbenia.scanner.features.products.data.remote.model.UpdateCodeData

import kotlinx.coroutines.flow.update

import jalderel.form.EditProduct
import productform.Existing
import jalderel.form.Uploaded

import textutil.isPlainText
import textutil.plainTextToHtml

/**
 * The caller supplies the request list and this class appends to it, so any entries already in it
 * are sent ahead of the actions built by run.
 */
internal class EditSaveRequestedTask(
    private val viewModel: AddEditProductViewModel,
    private val request: MutableList<EditProductAction>
) {
    suspend fun run() {
        // An invalid form returns before the loading flag is set, so nothing is sent and the state
        // is left unchanged.
        if (!viewModel.validate()) return

        val current = viewModel.actionState.value
        // Only an edit state carries the stored product to compare against; any other state sends
        // nothing.
        if (current !is EditProduct) return
        viewModel.actionState.update { current.copy(isLoading = true) }

        val form = viewModel.formState.value
        val original = current.product

        val basicUpdates = mutableListOf<EditProductAction>()
        val productName = form.productName.text
        // An empty name is never sent, so clearing the field keeps the stored name. An unchanged
        // name is also skipped.
        if (productName.isNotEmpty() && productName != original.name) {
            basicUpdates.add(
                EditProductAction.UpdateBasic(
                    data = UpdateBasicData(name = productName),
                    productId = original.productInfo.productId
                )
            )
        }
        val rawDescription = form.productDescription
        // The converted HTML, not the raw text, is compared with the stored description, and the
        // update is sent only when the raw text is plain text. Name and description each become a
        // separate UpdateBasic action, so changing both yields two actions.
        val htmlDescription = rawDescription.plainTextToHtml()
        if (!htmlDescription.isNullOrEmpty() &&
            original.description != htmlDescription &&
            rawDescription.isPlainText()
        ) {
            basicUpdates.add(
                EditProductAction.UpdateBasic(
                    data = UpdateBasicData(description = htmlDescription),
                    productId = original.productInfo.productId
                )
            )
        }
        request.addAll(basicUpdates)

        val images = viewModel.imagesState.value
        val imageUpdates = mutableListOf<EditProductAction>()
        // The primary image is the first entry flagged as primary. Comparing the entry before and
        // after the edit shows whether the primary choice changed.
        val originalPrimaryImage = original.images.values.firstOrNull { it.isPrimaryImage }
        val newPrimaryImage = images.values.firstOrNull { it.isPrimaryImage }

        // An already uploaded image that became primary is moved to the first position
        if (newPrimaryImage != null &&
            (originalPrimaryImage != newPrimaryImage)
        ) {
            val uploadStatus = newPrimaryImage.uploadStatus
            // Only a stored image with an id can be sorted. A newly uploaded primary image is
            // placed first through positionPrimary in its AddImage action below.
            if (uploadStatus is Existing) {
                val imageId = newPrimaryImage.id
                if (imageId != null) {
                    imageUpdates.add(
                        EditProductAction.SortImage(
                            data = SortImageData(
                                id = imageId,
                                position = 1
                            ),
                            productId = original.productInfo.productId
                        )
                    )
                }
            }
        }

        // Uploaded images become AddImage actions and stored images marked as removed become
        // RemoveImage actions. Every other entry adds nothing, including stored images that are
        // kept.
        images.entries.forEach { (_, item) ->
            val status = item.uploadStatus
            when (status) {
                is Uploaded -> imageUpdates.add(
                    EditProductAction.AddImage(
                        data = AddImageData(
                            filename = status.imageLocation,
                            source = "s3",
                            originalFilename = status.imageName,
                            positionPrimary = if (item.isPrimaryImage) 1 else null
                        ),
                        productId = original.productInfo.productId
                    )
                )

                is Existing -> if (status.isRemoved) {
                    val imageId = item.id
                    if (imageId != null) {
                        imageUpdates.add(
                            EditProductAction.RemoveImage(
                                data = RemoveImageData(
                                    id = imageId
                                ),
                                productId = original.productInfo.productId
                            )
                        )
                    }
                }

                else -> {}
            }
        }
        request.addAll(imageUpdates)

        // Each key is a product id. It selects the matching entry among the product's codes and is
        // the target id of every code action built for that list.
        val skuLists = viewModel.skuListsByKey
        val skuUpdates = mutableListOf<EditProductAction>()
        skuLists.entries.forEach { (key, list) ->
            list.forEach { sku ->
                val isDeleted = sku.isDeleted
                val id = sku.codeId
                // Only a code that is both deleted and has an id is removed. A deleted code with
                // no id was never stored, so it sends nothing.
                if (isDeleted && id == null) return@forEach
                // The case above has already returned, so this branch means the code is not
                // deleted. The else branch handles a deleted code with an id.
                if (!isDeleted || id == null) {
                    val originalLocation =
                        original.productCodes.firstOrNull { it.productInfo.productId == key }
                    val codeType = sku.codeType
                    val skuString = sku.sku

                    // Codes are looked up in the matching child product, or in the product itself if there is none
                    val shouldUpdate = if (originalLocation != null) {
                        // A stored code with the same id but a different code text or type means
                        // the code was edited. For example, stored id 7 with code 123 edited to
                        // 456 yields UpdateCode for id 7 with 456, and no AddCode, because id 7 is
                        // still found below.
                        originalLocation.productCodes
                            .firstOrNull { it.codeId == id && !(it.sku == skuString && it.codeType == codeType) }
                    } else {
                        original.locationInfo
                            .firstOrNull { it.codeId == id && !(it.sku == skuString && it.codeType == codeType) }
                    }

                    if (shouldUpdate != null) {
                        val shouldUpdateId = shouldUpdate.codeId
                        if (shouldUpdateId != null) {
                            skuUpdates.add(
                                EditProductAction.UpdateCode(
                                    data = UpdateCodeData(
                                        codeId = shouldUpdateId,
                                        productCode = skuString,
                                        codeType = codeType.name
                                    ),
                                    productId = key
                                )
                            )
                        }
                    }

                    val originalSku = if (originalLocation != null) {
                        originalLocation.productCodes.firstOrNull { it.codeId == id }
                    } else {
                        original.locationInfo.firstOrNull { it.codeId == id }
                    }
                    // When no stored code has this id, the code is new and is added with its text
                    // and type name.
                    if (originalSku == null) {
                        skuUpdates.add(
                            EditProductAction.AddCode(
                                data = AddCodeData(
                                    productCode = skuString,
                                    codeType = codeType.name
                                ),
                                productId = key
                            )
                        )
                    }
                } else {
                    // Reached only for a deleted code with a non-null id, which is removed by that
                    // id from the product the key names.
                    skuUpdates.add(
                        EditProductAction.RemoveCode(
                            data = RemoveCodeData(codeId = id),
                            productId = key
                        )
                    )
                }
            }
        }
        request.addAll(skuUpdates)

        viewModel.sendEditProductRequest(request, original.name, original.productInfo.productId)
        // isLoading is cleared by copying the snapshot taken at the start, so the state ends as
        // that snapshot with isLoading false.
        viewModel.actionState.update { current.copy(isLoading = false) }
    }
}
