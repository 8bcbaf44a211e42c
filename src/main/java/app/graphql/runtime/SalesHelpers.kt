/*
 * Gathers stateless static helpers for the sales selections: builders of compiled scalar and money
 * types, string readers over a JsonReader, small arithmetic, indexing and map-insertion steps, and
 * vararg stubs that return empty lists or forward to ValueHelpers. Many helpers take a value plus
 * a label string and pass both to Intrinsics null checks, so a null from Java fails with an
 * exception naming that label. The file-level suppression lets this file reach declarations not
 * normally visible to it, such as noImpl and the internal Name types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphql.runtime

import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import api.types.SchemaBuilder
import app.codewords.ArgumentDefinition
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.json.JsonReader
import app.ui.util.UiHelpers
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.noImpl
import kotlinx.serialization.json.JsonElement
import okio.Path
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SalesHelpers {
    /**
     * Appends type name, separator, element class name and suffix: String::class.java, " -> ", a
     * JsonObject and "!" give "String -> JsonObject!". A class without a simple name is appended
     * as null.
     */
    @JvmStatic
    fun appendClassNames(type: Class<*>, builder: StringBuilder, separator: String, element: JsonElement, suffix: String) {
        builder.append(type.kotlin.simpleName)
        builder.append(separator)
        builder.append(element::class.simpleName)
        builder.append(suffix)
    }

    /**
     * Builds the ID type first and only then checks name and the built type against their labels,
     * so the build runs even when name is null from Java.
     */
    @JvmStatic
    fun nonNullIdType(name: String, nameLabel: String, typeLabel: String): CompiledType {
        val type = SchemaBuilder.build(IdScalar.definition)
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        return type
    }

    /**
     * Same steps as nonNullIdType, built from the string scalar.
     */
    @JvmStatic
    fun nonNullStringType(name: String, nameLabel: String, typeLabel: String): CompiledType {
        val type = SchemaBuilder.build(StringScalar.definition)
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        return type
    }

    /**
     * Same steps as nonNullIdType, built from the money object type instead of a scalar.
     */
    @JvmStatic
    fun nonNullMoneyType(name: String, nameLabel: String, typeLabel: String): CompiledType {
        val type = SchemaBuilder.build(MoneyType.moneyType)
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        return type
    }

    /**
     * The transform is only null-checked and never invoked; "abc" gives 3 whatever the transform
     * is.
     */
    @JvmStatic
    fun lengthOf(subject: CharSequence, label: String, transform: Function1<*, *>, transformLabel: String): Int {
        Intrinsics.checkNotNullParameter(subject, label)
        Intrinsics.checkNotNullParameter(transform, transformLabel)
        return subject.length
    }

    /**
     * increment.toUInt() keeps the bits of a negative Int, so -1 becomes 4294967295 and the sum
     * wraps: 5u with -1 gives 4u.
     */
    @JvmStatic
    fun addUInt(current: UInt, increment: Int): UInt = current + increment.toUInt()

    /**
     * Uses endInclusive even for an empty range, so 5..1 with 2 gives 3; Int overflow wraps
     * silently.
     */
    @JvmStatic
    fun addToEndInclusive(range: IntRange, increment: Int): Int = range.endInclusive + increment

    /**
     * With a hash of 7, value 3 and multiplier 31 the result is (7 + 3) * 31 = 310; overflow wraps
     * as Int arithmetic does.
     */
    @JvmStatic
    fun hashCombine(existing: Optional<*>, value: Int, multiplier: Int): Int = (existing.hashCode() + value) * multiplier

    /**
     * Only name is checked, and it is not stored; typeCondition goes unchanged into the
     * ArgumentDefinition along with the fixed 2.
     */
    @JvmStatic
    fun newDescriptor(name: String, nameLabel: String, typeCondition: String): CompiledArgumentDefinition {
        Intrinsics.checkNotNullParameter(name, nameLabel)
        return ArgumentDefinition(typeCondition, 2)
    }

    /**
     * Both names are checked, but only description reaches the ArgumentDefinition; argumentName
     * affects nothing beyond the null check.
     */
    @JvmStatic
    fun newDescriptorWithName(name: String, nameLabel: String, argumentName: String, argumentNameLabel: String, description: String): CompiledArgumentDefinition {
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(argumentName, argumentNameLabel)
        return ArgumentDefinition(description, 2)
    }

    /**
     * Builds the exception without throwing it, so callers must throw it themselves; a null reader
     * or adapters fails the checks first.
     */
    @JvmStatic
    fun illegalState(reader: JsonReader, readerLabel: String, adapters: CustomScalarAdapters, adaptersLabel: String, message: String): IllegalStateException {
        Intrinsics.checkNotNullParameter(reader, readerLabel)
        Intrinsics.checkNotNullParameter(adapters, adaptersLabel)
        return IllegalStateException(message)
    }

    /**
     * distance counts back from the end: with four elements, distance 1 reads index 3. A distance
     * of 0, or one greater than the size, gives an index out of range and the read throws.
     */
    @JvmStatic
    fun elementFromEnd(distance: Int, list: ArrayList<*>): Any? = list[list.size - distance]

    /**
     * The Char at index is boxed and handed to action, whose result is returned as is; an index
     * outside the sequence throws before action runs.
     */
    @JvmStatic
    fun invokeOnChar(sequence: CharSequence, index: Int, action: (Any?) -> Any?): Any? = action(sequence[index])

    /**
     * The unsigned element is boxed as a UByte before the call, so function sees a UByte rather
     * than a Byte; the three overloads below do the same for their own unsigned types.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    @JvmStatic
    fun invokeOnUByte(array: UByteArray, index: Int, function: (Any?) -> Any?): Any? = function(array[index])

    @OptIn(ExperimentalUnsignedTypes::class)
    @JvmStatic
    fun invokeOnUInt(array: UIntArray, index: Int, function: (Any?) -> Any?): Any? = function(array[index])

    @OptIn(ExperimentalUnsignedTypes::class)
    @JvmStatic
    fun invokeOnULong(array: ULongArray, index: Int, function: (Any?) -> Any?): Any? = function(array[index])

    @OptIn(ExperimentalUnsignedTypes::class)
    @JvmStatic
    fun invokeOnUShort(array: UShortArray, index: Int, function: (Any?) -> Any?): Any? = function(array[index])

    /**
     * The prefix comes first in the text even though it is the second parameter: concatInt(5,
     * "n=") gives "n=5".
     */
    @JvmStatic
    fun concatInt(value: Int, prefix: String): String = prefix + value

    /**
     * The Path is appended after prefix through its string form.
     */
    @JvmStatic
    fun concatPath(value: Path, prefix: String): String = prefix + value

    /** A non-null string read with the labels of its parameters. */
    @JvmStatic
    fun readNonNullString(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String =
        readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")

    /**
     * Checks both arguments, then consumes the reader's next value; if nextString returns null,
     * the !! throws a NullPointerException.
     */
    @JvmStatic
    fun readNonNullString(reader: JsonReader, readerLabel: String, adapters: CustomScalarAdapters, adaptersLabel: String): String {
        Intrinsics.checkNotNullParameter(reader, readerLabel)
        Intrinsics.checkNotNullParameter(adapters, adaptersLabel)
        return reader.nextString()!!
    }

    /**
     * Stores a fresh empty list under key, replacing any list already there, and returns that same
     * instance so the caller fills it in place.
     */
    @JvmStatic
    fun <K, V> putNewList(key: K, map: MutableMap<K, MutableList<V>>): ArrayList<V> = ArrayList<V>().also { map[key] = it }

    /**
     * Same as putNewList; for a key already present, LinkedHashMap keeps the key's original
     * iteration position while the old list is dropped.
     */
    @JvmStatic
    fun <K, V> putNewLinkedList(map: LinkedHashMap<K, MutableList<V>>, key: K): ArrayList<V> = ArrayList<V>().also { map.put(key, it) }

    /**
     * As in lengthOf, the transform is only null-checked and never applied; the iterator walks the
     * iterable itself.
     */
    @JvmStatic
    fun <T> iteratorOfIterable(iterable: Iterable<T>, label: String, transform: Function1<*, *>, transformLabel: String): Iterator<T> {
        Intrinsics.checkNotNullParameter(iterable, label)
        Intrinsics.checkNotNullParameter(transform, transformLabel)
        return iterable.iterator()
    }

    @JvmStatic
    fun <T> iteratorOfSequence(sequence: kotlin.sequences.Sequence<T>, label: String, transform: Function1<*, *>, transformLabel: String): Iterator<T> {
        Intrinsics.checkNotNullParameter(sequence, label)
        Intrinsics.checkNotNullParameter(transform, transformLabel)
        return sequence.iterator()
    }

    /**
     * Name and type are only null-checked; the result is an empty list whatever type is given.
     */
    @JvmStatic
    fun emptyListOf(name: String, nameLabel: String, typeLabel: String, type: ObjectType): List<Any?> {
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        val list = emptyList<Any?>()
        emptyList<Any?>()
        emptyList<Any?>()
        return list
    }

    /**
     * noImpl returns Nothing, so this never yields a value; each call ends in the exception noImpl
     * throws.
     */
    @JvmStatic
    internal fun unsupported(): KotlinNothingValueException = noImpl()

    /**
     * Turns name into an identifier Name, checks it against label, and appends it to base: a base
     * of a.b with name c gives a.b.c.
     */
    @JvmStatic
    fun childName(name: String, label: String, base: FqName): FqName {
        val identifier = Name.identifier(name)
        Intrinsics.checkNotNullExpressionValue(identifier, label)
        return base.child(identifier)
    }

    /**
     * Same steps as nonNullIdType, built from the decimal scalar.
     */
    @JvmStatic
    fun nonNullDecimalType(name: String, nameLabel: String, typeLabel: String): CompiledType {
        val type = SchemaBuilder.build(DecimalScalar.definition)
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        return type
    }

    /**
     * Unlike nonNullStringType, the string definition is returned without SchemaBuilder.build; the
     * checks still run.
     */
    @JvmStatic
    fun lookupStringType(name: String, nameLabel: String, typeLabel: String): CompiledType {
        val type = StringScalar.definition
        Intrinsics.checkNotNullParameter(name, nameLabel)
        Intrinsics.checkNotNullParameter(type, typeLabel)
        return type
    }

    /**
     * Passes each argument to UiHelpers.packWithZeroLow in order and drops the results, so only
     * that call's effects or exceptions matter; a throw on f2 means f3 to f5 are never passed.
     */
    @JvmStatic
    fun validateFive(f1: Int, f2: Int, f3: Int, f4: Int, f5: Int) { UiHelpers.packWithZeroLow(f1); UiHelpers.packWithZeroLow(f2); UiHelpers.packWithZeroLow(f3); UiHelpers.packWithZeroLow(f4); UiHelpers.packWithZeroLow(f5) }

    // The compiled-selection pieces the sales selections call by these names.
    @JvmStatic fun emptyConditions(vararg args: Any?): List<Nothing> = emptyList()
    /**
     * These stubs ignore all arguments and return an empty list, so anything passed to them is
     * discarded.
     */
    @JvmStatic fun fieldArguments(vararg args: Any?): List<Nothing> = emptyList()
    @JvmStatic fun fieldConditions(vararg args: Any?): List<Nothing> = emptyList()
    /**
     * This fieldListOf is separate from ValueHelpers.fieldListOf and returns an empty list
     * regardless of its arguments.
     */
    @JvmStatic fun fieldListOf(vararg args: Any?): List<Nothing> = emptyList()
    /**
     * Spreads the arguments unchanged into ValueHelpers.toNonNullType, so their count and order
     * must suit that method.
     */
    @JvmStatic fun scalarFieldType(vararg args: Any?) = app.helpers.ValueHelpers.toNonNullType(*args)
    @JvmStatic fun listFieldType(vararg args: Any?) = app.helpers.ValueHelpers.toListType(*args)
    /**
     * Forwards to the same toListType as listFieldType, so both give the same result for the same
     * arguments.
     */
    @JvmStatic fun objectListFieldType(vararg args: Any?) = app.helpers.ValueHelpers.toListType(*args)
    /**
     * All three parameters are ignored; the string definition is returned without
     * SchemaBuilder.build and without null checks.
     */
    @JvmStatic fun optionalString(name: String, nameLabel: String, typeLabel: String): CompiledType = StringScalar.definition
    /**
     * These required builders skip the label checks of the nonNull helpers above and only pass the
     * definition through SchemaBuilder.build.
     */
    @JvmStatic fun requiredString(name: String, nameLabel: String, typeLabel: String): CompiledType = SchemaBuilder.build(StringScalar.definition)
    @JvmStatic fun requiredId(name: String, nameLabel: String, typeLabel: String): CompiledType = SchemaBuilder.build(IdScalar.definition)
    @JvmStatic fun requiredNumber(name: String, nameLabel: String, typeLabel: String): CompiledType = SchemaBuilder.build(DecimalScalar.definition)
    @JvmStatic fun requiredMoney(name: String, nameLabel: String, typeLabel: String): CompiledType = SchemaBuilder.build(MoneyType.moneyType)

    /** The next string of the response, for an enum's raw value. */
    @JvmStatic
    fun readRawValue(reader: JsonReader, readerLabel: String, adapters: CustomScalarAdapters, adaptersLabel: String): String =
        readNonNullString(reader, readerLabel, adapters, adaptersLabel)

    /**
     * Does the same single read as readRawValue; both forward their labels to readNonNullString.
     */
    @JvmStatic
    fun nextCheckedString(reader: JsonReader, readerLabel: String, adapters: CustomScalarAdapters, adaptersLabel: String): String =
        readNonNullString(reader, readerLabel, adapters, adaptersLabel)
}
