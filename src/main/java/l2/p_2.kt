package l2

import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType

/** Apollo's compiled type wrappers under their shrunk names: a = list, b = notNull. */
object p_2 {
    @JvmStatic fun a(type: CompiledType): CompiledListType = CompiledListType(type)
    @JvmStatic fun b(type: CompiledType): CompiledNotNullType = CompiledNotNullType(type)
}
