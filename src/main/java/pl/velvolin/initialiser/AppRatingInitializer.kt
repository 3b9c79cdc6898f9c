package pl.velvolin.initialiser

import android.app.Application
import com.norravia.apprating.AppRatingHelper
import javax.inject.Inject

/**
 * Lets a crash reset the count of crash-free visits that decides when the app asks for a rating.
 */
class AppRatingInitializer @Inject constructor(
    private val appRatingHelper: AppRatingHelper,
) : Initializer {

    override fun init(application: Application) {
        appRatingHelper.registerUncaughtExceptionHandler()
    }
}
