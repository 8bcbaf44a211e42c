package cache.reader

import app.camera.ui.TaggedWrapper
import app.sku.ui.hasItemWithoutLineItems
import cache.api.CacheHeaders
import cache.api.CacheReference
import cache.api.CacheResolver
import collect.CollectState
import graphql.Field2
import graphql.InlineFragment
import com.apollographql.apollo.api.CompiledSelection

class CacheReader(
  private val cache: CacheRecordLoader,
  rootKey: String,
  private val variables: TaggedWrapper,
  private val cacheResolver: CacheResolver,
  private val cacheHeaders: CacheHeaders,
  private val rootSelections: List<CompiledSelection>,
  rootTypename: String
) {
  private val fieldsByKey = LinkedHashMap<String, Any?>()
  /**
   * Cache references met while reading are queued here with their context instead of being
   * followed.
   */
  private val pendingReferences = ArrayList<PendingReference>()

  /**
   * Reads an object as a JSON like 'Map<String, Any?>'.
   *
   * Fields are filtered according to their conditions and the typename of the object, so the
   * typename is passed along so that nested fields can be read.
   *
   * @param raw: the json of the object
   * @param selections: the selections to apply
   * @param rootTypename: the type condition for the parent object
   */
  private fun readObject(
    raw: Any?,
    fieldPath: List<Any?>,
    selections: List<CompiledSelection>,
    rootTypename: String,
  ) {
    /**
     * Maps are read field by field and recursed into immediately, while cache references are
     * stored in [pendingReferences] instead of being followed.
     */
    when (raw) {
      is CacheReference -> {
        // Keeping the path, selections and parent type lets the referenced record be read later
        // exactly as if it were inline.
        pendingReferences.add(
          PendingReference(
            cacheKey = raw.key,
            fieldPath = fieldPath,
            selections = selections,
            parentType = rootTypename
          )
        )
      }
      is List<*> -> {
        for (i in raw.indices) {
          // Every element uses the same selections; its index extends the path, e.g. ["items", 2].
          readObject(raw[i], fieldPath + i, selections, rootTypename)
        }

      }
      is Map<*, *> -> {
        @Suppress("UNCHECKED_CAST")
        val map = raw as Map<String, Any?>
        // A missing or non-string __typename gives null, leaving only the type-condition test to
        // select fragments.
        val typename = map["__typename"] as? String
        // A field for which hasItemWithoutLineItems returns true with these variables is skipped.
        collectMergedFields(selections, rootTypename, variables, typename).mapNotNull { field ->
          if (hasItemWithoutLineItems(field.condition, variables.delegate)) {
            null
          } else {
            val value = cacheResolver.resolveField(field, variables, map, "")
            // Nested values are read with the field's own selections and its type name as the new
            // parent type.
            readObject(value, fieldPath + field.name, field.selections, field.type.dragScroller.typeName)
            field.name to value
          }
        }.toMap()
      }
      else -> {
        /**
         * Leaf
         */
      }
    }
  }

  companion object {
    /**
     * Collects the fields of [selections] into [collector]. Inline fragments are recursed into when
     * their possible types contain [typename] or their type condition is [rootTypename], unless
     * their condition skips them for the collector's variables.
     */
    fun collectSelections(
      selections: List<CompiledSelection>,
      rootTypename: String,
      typename: String?,
      collector: CollectState
    ) {
      for (selection in selections) {
        when (selection) {
          is Field2 -> {
            collector.fields.add(selection)
          }

          is InlineFragment -> {
            // A fragment applies when the object's typename is among its possible types, or when
            // its type condition equals the parent type, which also covers a null typename.
            if (selection.possibleTypes.contains(typename) || selection.typeCondition == rootTypename) {
              if (!hasItemWithoutLineItems(selection.condition, collector.variables.delegate)) {
                collectSelections(selection.selections, rootTypename, typename, collector)
              }
            }
          }
        }
      }
    }

    /**
     * Calls [collectSelections] and then merges fields with the same name and condition,
     * concatenating their selections.
     */
    private fun collectMergedFields(
      selections: List<CompiledSelection>,
      rootTypename: String,
      variables: TaggedWrapper,
      typename: String?,
    ): MutableList<Field2> {
      // The collector gathers fields in selection order, including those from applicable
      // fragments.
      val collector = CollectState(variables)
      collectSelections(
        selections,
        rootTypename,
        typename,
        collector,
      )

      // Grouping by name and condition turns a field selected twice, e.g. in two fragments, into
      // one field whose selections are concatenated in order; the first field's type and arguments
      // are kept.
      val fields = collector.fields.groupBy { it.name to it.condition }.values.map {
        val builder = it.first().toBuilder()
        val mergedSelections = it.flatMap { field -> field.selections }
        builder.selections = mergedSelections
        Field2(builder.name, builder.type, builder.condition, builder.arguments, mergedSelections)
      }
      return fields.toMutableList()
    }
  }
}
