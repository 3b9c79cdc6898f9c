/*
 * Refreshes app parameters in the background by passing the worker's context to
 * ParameterHelper.updateParameters. The helper comes from a Hilt entry point, since WorkManager
 * builds the worker without injection.
 */
package pl.velvolin.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norravia.common.parameter.ParameterHelper
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.velvolin.util.StartUtils

class ParameterUpdateWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        fun enqueue(context: Context) {
            StartUtils.startWorker(context, ParameterUpdateWorker::class.java)
        }
    }

    private val dependencies =
        EntryPoints.get(context.applicationContext, ParameterUpdateWorkerDependenciesProvider::class.java)

    override suspend fun doWork(): Result {
        // Success is returned whenever this call returns; an exception from it is not caught, so
        // the work ends without reaching the success result.
        dependencies.parameterHelper.updateParameters(context)
        return Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ParameterUpdateWorkerDependenciesProvider {
        val parameterHelper: ParameterHelper
    }
}
