/*
 * Models every product edit as one sealed hierarchy, so a `when` over it is exhaustive. Each
 * subclass pairs a typed payload with the target productId and an action string that defaults to
 * the matching EditProductActionType value. Each subclass is encoded by its own named serializer
 * rather than the generated one.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
sealed class EditProductAction {
    /**
     * Because action has a default, callers normally pass only data and productId.
     */
    @Serializable(with = AddImageActionSerializer::class)
    class AddImage(
        val data: AddImageData,
        val productId: String,
        val action: String = EditProductActionType.AddImage.value
    ) : EditProductAction()

    @Serializable(with = RemoveImageSerializer::class)
    class RemoveImage(
        val data: RemoveImageData,
        val productId: String,
        val action: String = EditProductActionType.RemoveImage.value
    ) : EditProductAction()

    @Serializable(with = SortImageSerializer::class)
    class SortImage(
        val data: SortImageData,
        val productId: String,
        val action: String = EditProductActionType.SortImage.value
    ) : EditProductAction()

    @Serializable(with = AddCodeActionSerializer::class)
    class AddCode(
        val data: AddCodeData,
        val productId: String,
        val action: String = EditProductActionType.AddCode.value
    ) : EditProductAction()

    @Serializable(with = UpdateCodeSerializer::class)
    class UpdateCode(
        val data: UpdateCodeData,
        val productId: String,
        val action: String = EditProductActionType.UpdateCode.value
    ) : EditProductAction()

    @Serializable(with = RemoveCodeSerializer::class)
    class RemoveCode(
        val data: RemoveCodeData,
        val productId: String,
        val action: String = EditProductActionType.RemoveCode.value
    ) : EditProductAction()

    /**
     * Only this subclass is a data class, so it alone gets value equality and copy(); the others
     * compare by identity.
     */
    @Serializable(with = UpdateBasicSerializer::class)
    data class UpdateBasic(
        val data: UpdateBasicData,
        val productId: String,
        val action: String = EditProductActionType.UpdateBasic.value
    ) : EditProductAction()
}
