/*
 * Makes sure API parameter definitions are loaded, on a background IntentService, and reports the
 * result as a local broadcast on ACTION_NAME with status READY or ERROR. Dependencies come from a
 * Hilt entry point looked up lazily on the application context, not from field injection.
 * Definitions are loaded only when ParametersController reports none. On failure, the cached
 * definitions file named for the current language and user cache suffix is deleted before the
 * error is broadcast.
 */
package pl.velvolin.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.ParametersController
import com.norravia.common.util.ServiceHelper
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import pl.tablica.R
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.logic.UserManager

class ParametersService : IntentService(TAG) {

    /**
     * Resolved on first use. onCreate touches utils, so the lookup happens there, once
     * applicationContext is available.
     */
    private val dependencies by lazy {
        EntryPoints.get(applicationContext, ParametersServiceDependenciesProvider::class.java)
    }

    private val utils: ServiceHelper by lazy { dependencies.utils }
    private val parametersController: ParametersController by lazy { dependencies.parametersController }

    companion object {
        private val TAG = ParametersService::class.java.simpleName

        private const val ACTION_NAME = "pl.tablica.ParametersService"
        private const val STATUS = "status"
        private const val STATUS_ERROR = "pl.tablica.ParametersService.ERROR"
        private const val STATUS_READY = "pl.tablica.ParametersService.READY"
        private const val ERROR = "error"

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, ParametersService::class.java))
        }
    }

    private fun ensureParameters(): Boolean {
        // The name joins the fixed prefix, the language string resource and UserManager's cache
        // suffix. It is built before the try so the error path can delete that file.
        val fileCacheName = ("apiParametersDefinitionsV2"
                + getString(R.string.cmt_language)
                + UserManager.getCacheSuffix())
        return try {
            if (!parametersController.hasParameters()) {
                // runBlocking blocks the worker thread until loading completes. Any exception it
                // throws is caught below.
                runBlocking { dependencies.parameterHelper.initApiParams() }
            }
            true
        } catch (e: Exception) {
            handleError(fileCacheName, e.message)
            // Returning false makes onHandleIntent skip the READY broadcast, so listeners see only
            // the ERROR one.
            false
        }
    }

    private fun handleError(fileCacheName: String, message: String?) {
        FileCache.delete(baseContext, fileCacheName)

        val intent = Intent(ACTION_NAME)
        intent.putExtra(STATUS, STATUS_ERROR)
        intent.putExtra(ERROR, message)
        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        LocalBroadcastManager.getInstance(baseContext).sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        utils.onServiceStarted(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (ensureParameters()) {
            val i = Intent(ACTION_NAME)
            i.putExtra(STATUS, STATUS_READY)
            LocalBroadcastManager.getInstance(baseContext).sendBroadcast(i)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        utils.onServiceStarted(this)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Read through EntryPoints.get on the application context, which is why the service itself
     * needs no Hilt annotation.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ParametersServiceDependenciesProvider {
        val utils: ServiceHelper

        val parametersController: ParametersController

        val parameterHelper: ParameterHelper
    }
}
