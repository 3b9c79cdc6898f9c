/*
 * Declares the Retrofit endpoints for reading an ad's dog details, voting for that ad and
 * confirming that the user accepted the dog rules.
 */
package pl.velvolin.app.feedthedog

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedTheDogService {
    @GET("feedthedogs/offers/{id}/")
    fun getDogDetails(@Path("id") adId: String): DogDetails

    @POST("feedthedogs/offers/{adId}/vote/")
    fun vote(@Path("adId") adId: String): DogDetails

    @POST("feedthedogs/user/")
    fun confirmDogsRules(): Call<Void>
}
