package androidx.datastore.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.complete.CompleteContent
import com.garbenia.scanner.R

/**
 * The packing summary (an app composable the shrinker put here; the NavHost's transfer_summary/{transferName}
 * destination, reached once a draft transfer was updated): a checkmark and the transfer's name; done and the top
 * bar's close both run [onDone].
 */
@Composable
fun g(transferName: String, onDone: () -> Unit) =
    CompleteContent(stringResource(R.string.packing_summary_transfer_updated, transferName), onDone, onDone)
