/*
 * Toggles whether one ad is observed, on a background intent service, and reports the outcome by
 * broadcast. The ad arrives as a parcelable extra, its current state is read from
 * ObservedAdsManager, and the REST API is asked to flip it. On success the local id list is
 * rebuilt from the server list plus the requested change, and a CHANGED_ACTION_NAME broadcast goes
 * out. API errors send CHANGED_ERROR_ACTION_NAME and also start UserDetailsSyncWorker. Both
 * actions carry the ad id and the direction of the toggle.
 */
package pl.velvolin.services

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norravia.common.data.openapi.Ad
import com.norravia.common.network.error.AdapterError
import com.norravia.common.util.ServiceHelper
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.isObserved
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.velvolin.logic.api.OAuthUrlBuilder
import pl.velvolin.services.workers.UserDetailsSyncWorker

@AndroidEntryPoint
class ObserveAdIntentService : Hilt_ObserveAdIntentService("ObserveAdIntentService") {

    @Inject
    lateinit var utils: ServiceHelper

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    private fun broadcastChanged(
        isAddedToObserved: Boolean,
        changedAdId: String
    ) {
        // The intent has no component, so any receiver registered for CHANGED_ACTION_NAME through
        // sendBroadcast can get it.
        val intent = Intent().also {
            it.action = CHANGED_ACTION_NAME
            it.putExtra(EXTRA_FLAG_ADDED_TO_OBSERVED, isAddedToObserved)
            it.putExtra(EXTRA_CHANGED_AD_ID, changedAdId)
        }
        sendBroadcast(intent)
    }

    private fun broadcastException(
        e: Exception,
        isAddedToObserved: Boolean,
        changedAdId: String
    ) {
        // The exception goes in through the Serializable putExtra overload, so receivers tell this
        // error apart from broadcastErrorMessage by which extra is present.
        val intent = Intent().also {
            it.action = CHANGED_ERROR_ACTION_NAME
            it.putExtra(EXTRA_FLAG_ADDED_TO_OBSERVED, isAddedToObserved)
            it.putExtra(EXTRA_CHANGED_AD_ID, changedAdId)
            it.putExtra(EXTRA_EXCEPTION, e)
        }
        sendBroadcast(intent)
    }

    private fun broadcastErrorMessage(
        errorMessage: String?,
        isAddedToObserved: Boolean,
        changedAdId: String
    ) {
        val intent = Intent().also {
            it.action = CHANGED_ERROR_ACTION_NAME
            it.putExtra(EXTRA_FLAG_ADDED_TO_OBSERVED, isAddedToObserved)
            it.putExtra(EXTRA_CHANGED_AD_ID, changedAdId)
            it.putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
        }
        sendBroadcast(intent)
    }

    companion object {
        const val CHANGED_ACTION_NAME = "pl.velvolin.ad_observed_changed"
        const val CHANGED_ERROR_ACTION_NAME = "pl.velvolin.ad_observed_changed_error"

        const val EXTRA_FLAG_ADDED_TO_OBSERVED = "isAddedToObserved"
        const val EXTRA_CHANGED_AD_ID = "changed_ad_id"
        const val EXTRA_ERROR_MESSAGE = "error_message"
        const val EXTRA_EXCEPTION = "exception"

        const val ADVERT_PARAM = "advert_param"

        @JvmStatic
        fun start(context: Context, advert: Ad) {
            // The ad is read back with getParcelableExtra, so it must be passed as a Parcelable
            // under ADVERT_PARAM.
            val i = Intent(context, ObserveAdIntentService::class.java)
            i.putExtra(ADVERT_PARAM, advert)
            ContextCompat.startForegroundService(context, i)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // onServiceStarted runs both here and in onStartCommand, once at creation and again on
        // every start request.
        utils.onServiceStarted(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // A start intent without the ad throws here, before any network call or broadcast.
            val advert = it.getParcelableExtra<Ad>(ADVERT_PARAM)
                ?: throw IllegalArgumentException("Required value was null.")
            // runBlocking suspends nothing; it blocks the IntentService worker thread until the
            // local lookup finishes.
            val wasObserved = runBlocking { observedAdsManager.isObserved(advert.id) }
            // The request is always the opposite of the local state: an ad already observed
            // (wasObserved true) is removed, so isAddedToObserved is false.
            val isAddedToObserved = !wasObserved
            try {
                val response = OAuthUrlBuilder.getRestApiDataProvider().setAdObserved(
                    !wasObserved,
                    advert.id
                )
                if (response.isValid) {
                    // After a successful toggle, the full observed id list is fetched again from
                    // the server so the local copy can be resynced.
                    val observedIdsModel = OAuthUrlBuilder.getRestApiDataProvider()
                        .getObservedAdsIds()
                    runBlocking {
                        // The server list replaces local items only when it is valid. The
                        // requested change is then applied on top, so the ad's state matches the
                        // request even if the server list does not include it yet. Example: ids
                        // [1, 2] and removing 2 gives [1].
                        if (observedIdsModel.isDataValid()) {
                            observedAdsManager.setItems(observedIdsModel.data.orEmpty())
                        }
                        val ids = observedAdsManager.getAdIds().first()
                        observedAdsManager.setItems(
                            if (isAddedToObserved) ids + advert.id else ids - advert.id
                        )
                    }
                    broadcastChanged(isAddedToObserved, advert.id)
                } else {
                    // If the response is invalid but carries no error, nothing is broadcast and no
                    // sync worker starts.
                    response.error?.apply {
                        UserDetailsSyncWorker.start(this@ObserveAdIntentService)
                        broadcastErrorMessage(detail, isAddedToObserved, advert.id)
                    }
                }
            } catch (e: AdapterError) {
                UserDetailsSyncWorker.start(this)
                val exceptionMessage = e.message
                // The new Exception keeps the AdapterError's message and cause, but receivers get
                // a plain Exception, not the AdapterError type.
                broadcastException(java.lang.Exception(exceptionMessage, e.cause), isAddedToObserved, advert.id)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        utils.onServiceStarted(this)
        return super.onStartCommand(intent, flags, startId)
    }
}
