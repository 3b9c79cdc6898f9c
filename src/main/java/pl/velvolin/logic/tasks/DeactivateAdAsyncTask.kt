/*
 * Deactivates one ad on a background task and turns the use case's ApiResult into the task's
 * outcome. Success and Empty return a placeholder object, and Validation, Failure and Message are
 * thrown so that the base task receives them as errors.
 */
package pl.velvolin.logic.tasks

import app.base.common.logic.results.callbacks.TaskCallback
import app.base.common.logic.tasks.BaseAsyncTask
import kotlinx.coroutines.runBlocking
import net.api.data.core.result.ApiResult
import pl.norravia.data.myads.domain.PostDeactivateMyAdUseCase
import pl.norravia.data.myads.domain.ResultException

class DeactivateAdAsyncTask(
    callback: TaskCallback<Any, Exception>?,
    private val adId: Int,
    private val confirmed: Boolean,
    private val postDeactivateMyAdUseCase: PostDeactivateMyAdUseCase
) : BaseAsyncTask<Void, Void, Any>(callback) {

    @Throws(Exception::class)
    override fun workInBackground(): Any? {
        // runBlocking holds this worker thread until the suspending call finishes, because
        // workInBackground must return synchronously.
        return when(val result = runBlocking { postDeactivateMyAdUseCase.deactivateMyAd(adId, confirmed) }) {
            is ApiResult.Success -> Any()
            is ApiResult.Empty -> Any()
            is ApiResult.Validation -> throw ResultException(result.value)
            is ApiResult.Failure -> throw result.value
            is ApiResult.Message -> throw Exception(result.value)
        }
    }

}
