package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Each variant pairs a payload with its productId; action defaults to the matching
 * EditProductActionType value but can be overridden.
 */
@Serializable
sealed class EditProductAction {
    /**
     * kotlinx.serialization omits a default-valued property unless encodeDefaults is enabled, so
     * action may be absent.
     */
    @Serializable
    class AddImage(
        val data: AddImageData,
        val productId: String,
        val action: String = EditProductActionType.AddImage.value
    ) : EditProductAction()

    @Serializable
    class RemoveImage(
        val data: RemoveImageData,
        val productId: String,
        val action: String = EditProductActionType.RemoveImage.value
    ) : EditProductAction()

    @Serializable
    class SortImage(
        val data: SortImageData,
        val productId: String,
        val action: String = EditProductActionType.SortImage.value
    ) : EditProductAction()

    @Serializable
    class AddCode(
        val data: AddCodeData,
        val productId: String,
        val action: String = EditProductActionType.AddCode.value
    ) : EditProductAction()

    @Serializable
    class UpdateCode(
        val data: UpdateCodeData,
        val productId: String,
        val action: String = EditProductActionType.UpdateCode.value
    ) : EditProductAction()

    @Serializable
    class RemoveCode(
        val data: RemoveCodeData,
        val productId: String,
        val action: String = EditProductActionType.RemoveCode.value
    ) : EditProductAction()

    /**
     * Only this variant is a data class; others compare by identity.
     */
    @Serializable
    data class UpdateBasic(
        val data: UpdateBasicData,
        val productId: String,
        val action: String = EditProductActionType.UpdateBasic.value
    ) : EditProductAction()
}
