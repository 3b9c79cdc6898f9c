package com.syletia.jobs.applyform.impl.applyquestions.data.repository

import com.apollographql.apollo3.ApolloClient
import kotlin.coroutines.cancellation.CancellationException
import com.syletia.jobs.shared.result.failureDefault
import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery
import com.syletia.jobs.applyform.impl.SaveApplyQuestionsUserAnswersMutation
import com.syletia.jobs.applyform.impl.applyquestions.data.helpers.ApplyQuestionsMapper
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import javax.inject.Inject
import javax.inject.Named

class ApplyQuestionsRepositoryImpl @Inject constructor(
    @Named("ApplyFormApolloClient") private val apolloGQLService: ApolloClient,
    private val mapper: ApplyQuestionsMapper
) : ApplyQuestionsRepository {

    override suspend fun getApplyQuestionsForAd(adId: String): Result<List<ApplyQuestion>> {
        val response = try {
            apolloGQLService.query(ApplyQuestionsQuery(adId)).execute()
        } catch (exception: Throwable) {
            // Coroutine cancellation is rethrown; any other Throwable is turned into a failure
            // carrying only the message text.
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }

        // A null at any step of the response path gives the default failure; an empty question
        // list still succeeds, and a question type the app does not know gives a failure.
        return response.data?.candidateProfile?.applyQuestions?.let {
            runCatching { mapper.mapApplyQuestion(it.filterNotNull()) }
        } ?: failureDefault()
    }

    override suspend fun saveApplyQuestionsAnswers(
        applicationId: String,
        answersList: List<ApplyQuestionsUserAnswer>
    ): Result<String> {
        // Answers are filtered and mapped before the request, so an all-blank list sends an empty
        // answers list.
        val answers = mapper.mapApplyQuestionInput(answersList)
        val response = try {
            apolloGQLService.mutation(
                SaveApplyQuestionsUserAnswersMutation(
                    ID = applicationId,
                    answers = answers
                )
            )
                .execute()
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            return Result.failure(IllegalStateException(exception.localizedMessage))
        }

        // A response without data gives the default failure; otherwise the payload is returned
        // as a string.
        if (response.data == null) return failureDefault()
        return Result.success(
            response.data?.candidateProfile?.applyQuestions.toString()
        )
    }

}
