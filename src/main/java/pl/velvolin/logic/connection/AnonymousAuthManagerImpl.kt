package pl.velvolin.logic.connection

import android.content.Context
import com.norravia.auth.utils.HashFunctionsUtils
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.preferences.MainPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.GeneralSecurityException
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

/**
 * The device's identity for anonymous sessions, as AnonymousAuthUtils keeps it: an identifier
 * generated once and stored in the main settings file ("device_identifier"), and a validation token
 * made of the Base64 of {"id": deviceId} and its HMAC-SHA1 signature.
 */
class AnonymousAuthManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnonymousAuthManager {

    @Synchronized
    override fun getUniqueIdentifier(): String {
        val stored = MainPreferences.getString(context, DEVICE_IDENTIFIER, null)
        if (!stored.isNullOrEmpty()) return stored
        return HashFunctionsUtils.md5(UUID.randomUUID().toString()).lowercase().also {
            MainPreferences.setStringPreference(context, DEVICE_IDENTIFIER, it)
        }
    }

    override fun generateOauthValidationToken(deviceId: String): String? = try {
        val message = HashFunctionsUtils.generateSafeBase64Encode(JSONObject(mapOf("id" to deviceId)).toString())
        "$message.${HashFunctionsUtils.generateHmacSHA1(message, TOKEN_KEY).lowercase()}"
    } catch (e: GeneralSecurityException) {
        null
    }

    private companion object {
        const val DEVICE_IDENTIFIER = "device_identifier"
        const val TOKEN_KEY = "device"
    }
}
