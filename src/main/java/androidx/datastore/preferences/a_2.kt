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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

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

    /** b: a product's custom fields: the product's name, then one row (c) per field, labelled by the field's name. */
    @JvmStatic
    fun b(product: inventory.report.ProductInfo, fields: List<inventory.report.TabLabel>, composer: Composer, changed: Int) =
        run(composer) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(product.name, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                for (field in fields) c(field.label, field, currentComposerOf(), 0)
            }
        }

    /** c: one custom field's row: its label over its value (a yes/no field shows the platform's Yes/No). */
    @JvmStatic
    fun c(label: String, field: inventory.report.TabLabel, composer: Composer, changed: Int) = run(composer) {
        val value = when (field) {
            is inventory.report.StringField -> field.stringValue
            is inventory.report.IntField -> field.intStringValue
            is inventory.report.DateField -> field.dateStringValue
            is inventory.report.QrField -> field.qrStringValue
            is inventory.report.StringArrayField -> field.values.joinToString(", ")
            is inventory.report.BooleanField -> androidx.compose.ui.res.stringResource(if (field.booleanValue) android.R.string.yes else android.R.string.no)
            is inventory.report.ProductField -> field.productValue.name
            else -> ""
        }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(vertical = 4.dp)) {
            androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
            androidx.compose.material3.Text(value, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }

    /** j: a tappable line of (annotated) text; a tap runs onClick. */
    @JvmStatic
    fun j(text: androidx.compose.ui.text.AnnotatedString, onClick: Function0<*>, composer: Composer, changed: Int) = run(composer) {
        androidx.compose.material3.TextButton(onClick = { onClick() }) { androidx.compose.material3.Text(text) }
    }

    @Composable
    private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    /** d as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, its arguments typed nullable. */
    @JvmStatic
    @JvmName("dNullable")
    fun d(
        field: com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormField?,
        input: com.garbenia.scanner.core.shared.util.StringInput?,
        onChange: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
    ) = d(field!!, input!!, onChange!!, composer!!, changed)

    /** f: the bin-location input (location_input), with its twelve callbacks and states in the compiled order. */
    @JvmStatic
    fun f(
        onBack: Function0<*>, onValueAdded: Function2<*, *, *>, onLocationDeleted: Function1<*, *>, onAssign: Function2<*, *, *>,
        locationInput: Any?, bottomInput: Any?, onSave: Function0<*>, bottomError: Any?, onAddAnother: Function0<*>,
        onDiscard: Function0<*>, onSelect: Function1<*, *>, onSearch: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = run(composer) {
        com.garbenia.scanner.features.addproduct.locations.LocationInputScreen(
            onBack, onValueAdded, onLocationDeleted, onAssign, locationInput, bottomInput, onSave, bottomError,
            onAddAnother, onDiscard, onSelect, onSearch,
        )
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
