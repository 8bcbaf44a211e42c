/*
 * Holds one custom field entry as Apollo fragment data. It has four properties that are always
 * present and six nullable type-specific parts, and the companion adapter fills only the parts
 * whose type condition passes for __typename. Because this is a plain class, equality, hashing and
 * the string form are defined below. Any property added to the constructor must also be added to
 * all three.
 */
package app.product.model

import com.mitenex.apollogql.type.CustomFieldType
import com.apollographql.apollo.api.Fragment

class CustomFieldValueFragment(
  val __typename: String,
  val name: String,
  val title: String,
  val type: CustomFieldType,
  val onStringCustomFieldValue: OnStringCustomFieldValue?,
  val onStringArrayCustomFieldValue: StringArrayCustomFieldValue?,
  val onBooleanCustomFieldValue: DecimalCustomFieldValue?,
  val onIntegerCustomFieldValue: IntegerCustomFieldValue?,
  val onDateCustomFieldValue: DateCustomFieldValue?,
  val onProductCustomFieldValue: ListCustomFieldValue?,
) : Fragment.Data {
  /**
   * Two instances are equal only when all ten properties match by their own equals. They are
   * compared in constructor order, and the first mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomFieldValueFragment) return false

    if (__typename != other.__typename) return false
    if (name != other.name) return false
    if (title != other.title) return false
    if (type != other.type) return false
    if (onStringCustomFieldValue != other.onStringCustomFieldValue) return false
    if (onStringArrayCustomFieldValue != other.onStringArrayCustomFieldValue) return false
    if (onBooleanCustomFieldValue != other.onBooleanCustomFieldValue) return false
    if (onIntegerCustomFieldValue != other.onIntegerCustomFieldValue) return false
    if (onDateCustomFieldValue != other.onDateCustomFieldValue) return false
    if (onProductCustomFieldValue != other.onProductCustomFieldValue) return false

    return true
  }

  /**
   * Folds the properties in constructor order as result = 31 * result + next, where a null part
   * adds 0 and Int overflow wraps. With all six optional parts null, the last six steps only
   * multiply, so the result is the hash after type times 31^6. The string, string array, integer
   * and date parts add the hash of an inner value, while the other two add the hash of the whole
   * object.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (onStringCustomFieldValue?.stringValue?.hashCode() ?: 0)
    result = 31 * result + (onStringArrayCustomFieldValue?.stringArrayValue?.hashCode() ?: 0)
    result = 31 * result + (onBooleanCustomFieldValue?.hashCode() ?: 0)
    result = 31 * result + (onIntegerCustomFieldValue?.integerValue?.hashCode() ?: 0)
    result = 31 * result + (onDateCustomFieldValue?.dateValue?.hashCode() ?: 0)
    result = 31 * result + (onProductCustomFieldValue?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "CustomFieldValueFragment(__typename=$__typename, name=$name, title=$title, type=$type, onStringCustomFieldValue=$onStringCustomFieldValue, onStringArrayCustomFieldValue=$onStringArrayCustomFieldValue, onBooleanCustomFieldValue=$onBooleanCustomFieldValue, onIntegerCustomFieldValue=$onIntegerCustomFieldValue, onDateCustomFieldValue=$onDateCustomFieldValue, onProductCustomFieldValue=$onProductCustomFieldValue)"
}
