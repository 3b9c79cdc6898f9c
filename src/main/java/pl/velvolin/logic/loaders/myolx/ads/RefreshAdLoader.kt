/*
 * Refreshes one ad on a loader's background thread by blocking on the suspending use case and
 * turning every result that is not a success into a thrown exception.
 */
package pl.velvolin.logic.loaders.myolx.ads

import android.content.Context
import common.android.content.loader.async.BackgroundLoader
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import pl.norravia.data.myads.domain.PostRefreshMyAdUseCase
import pl.norravia.data.myads.domain.RefreshAdResult
import pl.norravia.data.myads.domain.ResultException

class RefreshAdLoader(context: Context, private val adId: Int) : BackgroundLoader<Any?>(context) {
    @Throws(Exception::class)
    override fun workInBackground(): Any {
        val result = runBlocking {
            useCase.refreshAd(adId)
        }
        // Success and Done both yield a fresh placeholder object, since the returned value carries
        // no data.
        return when (result) {
            is RefreshAdResult.Success, is RefreshAdResult.Done -> Any()
            is RefreshAdResult.Failure -> throw ResultException(result.error)
            is RefreshAdResult.ExceptionThrown -> throw result.exception
            is RefreshAdResult.ErrorMessage -> throw Exception(result.message)
        }
    }

    /**
     * Resolved lazily from Koin on first use inside workInBackground, so declaring it after that
     * method causes no problem.
     */
    private val useCase: PostRefreshMyAdUseCase by inject(PostRefreshMyAdUseCase::class.java)

}
