/*
 * Keeps the cached help URLs for the device language up to date. At startup it reads the cache on
 * an IO coroutine. When a refresh is due, it fetches the brand's URLs for the country and saves
 * only the entry for the lowercased locale language, dated with the current time.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.helpurls.HelpUrl
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HelpUrlInitializer @Inject internal constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val restApi: KhonorService,
    private val helpUrlDataStore: HelpUrlDataStore,
    @param:Named("country_code") private val countryCode: String,
    private val locale: Locale,
    @param:Named("CurrentSystemMillis") private val currentTime: Date
) : Initializer {
    override fun init(application: Application) {
        // Example: a cached date of 1000 and a current time of 86401001 give a gap of 86400001 ms,
        // which is above one day, so a fetch runs. currentTime is the Date injected at
        // construction.
        CoroutineScope(dispatchers.io).launch {
            val helpUrls = helpUrlDataStore.getHelpUrls()
            val language = locale.language.lowercase(locale)

            // Refresh when nothing is cached or the cached URLs are older than a day
            if (helpUrls == null || (helpUrls.date == null || currentTime.time - (helpUrls.date
                    ?: 0L) > DAY_IN_MILLIS)
            ) {
                fetchUrlFromBackend(language);
            }
        }
    }

    private suspend fun fetchUrlFromBackend(language: String) {
        // runCatching turns any error thrown by the request into a failure, which leaves the cache
        // unchanged.
        val data = runCatching {
            restApi.getHelpUrls(
                brand = brand,
                country = countryCode
            )
        }

        if (data.isSuccess) {
            // When the response lacks the device language nothing is saved.
            val helpUrlResponseMap = data.getOrThrow()
            val languageUrls = helpUrlResponseMap[language] ?: return
            // Missing URLs are stored as empty strings, so an entry is saved whenever the language
            // key is present.
            val helpUrl = HelpUrl(
                currentTime.time,
                languageUrls.feedbackHelpUrl ?: "",
                languageUrls.ratingImproveUrl ?: ""
            )
            helpUrlDataStore.saveHelpUrls(helpUrl)
        }
    }

    companion object {
        private const val brand = "olx"
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000.
         */
        private const val DAY_IN_MILLIS = 86400000
    }
}
