package featuresstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import preferences.FeaturesPreferences

/** The features DataStore of the application, one file per process. */
val Context.featuresDataStore: DataStore<FeaturesPreferences> by dataStore(
    fileName = "features.pb",
    serializer = FeaturesPreferences.FeaturesPreferencesSerializer,
)
