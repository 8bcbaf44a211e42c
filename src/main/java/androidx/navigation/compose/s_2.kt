package androidx.navigation.compose

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * The graph's DataStore file producers under their shrunk name, the kinds ContextAction gives files for: 3 and 4 the
 * two proto stores under filesDir/datastore, 5 the user preferences.
 */
fun s_2(context: Context, kind: Int): () -> File = {
    when (kind) {
        3 -> File(context.filesDir, "datastore/file1.pb")
        4 -> File(context.filesDir, "datastore/file2.pb")
        else -> context.preferencesDataStoreFile("user_preferences")
    }
}
