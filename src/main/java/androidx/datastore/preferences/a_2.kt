package androidx.datastore.preferences

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.os.HandlerCompat
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/**
 * A merged class of shrunk helpers: B = painterResource with the composer passed by hand, p = HandlerCompat.createAsync,
 * q = the direct executor, u turns an Apollo response into the screens' ApiResult.
 */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    @JvmStatic
    fun B(id: Int, changed: Int, composer: Composer): Painter = run(composer) { painterResource(id) }

    /** B as a composable reads it, the composer passed on by the compiler. */
    @Composable
    fun B(id: Int, changed: Int): Painter = painterResource(id)

    /** i: content with nothing to draw that runs its action once on entering (a lightbox without a product closes). */
    @JvmStatic
    fun i(action: () -> Unit, composer: Composer, changed: Int) = run(composer) { LaunchedEffect(action) { action() } }

    /** d: one field of the customer form (its label, hint and keyboard from the field), each change handed to onChange. */
    @JvmStatic
    fun d(
        field: com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormField,
        input: com.garbenia.scanner.core.shared.util.StringInput,
        onChange: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = run(composer) {
        @Suppress("UNCHECKED_CAST")
        com.garbenia.scanner.features.customer.ui.addCustomer.CustomerField(field, input, onChange as (String) -> Unit)
    }

    @JvmStatic
    fun p(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    @JvmStatic
    fun q(): Executor = MoreExecutors.directExecutor()

    /**
     * A failed exchange or GraphQL errors give a GraphQlError (with the first error's message and the
     * response's extensions); otherwise the data is the SuccessResult.
     */
    @JvmStatic
    fun <D : Operation.Data> u(response: ApolloResponse<D>): ApiResult<D> {
        val data = response.data
        val exception = response.exception
        return when {
            exception != null -> GraphQlError(exception.message ?: exception.toString())
            response.hasErrors() || data == null ->
                GraphQlError("No data", response.errors, response.extensions)
            else -> SuccessResult(data)
        }
    }
}

/** u as the repositories call it, on the response (import androidx.datastore.preferences.u). */
fun <D : Operation.Data> ApolloResponse<D>.u(): ApiResult<D> = a_2.u(this)
