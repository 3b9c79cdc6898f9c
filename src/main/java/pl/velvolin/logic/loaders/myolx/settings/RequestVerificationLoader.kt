/*
 * Asks the posting service to send an SMS verification code to a phone number, from a loader's
 * background work, and returns the verification data in the response. runBlocking blocks the
 * worker thread until the call finishes. The service comes lazily from a Hilt singleton entry
 * point.
 */
package pl.velvolin.logic.loaders.myolx.settings

import android.content.Context

import com.norravia.common.legacy.loaders.BaseLoader
import com.syletia.posting.PostingService
import com.syletia.posting.models.v1.SmsVerificationData
import com.syletia.posting.models.v1.SmsVerificationRequestParam

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.runBlocking

class RequestVerificationLoader(
    context: Context,
    private val countryCode: String,
    private val phoneNo: String
) :
    BaseLoader<SmsVerificationData>(context) {

    override fun workInBackground(): SmsVerificationData = runBlocking {
        // The parameter takes the phone number first and the country code second, the reverse of
        // this class's constructor order. A response without data throws.
        requireNotNull(postingService.sendSmsVerificationRequest(SmsVerificationRequestParam(phoneNo, countryCode)).data)
    }

    private val postingService by lazy {
        EntryPoints.get(this@RequestVerificationLoader.context, DependenciesEntryPoint::class.java).postingService
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesEntryPoint {
        val postingService: PostingService
    }
}
