/*
 * Maps delivery payment API error codes to error dialogs or an app-update screen, reads two
 * delivery feature flags from configuration, and loads eligible category ids with endless retries.
 * handleApiError upper-cases the code and dispatches it: format errors go to handleFormatError,
 * which inspects the field map, and the other dialogs go through the private
 * showDeliveryErrorDialog wrapper around the activity extension. The object holds no mutable
 * state.
 */
package pl.velvolin.features.safedeal.utils

import androidx.fragment.app.FragmentActivity
import com.norravia.actions.Actions
import com.norravia.ui.R
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog.Companion.showDeliveryErrorDialog
import java.util.concurrent.CancellationException

object SafeDealHelper {

    /**
     * A feature counts as enabled when the configuration value stored under its key is a non-empty
     * string, whatever that string contains.
     */
    private const val KEY_DELIVERY: String = "olx_delivery"
    private const val KEY_FREE_DELIVERY: String = "olx_free_delivery"
    /**
     * Milliseconds to wait between seller config attempts, so a failing endpoint is asked about
     * once per second.
     */
    private const val ELIGIBLE_CATEGORY_ERROR_DELAY: Long = 1_000

    // region Public API

    @JvmStatic
    fun isAvailable(configurationPreference: ConfigurationPreference): Boolean {
        // This short-circuits, so the free-delivery key is read only when the delivery key is
        // empty.
        return isOlxDelivery(configurationPreference) || isOlxFreeDelivery(configurationPreference)
    }

    fun handleApiError(
        context: FragmentActivity,
        code: String,
        fields: Map<String, String>?,
        func: () -> Unit = {}
    ) {
        // Upper-casing with Locale.ROOT makes matching case-insensitive and independent of the
        // device locale, so "blocked_card" reaches the BLOCKED_CARD branch. Unlisted codes get the
        // generic body. FORMAT_ERROR and LATEST_VERSION_REQUIRED never pass func on, so it does
        // not run for those codes.
        when (code.uppercase(Locale.ROOT)) {
            "FORMAT_ERROR" -> handleFormatError(context, fields)
            "INVALID_PASSWORD" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.delivery_payment_secure_look_up_error,
                func = func
            )

            "ALREADY_PAYED",
            "TECHNICAL_ERROR", "TRANSACTION_NOT_ALLOWED" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_payment_technical_error,
                func = func
            )

            "NOT_ENOUGH_MONEY" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_payment_not_enough_money_error,
                func = func
            )

            "BLOCKED_CARD" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_payment_blocked_card_error,
                func = func
            )

            "LIMIT_EXCEEDED" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_payment_limit_exceeded_error,
                func = func
            )

            "INVALID_CREDENTIAL" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_payment_authentication_error,
                func = func
            )

            "LATEST_VERSION_REQUIRED" -> context.startActivity(
                Actions.appUpdateOpen(
                    context, false, R.string.dlv_app_update_message
                )
            )

            "WRONG_LOOK_UP" -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.delivery_payment_secure_look_up_error,
                func = func
            )

            else -> showDeliveryErrorDialog(
                context = context,
                subTextRescId = R.string.safedeal_generic_error_body,
                func = func
            )
        }
    }

    // endregion Public API

    // region Error handling

    private fun handleFormatError(
        context: FragmentActivity,
        errorFields: Map<String, String>?
    ) {
        // A null map, or a map matching neither rule below, yields the generic error body.
        val errorText: Int = if (errorFields != null) {
            when {
                // Branch order decides ties: a security-code field wins over length errors, so
                // {"card.securityCode": "TOO_SHORT"} shows the security code message, not the
                // look-up one.
                errorFields.containsKey("card.securityCode") ->
                    R.string.safedeal_payment_security_code_error

                errorFields.containsValue("TOO_SHORT") || errorFields.containsValue("TOO_LONG") ->
                    R.string.delivery_payment_secure_look_up_error

                else -> R.string.safedeal_generic_error_body
            }
        } else R.string.safedeal_generic_error_body

        // No closeAction is given here, so the dialog closes with the default no-op.
        showDeliveryErrorDialog(context, subTextRescId = errorText)
    }

    // endregion Error handling

    // region Feature flags

    fun isOlxDelivery(configurationPreference: ConfigurationPreference): Boolean {
        return configurationPreference.getConfigurationFeatureByName(KEY_DELIVERY).isNotEmpty()
    }

    fun isOlxFreeDelivery(configurationPreference: ConfigurationPreference): Boolean {
        return configurationPreference.getConfigurationFeatureByName(KEY_FREE_DELIVERY).isNotEmpty()
    }

    // endregion Feature flags

    // region Data loading

    // Retries the seller config request after a fixed delay until it succeeds or the coroutine is cancelled.
    suspend fun loadEligibleCategoryIdsUntilSuccess(restApiService: DeliveryService): List<Int> {
        // This check runs before the first request, so a coroutine that is already cancelled makes
        // no network call.
        if (!currentCoroutineContext().isActive) throw CancellationException()

        // runCatching catches every Throwable, including a CancellationException thrown inside
        // getSellerConfig. A cancellation mid-request is therefore treated as a failure, and the
        // loop's delay, which throws when the job is cancelled, ends it.
        val firstAttempt = runCatching {
            restApiService.getSellerConfig().categories.map { it.id }
        }
        firstAttempt.onSuccess { return it }

        // There is no attempt limit. Only a successful response or cancellation leaves this loop,
        // so the caller may suspend indefinitely.
        while (true) {
            delay(ELIGIBLE_CATEGORY_ERROR_DELAY)
            if (!currentCoroutineContext().isActive) throw CancellationException()

            val retryAttempt = runCatching {
                restApiService.getSellerConfig().categories.map { it.id }
            }
            retryAttempt.onSuccess { return it }
        }
    }

    // endregion Data loading

    // The dialog shows the generic title with the given explanation; func runs when it closes.
    private fun showDeliveryErrorDialog(
        context: FragmentActivity,
        subTextRescId: Int,
        func: () -> Unit = {}
    ) {
        // The resource id becomes the dialog's extra text, and func becomes its close action.
        context.showDeliveryErrorDialog(extraRes = subTextRescId, closeAction = func)
    }
}
