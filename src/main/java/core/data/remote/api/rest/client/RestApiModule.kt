package core.data.remote.api.rest.client

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService

@Module
@InstallIn(SingletonComponent::class)
object RestApiModule {
    /** The calls through the REST API's service (a Retrofit service may not extend another interface). */
    @Provides
    fun provideRestApi(service: RestApiService): RestApi = object : RestApi {
        override fun requestSmsCode(phoneNo: String, countryCode: String) = service.requestSmsCode(phoneNo, countryCode)
        override fun verifySmsCode(code: String) = service.verifySmsCode(code).mapToModel()
    }
}
