package pl.velvolin.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norravia.common.util.ServiceHelper
import i.o.a.a
import org.koin.android.ext.android.inject
import pl.tablica.R
import pl.velvolin.data.ParametersController
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.logic.ParameterHelper
import pl.velvolin.logic.UserManager

class ParametersService : IntentService(TAG) {

    private val utils: ServiceHelper by inject()
    private val parametersController: ParametersController by inject()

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
        // The name must match the cache key the parameters are stored under, including language
        // and user suffix, or the removal in handleError misses it.
        val fileCacheName = ("apiParametersDefinitionsV2"
                + getString(R.string.cmt_language)
                + UserManager.getCacheSuffix())
        return try {
            // Loading runs only when parameters are absent, so a repeat start is cheap and still
            // broadcasts READY.
            if (!parametersController.hasParameters()) {
                ParameterHelper.loadParameters(baseContext)
            }
            true
        } catch (e: Exception) {
            handleError(fileCacheName, e.message)
            false
        }
    }

    private fun handleError(fileCacheName: String, message: String?) {
        // The cached definitions are dropped on failure so the next load fetches them again
        // instead of reusing a bad cache.
        FileCache.remove(baseContext, fileCacheName)

        val intent = Intent(ACTION_NAME)
        intent.putExtra(STATUS, STATUS_ERROR)
        intent.putExtra(ERROR, message)
        a.b(baseContext).d(intent)
    }

    override fun onCreate() {
        super.onCreate()
        utils.onServiceStarted(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // On failure handleError has already broadcast ERROR, so READY goes out only on success.
        if (ensureParameters()) {
            val i = Intent(ACTION_NAME)
            i.putExtra(STATUS, STATUS_READY)
            a.b(baseContext).d(i)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        utils.onServiceStarted(this)
        return super.onStartCommand(intent, flags, startId)
    }
}
