/*
 * Builds and enqueues a one-time WorkManager job for a worker class, tagged with its simple name,
 * optionally carrying input data and, by default, requiring a connected network.
 */
package pl.velvolin.util

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlin.jvm.JvmStatic

object StartUtils {
  /**
   * Use only valid, non-short-lived contexts.
   */
  @JvmStatic
  fun startWorker(context: Context, clazz: Class<out ListenableWorker>, parameters: Data? = null, requireNetwork: Boolean = true) {
    OneTimeWorkRequest.Builder(clazz)
      .addTag(clazz.simpleName)
      .apply {
        parameters?.let { setInputData(it) }
        // With requireNetwork false no constraints are set, so the job may run without a network.
        when (requireNetwork) {
          true -> setConstraints(Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
          )
          false -> Unit
        }
      }
      .build()
      .let {
        WorkManager.getInstance(context).enqueue(it)
      }
  }
}
