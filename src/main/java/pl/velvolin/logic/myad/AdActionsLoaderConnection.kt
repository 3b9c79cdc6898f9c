/*
 * Refreshes an ad and checks its verification status, reporting outcomes through
 * connectionCallback. loadAd passes the ad id in a Bundle, under the ACTIVATE_AD_LOADER id, to
 * loaderManager together with loaderCallbacks. loaderCallbacks builds a RefreshAdLoader from that
 * Bundle and turns success or exceptions into callback calls. checkVerificationStatus runs the use
 * case on the io dispatcher and handles its result on the main dispatcher.
 */
package pl.velvolin.logic.myad

import android.content.Context
import android.os.Bundle
import com.norravia.common.dispatchers.AppDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import pl.norravia.data.myads.domain.AdVerificationResult
import pl.norravia.data.myads.domain.GetAdVerificationStatusUseCase
import pl.norravia.data.myads.domain.ResultException
import pl.velvolin.logic.loaders.myolx.ads.RefreshAdLoader

class AdActionsLoaderConnection(
    private val context: Context,
    private val loaderManager: i.o.a.a?,
    private val connectionCallback: AdActionsConnectionCallback
) : AdActionsListener {

    private fun readAdId(args: Bundle?): Int {
        // Throws only when args is null; a Bundle without the key yields 0 from getInt.
        return args?.getInt("adId") ?: throw IllegalStateException("adId could not be null")
    }

    private fun createArgs(adId: Int): Bundle {
        return Bundle().apply {
            // Uses the same "adId" key that readAdId reads, so the two must stay in sync.
            putInt("adId", adId)
        }
    }

    private val loaderCallbacks = object : n.a.a.d.d.b<Any>() {
        override fun d(id: Int, args: Bundle?): androidx.loader.content.c<n.a.a.d.e.b<Any>> {
            return RefreshAdLoader(context, readAdId(args))
        }

        override fun c(data: n.a.a.d.e.b<Any>) {
            super.c(data)
            // Runs after the parent handling, with the same id that loadAd used.
            loaderManager?.a(ACTIVATE_AD_LOADER)
        }

        override fun a(data: Any) {
            connectionCallback.onAdRefreshed()
        }

        override fun b(e: Exception) {
            // Pass on the first server-side error when there is one
            if (e is ResultException && !e.response.errors.isNullOrEmpty()) {
                connectionCallback.onAdRefreshError(e.response.errors[0].message)
            } else {
                // Reached for any other exception, and for a ResultException whose errors are null
                // or empty.
                connectionCallback.onAdRefreshFailed()
            }
        }
    }

    override fun loadAd(adId: Int) {
        // When loaderManager is null, nothing runs and no callback fires.
        loaderManager?.g(ACTIVATE_AD_LOADER, createArgs(adId), loaderCallbacks)
    }

    override fun checkVerificationStatus(adId: Int, onVerificationEnd: (Boolean) -> Unit) {
        val dispatchers: AppDispatchers by inject(AppDispatchers::class.java)
        val useCase: GetAdVerificationStatusUseCase by inject(GetAdVerificationStatusUseCase::class.java)
        // Launched in GlobalScope, so it is not tied to any caller's scope.
        GlobalScope.launch(dispatchers.main()) {
            val result = withContext(dispatchers.io()){
                useCase.execute(adId)
            }
            // Only Success calls onVerificationEnd; every other result goes to connectionCallback
            // instead.
            when (result) {
                is AdVerificationResult.Success ->
                    onVerificationEnd(result.verified)
                is AdVerificationResult.Error ->
                    connectionCallback.onVerificationError(result.message)
                else ->
                    connectionCallback.onVerificationError()
            }
        }
    }

    companion object {
        private const val ACTIVATE_AD_LOADER = 302
    }
}
