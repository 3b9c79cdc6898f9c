/*
 * Returns the newest waiting transaction where the user is seller, but only for a logged-in user
 * with country code "ua" and SafeDeal available; otherwise null. The fetch runs on the IO
 * dispatcher, and the result is kept only if its id differs from the one last stored in private
 * shared preferences.
 */
package pl.velvolin.features.safedeal.ui.transaction.pendingtransaction

import android.content.Context
import androidx.core.content.edit
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.utils.SafeDealHelper

class UnnotifiedPendingTransactionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deliveryService: DeliveryService,
    @Named("country_code") private val countryCode: String,
    private val userSession: UserSession,
    private val configurationPreference: ConfigurationPreference,
    private val dispatchers: AppCoroutineDispatchers
) {

    companion object {
        private const val UA_COUNTRY_CODE = "ua"

        private const val PREF_FILE_NAME = "Pref_Delivery_Pending_Transaction"
        private const val KEY_PENDING_TRANSACTION_ID = "PENDING_TRANSACTION_ID"
    }


    suspend fun fetchLatestPendingTransactionIfUnnotified(): Transaction? =
        if (userSession.isUserLoggedIn && countryCode == UA_COUNTRY_CODE &&
            SafeDealHelper.isAvailable(configurationPreference)
        ) {
            withContext(dispatchers.main) {
                // Any exception from the fetch becomes null, so a failed request returns null
                // rather than throwing.
                kotlin.runCatching {
                    withContext(dispatchers.io) {
                        // Only the first returned entity is checked.
                        deliveryService.getTransactions(
                            userSession.userId,
                            Transaction.StatusShort.waiting,
                            "SELLER".lowercase(),
                            0,
                            1
                        )
                    }
                }.getOrNull()
                    ?.entities
                    ?.firstOrNull()
                    ?.takeIf { shouldShowDialog(context, id = it.id) }
            }
        } else null

    // Remembers the last notified transaction id so the dialog is shown only once per transaction.
    private fun shouldShowDialog(context: Context, id: String): Boolean {
        // An empty id returns false and writes nothing, so it is never stored.
        if (id.isEmpty()) {
            return false
        }
        val sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        // Only one id is kept. With "A" stored, fetching "A" returns false, while "B" overwrites
        // it and returns true; a later "A" then returns true again.
        if (sharedPreferences?.getString(KEY_PENDING_TRANSACTION_ID, "") != id) {
            // The id is written before returning true, so a second call for the same id returns
            // false.
            sharedPreferences!!.edit {
                putString(KEY_PENDING_TRANSACTION_ID, id)
            }
            return true
        }
        return false
    }
}
