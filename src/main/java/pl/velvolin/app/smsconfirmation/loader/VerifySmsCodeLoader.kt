/*
 * Verifies an SMS code through the REST API as a loader: loadData sends whatever the mutable code
 * field holds when it runs and returns the server's verification model, while createErrorResponse
 * puts the BaseError into a fresh empty model, so a failure reaches callers as data carrying an
 * error rather than as an exception.
 */
package pl.velvolin.app.smsconfirmation.loader

import android.content.Context
import app.base.data.loaders.BaseLoader
import core.data.remote.api.rest.client.RestApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.norravia.base.data.BaseError
import pl.velvolin.data.net.responses.openapi.SmsVerificationModel

/**
 * Loader for verifying SMS code.
 */
class VerifySmsCodeLoader(context: Context, var code: String) : BaseLoader<SmsVerificationModel>(context) {

    /**
     * The RestApi is looked up through the Hilt entry point only on first access, at load time,
     * not when the loader is built.
     */
    private val restApiProvider: Lazy<RestApi> = lazy {
        EntryPointAccessors.fromApplication(
            getContext(),
            VerifySmsCodeProvider::class.java
        ).provide()
    }

    /** Defines Entry point for injecting [RestApi]. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface VerifySmsCodeProvider {
        fun provide(): RestApi
    }

    override fun loadData(): SmsVerificationModel {
        return restApiProvider.value.verifySmsCode(code)
    }

    override fun createErrorResponse(e: BaseError): SmsVerificationModel {
        val emptyResponse = SmsVerificationModel()
        emptyResponse.error = e
        return emptyResponse
    }
}
