/*
 * Sends the user's SMS verification code to the posting service from a loader's background work
 * and returns the verification data in the response. runBlocking holds the worker thread until the
 * call ends. The service is looked up lazily through a Hilt entry point on the singleton
 * component.
 */
package pl.velvolin.logic.loaders.myolx.settings

import android.content.Context

import com.norravia.common.legacy.loaders.BaseLoader
import com.syletia.posting.PostingService
import com.syletia.posting.models.v1.SmsVerificationCodeParam
import com.syletia.posting.models.v1.SmsVerificationData

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.runBlocking

class ConfirmVerificationLoader(context: Context, private val code: String) :
    BaseLoader<SmsVerificationData>(context) {

    override fun workInBackground(): SmsVerificationData = runBlocking {
        // requireNotNull throws if the response carries no data, so the loader never returns null.
        requireNotNull(postingService.sendSmsVerificationCode(SmsVerificationCodeParam(code)).data)
    }

    private val postingService by lazy {
        EntryPoints.get(this@ConfirmVerificationLoader.context, DependenciesEntryPoint::class.java).postingService
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesEntryPoint {
        val postingService: PostingService
    }
}
