package pl.velvolin.initialiser

import android.app.Application
import javax.inject.Inject
import pl.velvolin.logic.UserManager

/**
 * Keeps the user's raw (device) location fresh: UserRawLocationCallback stores the last known
 * location each time a screen resumes, when the location permission is granted.
 */
class UserRawLocationInitializer @Inject constructor(
    private val userManager: UserManager,
) : Initializer {

    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(UserRawLocationCallback(application, userManager))
    }
}
