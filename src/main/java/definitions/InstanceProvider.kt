package definitions

import com.mitenex.analytics.AnalyticsDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition bodies of the modules DispatchLambda kind 1 adds (androidx.room.paging.util.b_2 kinds 4 and 5),
 * merged into one class: [kind] 3 hands out the captured WorkManager itself, kind 2 the captured analytics
 * dependencies' logging flag.
 */
class InstanceProvider(private val payload: Any?, private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        2 -> (payload as AnalyticsDependencies).isLoggingEnabled
        else -> payload
    }
}
