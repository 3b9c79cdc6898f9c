/*
 * Runs the owner-actions use case for one ad, blocking the loader's background thread until it
 * finishes, and unwraps its result into an ad model or an exception.
 */
package pl.velvolin.logic.loaders.myolx

import android.content.Context
import app.domain.common.result.model.UseCaseResult
import kotlinx.coroutines.runBlocking
import platform.android.common.data.loaders.BaseLoader
import pl.norravia.data.myads.domain.GetOwnerActionsUseCase
import pl.norravia.data.myads.domain.ResultException
import pl.norravia.data.myads.model.MyAdModel

class OwnerActionsLoader(context: Context, private val useCase: GetOwnerActionsUseCase,
    private val adId: Int) : BaseLoader<MyAdModel>(context) {

    override fun workInBackground(): MyAdModel {
        val result = runBlocking { useCase.getOwnerActions(adId) }
        // Only Success returns data. Empty throws an IllegalArgumentException with no message,
        // Failure is wrapped in ResultException, Thrown rethrows its exception unchanged, and
        // Unhandled is wrapped in a plain Exception.
        return when (result) {
            is UseCaseResult.Success -> result.data
            is UseCaseResult.Empty -> throw IllegalArgumentException()
            is UseCaseResult.Failure -> throw ResultException(result.exception)
            is UseCaseResult.Thrown -> throw result.exception
            is UseCaseResult.Unhandled -> throw Exception(result.exception)
        }
    }
}
