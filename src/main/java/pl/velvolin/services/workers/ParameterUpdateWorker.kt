package pl.velvolin.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import common.android.work.scheduling.enqueueOneTimeWork
import pl.velvolin.logic.ParameterHelper

class ParameterUpdateWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        fun enqueue(context: Context) {
            enqueueOneTimeWork(context, ParameterUpdateWorker::class.java)
        }
    }

    /**
     * Success is returned unconditionally. An exception from updateParameters propagates out of
     * doWork instead.
     */
    override suspend fun doWork(): Result {
        ParameterHelper.instance.updateParameters(context)
        return Result.success()
    }
}
