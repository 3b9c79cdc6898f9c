/*
 * Stores opt-in Settings as a JSON file in a Jetpack DataStore tied to the application context.
 * Reads return one nullable snapshot, and writes replace the stored value wholesale.
 */
package com.norravia.delivery.optin.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.norravia.delivery.optin.api.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class OptInSettingsDataStoreManagerImpl @Inject constructor(
  @ApplicationContext private val context: Context
) : OptInSettingsDataStoreManager {

  companion object {

    private const val SETTINGS_STORE = "optin-settings.json"
  }

  /**
   * Reads and writes go through SettingsStoreSerializer. A missing or undecodable file comes back
   * as its empty default, which getStoredSettings turns into null.
   */
  private val Context.dataStore: DataStore<Settings> by dataStore(
    fileName = SETTINGS_STORE,
    serializer = SettingsStoreSerializer
  )

  override suspend fun getStoredSettings(): Settings? {
    // Settings without categories count as nothing stored yet
    return context.dataStore.data
      .map { settings -> if (settings.categories.isEmpty()) null else settings }
      .firstOrNull()
  }

  override suspend fun persistOptInSettings(settings: Settings) {
    // The current contents are ignored; the given settings overwrite them.
    context.dataStore.updateData { settings }
  }
}
