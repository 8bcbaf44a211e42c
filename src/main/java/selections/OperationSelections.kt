package selections

import com.apollographql.apollo.api.CompiledSelection

/** The selections of an operation that reads no field (the merged helper's root). */
object OperationSelections {
    val root: List<CompiledSelection> = emptyList()
}
