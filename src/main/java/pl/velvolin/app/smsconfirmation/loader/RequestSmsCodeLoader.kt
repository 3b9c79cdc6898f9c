package pl.velvolin.app.smsconfirmation.loader

import android.content.Context
import app.base.data.loaders.BaseLoader
import core.data.remote.api.rest.client.RestApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.norravia.base.data.BaseError
import pl.norravia.base.data.EmptyResponse

/**
 * Requests an SMS verification code for the given phone number.
 */
class RequestSmsCodeLoader(
    context: Context,
    val phoneNo: String,
    val countryCode: String
) : BaseLoader<EmptyResponse>(context) {

    /**
     * Resolved on first use, so the entry point is looked up only when the loader actually runs,
     * not when it is built.
     */
    private val restApiProvider: Lazy<RestApi> = lazy {
        EntryPointAccessors.fromApplication(
            getContext(),
            RequestSmsCodeProvider::class.java
        ).provide()
    }

    /** Defines dagger 2 entry point for injecting dependencies. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface RequestSmsCodeProvider {
        fun provide(): RestApi
    }

    /**
     * Runs off the main thread. phoneNo and countryCode are sent exactly as given, with no checks
     * here.
     */
    override fun loadData(): EmptyResponse {
        return restApiProvider.value.requestSmsCode(phoneNo, countryCode)
    }

    /**
     * A refusal comes back as an empty response holding the error, not as a thrown exception, so
     * callers must check its error (a failed connection gives none).
     */
    override fun createErrorResponse(e: BaseError): EmptyResponse {
        val emptyResponse = EmptyResponse()
        emptyResponse.setError(e)
        return emptyResponse
    }
}
