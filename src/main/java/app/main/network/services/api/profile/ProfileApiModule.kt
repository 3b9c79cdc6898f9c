package app.main.network.services.api.profile

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.norravia.base.data.EmptyResponse
import pl.velvolin.logic.connection.services.restapi.RestApiService

@Module
@InstallIn(SingletonComponent::class)
object ProfileApiModule {
    /** The profile calls through the REST API's service (a Retrofit service may not extend another interface). */
    @Provides
    fun provideProfileApi(service: RestApiService): ProfileApi = object : ProfileApi {
        override fun mergeProfileWithFacebook(accessToken: String): EmptyResponse = service.mergeProfileWithFacebook(accessToken)
    }
}
