package platform.app.common.shared

import javax.inject.Inject
import pl.velvolin.app.feedthedog.DogDetails
import pl.velvolin.app.feedthedog.FeedTheDogService
import pl.velvolin.domain.Result
import retrofit2.HttpException

/** An ad's feeding progress and what the user may do with it (a blocking call). */
class FetchDogDetailsUseCase @Inject constructor(private val service: FeedTheDogService) {
    class Params(val adId: String)

    fun execute(params: Params): Result<DogDetails> = runUseCase { service.getDogDetails(params.adId) }
}

/** The user's vote for an ad's animal; the answer is the ad's progress after it (a blocking call). */
class VoteForDogUseCase @Inject constructor(private val service: FeedTheDogService) {
    class Params(val adId: String)

    fun execute(params: Params): Result<DogDetails> = runUseCase { service.vote(params.adId) }
}

/** The user's acceptance of the campaign's rules; a refusal of the server is an error (a blocking call). */
class ConfirmDogsRulesUseCase @Inject constructor(private val service: FeedTheDogService) {
    fun execute(params: Unit?): Result<Unit> = runUseCase {
        val response = service.confirmDogsRules().execute()
        if (!response.isSuccessful) throw HttpException(response)
    }
}

private inline fun <T> runUseCase(call: () -> T): Result<T> = try {
    Result.Success(call())
} catch (e: Exception) {
    Result.Error(e)
}
