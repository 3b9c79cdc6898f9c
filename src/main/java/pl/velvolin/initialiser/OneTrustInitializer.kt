package pl.velvolin.initialiser

import android.app.Application
import com.norravia.onetrust.OneTrustManager
import java.util.Locale
import javax.inject.Inject

/**
 * Starts the cookie-consent tool in the app's language, so its banner is ready for the first screen.
 */
class OneTrustInitializer @Inject constructor(
    private val oneTrustManager: OneTrustManager,
    private val locale: Locale,
) : Initializer {

    override fun init(application: Application) {
        oneTrustManager.start(locale.language)
    }
}
