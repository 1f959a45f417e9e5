/*
 * Holds the preferences DataStore backed by the file named user under the application context, and
 * the string key under which the logged-in user is kept. DataStore allows only one active instance
 * per file, so only one PreferenceStore should exist.
 */
package prefs;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.*;

public final class PreferenceStore {
  public static final Preferences.Key<String> USER = PreferencesKeys.stringKey("user");
  public final DataStore<Preferences> dataStore;

  public PreferenceStore(Context context) {
    dataStore = PreferenceDataStoreFactory.INSTANCE.create(() -> PreferenceDataStoreFile.preferencesDataStoreFile(context.getApplicationContext(), "user"));
  }
}
