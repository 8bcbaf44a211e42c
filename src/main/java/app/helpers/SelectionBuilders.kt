package app.helpers

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType

/**
 * The pieces of Apollo's compiled selections as the shrunk helpers build them: the leading name and
 * label arguments are the null-checks the shrinker folded in, the last argument is the type.
 */
internal object SelectionBuilders {
    fun typeOf(args: Array<out Any?>): CompiledType = args.last { it is CompiledType } as CompiledType

    fun notNull(args: Array<out Any?>): CompiledNotNullType = CompiledNotNullType(typeOf(args))

    /** [T!]! */
    fun notNullList(args: Array<out Any?>): CompiledNotNullType =
        CompiledNotNullType(CompiledListType(CompiledNotNullType(typeOf(args))))

    /** [T!] */
    fun list(args: Array<out Any?>): CompiledListType = CompiledListType(CompiledNotNullType(typeOf(args)))

    fun field(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): List<CompiledField> =
        listOf(l2.m_2(name, type, condition, arguments, selections))
}

/** The GraphQL helpers of the shrunk code, by the names it calls them. */
object ValueHelpers {
    /** The value then the closing character, as the data classes' toString ends (for Java callers). */
    @JvmStatic fun appendIntChar(buffer: StringBuilder, value: Int, tail: Char): String =
        app.helpers.appendIntChar(buffer, value, tail)

    // Types.
    @JvmStatic fun toNonNullType(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun notNullType(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun fieldType(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun scalarFieldType(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun objectFieldType(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun toListType(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun notNullListType(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun toNullableType(vararg args: Any?) = SelectionBuilders.list(args)
    @JvmStatic fun listType(vararg args: Any?) = SelectionBuilders.list(args)

    // Conditions, arguments and selection lists that the fields leave empty.
    @JvmStatic fun argumentsFor(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun checkedEmptyList(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun compositeConditions(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun conditionsFor(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyArguments(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyConditions(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListFor(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForK(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForW(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForObject(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForObjectType(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForScalar(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForScalarType(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForSelections(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForType(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListOf(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptySelectionsList(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun fieldConditions(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun fieldList(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun newFieldList(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun selectionsArguments(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun withSelections(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun toNestedListType(vararg args: Any?): List<Nothing> = emptyList()

    // One field as a selection list.
    @JvmStatic fun fieldListOf(fieldName: String, fieldType: CompiledType, fieldArgs: List<Any?>, selections: List<Any?>, schema: List<Any?>) =
        SelectionBuilders.field(fieldName, fieldType, fieldArgs, selections, schema)
    @JvmStatic fun fieldSelections(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>) =
        SelectionBuilders.field(name, type, condition, arguments, selections)
    @JvmStatic fun singleFieldList(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>) =
        SelectionBuilders.field(name, type, condition, arguments, selections)

    /** The first text, then the separator and the second when there is one. */
    @JvmStatic fun join(first: String, separator: String, second: String?): String =
        if (second == null) first else first + separator + second

    /** The buffer's text with the value and the tail appended (a null value as "null"). */
    @JvmStatic fun appendObjectString(buffer: StringBuilder, value: Any?, tail: String): String =
        buffer.append(value).append(tail).toString()
    @JvmStatic fun appendDecimalString(buffer: StringBuilder, value: java.math.BigDecimal, tail: String): String =
        buffer.append(value).append(tail).toString()

    /** A layout node's composite key hash write in compiled-shape code (ComposeHelpers.setCompositeKeyHash). */
    @JvmStatic fun emitKeyedGroup(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: Function2<*, *, *>) =
        ComposeHelpers.setCompositeKeyHash(hash, composer, value, block)

    /** The two texts joined. */
    @JvmStatic fun concatTwo(first: String, second: String): String = first + second
}

/** The GraphQL field helpers of the shrunk code, by the names it calls them. */
object FieldHelpers {
    @JvmStatic fun notNull(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun listType(vararg args: Any?) = SelectionBuilders.list(args)
    @JvmStatic fun notNullList(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun requiredListOf(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun conditions(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyArguments(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyCondition(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForField(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForObjectField(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForSelections(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListOf(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyObjectCondition(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun singleField(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>) =
        SelectionBuilders.field(name, type, condition, arguments, selections)
}

/** The GraphQL selection helpers of the shrunk code, by the names it calls them. */
object SelectionHelpers {
    @JvmStatic fun toNonNullType(vararg args: Any?) = SelectionBuilders.notNull(args)
    @JvmStatic fun toListType(vararg args: Any?) = SelectionBuilders.notNullList(args)
    @JvmStatic fun toNullableType(vararg args: Any?) = SelectionBuilders.list(args)
    @JvmStatic fun emptyListForObject(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun emptyListForScalar(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun selectionsFor(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun fieldListFor(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>) =
        SelectionBuilders.field(name, type, condition, arguments, selections)
}
