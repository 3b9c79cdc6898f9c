/*
 * Loads the result of merging the user's profile with Facebook for the given access token. It
 * reaches a ProfileApi obtained lazily from the Hilt singleton component through the loader's
 * context, and turns a BaseError into an EmptyResponse that carries that error.
 */
package pl.velvolin.fragments.myaccount.loader

import android.content.Context
import app.base.data.loaders.BaseLoader
import app.main.network.services.api.profile.ProfileApi
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.norravia.base.data.BaseError
import pl.norravia.base.data.EmptyResponse

class MergeProfileLoader (context: Context, private val accessToken: String) : BaseLoader<EmptyResponse>(context) {

    override fun createErrorResponse(e: BaseError) = EmptyResponse().apply { setError(e) }

    override fun loadData(): EmptyResponse? {
        return restApiDataProvider.mergeProfileWithFacebook(accessToken)
    }

    /**
     * Resolved on the first loadData call, so the entry point lookup happens at that point.
     */
    private val restApiDataProvider: ProfileApi by lazy {
        EntryPoints.get(this@MergeProfileLoader.context, RestApiProvider::class.java).provideRestApi()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RestApiProvider {
        fun provideRestApi(): ProfileApi
    }

}
