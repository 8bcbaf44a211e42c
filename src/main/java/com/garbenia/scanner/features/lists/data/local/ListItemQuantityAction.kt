/*
 * Wraps two unrelated actions in one function object and chooses between them by the operation
 * code that each secondary constructor fixes. The quantity path needs a SQLiteConnection as input
 * and returns Unit. The navigation path needs a NavArgumentBuilder and either returns Unit or
 * throws. The input must match the constructor used, or the casts fail.
 */
package com.garbenia.scanner.features.lists.data.local

import androidx.sqlite.SQLiteConnection
import converters.Converters
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import androidx.navigation.NavArgumentBuilder
import y1.f_2

/**
 * Operation 0 updates the quantity of a product in a list; operation 1 configures
 * a navigation argument from the serializer element at the given index.
 */
class ListItemQuantityAction private constructor(
    val operation: Int,
    val owner: Any,
    val payload: Any,
    val key: Int,
    val label: String,
) : (Any?) -> Any? {
    /**
     * The list id is kept in key and the product id in label, so both reach the SQL through these
     * shared fields.
     */
    constructor(thisListsDao: ListsDao, newQuantity: BigDecimal, listId: Int, productId: String) :
        this(0, thisListsDao, newQuantity, listId, productId)

    /**
     * Argument order differs from the stored fields: the type map goes to payload and the element
     * index to key, which invoke reads back as the descriptor index.
     */
    constructor(serializer: KSerializer<*>, elementIndex: Int, typeMap: Map<*, *>, argName: String) :
        this(1, serializer, typeMap, elementIndex, argName)

    override fun invoke(input: Any?): Any? {
        when (operation) {
            0 -> {
                val newQuantity = payload as BigDecimal
                val connection = input as SQLiteConnection
                // Placeholders are filled by position: index 1 gets the quantity as converter
                // text, 2 the list id widened to Long, and 3 the product id.
                val _stmt = connection.d0("UPDATE listitem\n            SET quantity = ?\n            WHERE listitem.list_id = ?\n            AND product_id = ?")
                try {
                    var _argIndex = 1
                    _stmt.p(_argIndex, Converters.bigDecimalToString(newQuantity))
                    _argIndex = 2
                    _stmt.b(_argIndex, key.toLong())
                    _argIndex = 3
                    _stmt.p(_argIndex, label)
                    _stmt.b0()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                val builder = input as NavArgumentBuilder
                val serializableClass = owner as KSerializer<*>
                val index = key
                val navType = label
                val descriptor = serializableClass.descriptor
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val isNullable = elementDescriptor.isNullable
                val typeMap = payload as Map<*, *>
                val serializableType = f_2.a(elementDescriptor, typeMap)
                // When f_2.a yields null, the builder is left untouched and an
                // IllegalArgumentException is thrown, built from the nav type label, the element
                // and class serial names and the type map.
                if (serializableType != null) {
                    builder.b(serializableType)
                    val argument = builder.a
                    argument.b = isNullable
                    if (serializableClass.descriptor.isElementOptional(index)) {
                        argument.e = true
                    }
                    return Unit
                }
                val name = elementDescriptor.serialName
                val serialName = serializableClass.descriptor.serialName
                val typeMapStr = typeMap.toString()
                throw IllegalArgumentException(f_2.e(navType, name, serialName, typeMapStr))
            }
        }
    }
}
