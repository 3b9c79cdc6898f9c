/*
 * Converts opt-in Settings to and from UTF-8 JSON for DataStore, with an empty Settings value as
 * the fallback.
 */
package com.norravia.delivery.optin.settings

import androidx.datastore.core.Serializer
import com.norravia.delivery.optin.api.Settings
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json

object SettingsStoreSerializer : Serializer<Settings> {

  private val defaultSettings: Settings =
    Settings(
      shipping = emptyList(),
      price = Settings.Price(emptyList(), emptyList()),
      categories = emptyList()
    )

  override suspend fun readFrom(input: InputStream): Settings {
    // Malformed JSON, or JSON that fails the default Json config, returns the empty default
    // instead of throwing. The stored data then reads as nothing stored.
    return runCatching {
      Json.decodeFromString(Settings.serializer(), input.readBytes().decodeToString())
    }.getOrDefault(defaultSettings)
  }

  override val defaultValue: Settings
    get() = defaultSettings

  @Throws(IOException::class)
  override suspend fun writeTo(t: Settings, output: OutputStream) {
    // The whole object is written as one UTF-8 JSON document.
    output.write(Json.encodeToString(Settings.serializer(), t).encodeToByteArray())
  }
}
