package com.norravia.apprating

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * It is a helper class to register the uncaught exception handler and handles the business logic of triggering the
 * app rating dialog.
 */
@Singleton
class AppRatingHelper @Inject constructor(
    private val datastore: AppRatingDatastore,
    @Named("DEV_SHOW_APP_RATING") private val devShowAppRating: Provider<Boolean>
) {

    /**
     * This method registers uncaught exception handler and it will clear the datastore counter if any crash occurs in
     * the app, then passes the crash on to the previous handler.
     */
    fun registerUncaughtExceptionHandler() {
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        // The handler is process-wide, so calling this twice would chain two handlers and clear
        // the counter twice.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            runCatching {
                // Blocking is needed because the process may end as soon as this handler returns;
                // runCatching keeps a datastore failure from hiding the original crash.
                runBlocking {
                    datastore.clearCounter()
                }
            }
            // The earlier handler still receives the crash, and when none was set it is skipped.
            defaultExceptionHandler?.uncaughtException(t, e)
        }
    }

    /**
     * This method will start AppRatingActivity when the dev flag is set or the datastore says it should be shown.
     */
    suspend fun startAppRating(context: Context) {
        // The dev flag short-circuits the datastore check, so the activity opens on every call
        // while it is set.
        if (devShowAppRating.get() || datastore.shouldShowAppRating()) {
            val intent = Intent(context, AppRatingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
