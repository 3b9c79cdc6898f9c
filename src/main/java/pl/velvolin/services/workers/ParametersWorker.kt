/*
 * Loads API parameter definitions in the background and reports the outcome by local broadcast.
 * WorkManager calls doWork, which calls loadParameters. That method fetches parameters through
 * Hilt-provided controllers only when none are present yet. On success, listeners on the
 * "pl.tablica.ParametersService" action get a READY status. On failure, the cached definitions
 * file is deleted and an ERROR status is sent along with the exception message.
 */
package pl.velvolin.services.workers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.ParametersController
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import pl.tablica.R
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.logic.UserManager

class ParametersWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object

    /**
     * WorkManager builds this worker itself, so its dependencies come from the app-level Hilt
     * entry point, resolved once at construction.
     */
    private val dependencies =
        EntryPoints.get(context.applicationContext, ParametersWorkerDependenciesProvider::class.java)

    private val paramFieldsController by lazy { dependencies.paramFieldsController }
    private val parametersController by lazy { dependencies.parametersController }

    /**
     * Returns true if parameters already exist or initApiParams finishes. Any Exception instead
     * triggers notifyError and returns false.
     */
    private fun loadParameters(): Boolean {
        // Cache file holding the parameter definitions, dropped again when loading fails
        val cmtJSONFileName = "apiParametersDefinitionsV2" +
                applicationContext.getString(R.string.cmt_language) + UserManager.cacheSuffix()

        return try {
            if (!parametersController.hasParameters()) {
                // runBlocking lets the synchronous doWork wait for the suspend call on
                // WorkManager's background thread.
                runBlocking { dependencies.parameterHelper.initApiParams() }
            }
            true
        } catch (e: Exception) {
            notifyError(cmtJSONFileName, e.message)
            false
        }
    }

    private fun notifyError(cmtJSONFileName: String, message: String?) {
        FileCache.delete(applicationContext, cmtJSONFileName)
        val statusIntent = Intent("pl.tablica.ParametersService")
        statusIntent.putExtra("status", "pl.tablica.ParametersService.ERROR")
        // The message may be null, so receivers must handle a missing error text.
        statusIntent.putExtra("error", message)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(statusIntent)
    }

    override fun doWork(): Result {
        if (loadParameters()) {
            val statusIntent = Intent("pl.tablica.ParametersService")
            statusIntent.putExtra("status", "pl.tablica.ParametersService.READY")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(statusIntent)
        }
        // Success is returned even after a failed load, so WorkManager does not retry. Failure is
        // reported only through the ERROR broadcast.
        return Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ParametersWorkerDependenciesProvider {
        val paramFieldsController: ParamFieldsController

        val parametersController: ParametersController

        val parameterHelper: ParameterHelper
    }
}
