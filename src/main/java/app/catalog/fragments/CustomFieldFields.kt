/*
 * Builds the Apollo selection set for a polymorphic custom field value. customFieldValues selects
 * __typename and the shared name, title and type fields, then adds one n_2 entry for each concrete
 * value type, each pointing at a small list with that type's value field. The product case goes
 * deeper: productCustomFieldValue leads to variantFields, which lead to image size lists that end
 * at a thumb string. All lists are vals in one object and initialize in declaration order, so any
 * list another list reads must be declared above it.
 */
package app.catalog.fragments

import api.schema.BooleanScalar
import api.schema.DateScalar
import api.schema.Int64Scalar
import api.schema.IdScalar
import api.schema.ImageSizesSchema
import api.schema.ProductImageSchema
import api.schema.ProductType
import api.schema.StringScalar
import com.mitenex.apollogql.type.CustomFieldType
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

// p_2.b marks a type as non-null; p_2.a wraps it in a list.
object CustomFieldFields {
    val stringValueFields: List<CompiledField> = listOf(
        m_2("stringValue", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
    )
    /**
     * This is a non-null list of non-null strings: the inner p_2.b covers each element, p_2.a
     * makes the list, and the outer p_2.b covers the list itself.
     */
    val stringArrayValueFields: List<CompiledField> = listOf(
        m_2(
            "stringArrayValue",
            p_2.b(p_2.a(p_2.b(StringScalar.type))),
            emptyList(),
            emptyList(),
            emptyList()
        ),
    )
    val booleanValueFields: List<CompiledField> = listOf(
        m_2("booleanValue", p_2.b(BooleanScalar.type), emptyList(), emptyList(), emptyList()),
    )
    val integerValueFields: List<CompiledField> = listOf(
        m_2("integerValue", p_2.b(Int64Scalar.type), emptyList(), emptyList(), emptyList()),
    )
    val dateValueFields: List<CompiledField> = listOf(
        m_2("dateValue", p_2.b(DateScalar.type), emptyList(), emptyList(), emptyList()),
    )


    val thumbFields: List<CompiledField> = listOf(
        m_2("thumb", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
    )
    val sizeFields: List<CompiledField> = listOf(
        m_2(
            "sizes",
            p_2.b(ImageSizesSchema.schema),
            emptyList(),
            emptyList(),
            thumbFields
        )
    )
    /**
     * These have the same contents as thumbFields and sizeFields, but skuImages reads this pair
     * while images reads the other, so editing one pair leaves the other unchanged.
     */
    val thumbSelections: List<CompiledField> = listOf(
        m_2("thumb", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
    )
    val sizeSelections: List<CompiledField> = listOf(
        m_2(
            "sizes",
            p_2.b(ImageSizesSchema.schema),
            emptyList(),
            emptyList(),
            thumbSelections
        )
    )

    /**
     * variantName, variantParentID and imageThumbnailURL are passed bare types, so they stay
     * nullable, unlike the p_2.b-wrapped fields. images and skuImages are non-null lists whose
     * elements carry no p_2.b, so a single entry may be null.
     */
    val variantFields: List<CompiledField> = listOf(
        m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("variantName", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("sku", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("variantParentID", IdScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("imageThumbnailURL", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2(
            "images",
            p_2.b(p_2.a(ProductImageSchema.schema)),
            emptyList(),
            emptyList(),
            sizeFields
        ),
        m_2(
            "skuImages",
            p_2.b(p_2.a(ProductImageSchema.schema)),
            emptyList(),
            emptyList(),
            sizeSelections
        ),
    )

    /**
     * Here product is passed a bare ProductType and so is nullable, unlike in
     * ProductQuantityFields. It reads variantFields directly, with no __typename or type-named
     * entry around them.
     */
    val productCustomFieldValue: List<CompiledField> = listOf(
        m_2(
            "product",
            ProductType.type,
            emptyList(),
            emptyList(),
            variantFields,
        ),
    )

    val customFieldValues: List<CompiledSelection> = buildList {
        // __typename reports the concrete GraphQL type of each value, and that type decides which
        // of the type-named entries below applies to it.
        add(
            m_2("__typename", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        )
        addAll(
            listOf(
                m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
                m_2("title", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
                m_2("type", p_2.b(CustomFieldType.type), emptyList(), emptyList(), emptyList()),
            )
        )
        // Each entry repeats its type name in a one-element list and passes an empty third
        // argument. A new value type needs its own entry here plus a field list declared above.
        add(
            n_2(
                "StringCustomFieldValue",
                listOf("StringCustomFieldValue"),
                emptyList(),
                stringValueFields,
            )
        )
        add(
            n_2(
                "StringArrayCustomFieldValue",
                listOf("StringArrayCustomFieldValue"),
                emptyList(),
                stringArrayValueFields,
            )
        )
        add(
            n_2(
                "BooleanCustomFieldValue",
                listOf("BooleanCustomFieldValue"),
                emptyList(),
                booleanValueFields,
            )
        )
        add(
            n_2(
                "IntegerCustomFieldValue",
                listOf("IntegerCustomFieldValue"),
                emptyList(),
                integerValueFields,
            )
        )
        add(
            n_2(
                "DateCustomFieldValue",
                listOf("DateCustomFieldValue"),
                emptyList(),
                dateValueFields,
            )
        )
        // For ProductCustomFieldValue the value is a product object, so this entry carries the
        // nested variant and image selection instead of a single scalar field.
        add(
            n_2(
                "ProductCustomFieldValue",
                listOf("ProductCustomFieldValue"),
                emptyList(),
                productCustomFieldValue,
            )
        )
    }
}
