/*
 * Creates the root scope for the given Koin instance on construction, under the "_root_"
 * qualifier, and records that qualifier in scopes.
 */
package scopes

import org.koin.core.Koin
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.qualifier.StringQualifier

class ScopeRegistry(_koin: Koin) {

    companion object {
        val ROOT_SCOPE = StringQualifier("_root_")

        /** The root scope's qualifier, as definitions of the root scope name it (Koin's ScopeRegistry.rootScopeQualifier). */
        val rootScopeQualifier: StringQualifier get() = ROOT_SCOPE
    }

    val rootScope: org.koin.core.scope.Scope
    /**
     * Holds only the root qualifier once construction completes.
     */
    val scopes = HashSet<StringQualifier>()

    init {
        val scopeRegistry = ConcurrentHashMap<String, org.koin.core.scope.Scope>()
        val scope = org.koin.core.scope.a_2(ROOT_SCOPE, _koin)
        rootScope = scope
        scopes.add(ROOT_SCOPE)
        scopeRegistry["_root_"] = scope
    }

}
