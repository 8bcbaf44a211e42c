/*
 * Selects an object with a non-null string id and a non-null list of images, each image reduced to
 * a non-null thumb string.
 */
package app.catalog.fragments

import api.schema.ImageSizesSchema
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

// p_2.b marks a type as non-null; p_2.a wraps it in a list.
object ImageFields {
    val thumbFields: List<CompiledField> = listOf(
        m_2("thumb", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
    )
    /**
     * The list elements carry no p_2.b, so a single image may be null. Each element is typed as
     * ImageSizesSchema, whose selection is thumbFields.
     */
    val imageFields: List<CompiledField> = listOf(
        m_2("id", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2(
            "images",
            p_2.b(
                p_2.a(ImageSizesSchema.schema)
            ),
            emptyList(),
            emptyList(),
            thumbFields
        )
    )
}
