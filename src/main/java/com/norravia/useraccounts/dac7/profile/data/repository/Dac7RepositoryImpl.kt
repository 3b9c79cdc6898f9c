/*
 * Fetches the DAC7 status through the injected Dac7Api and flattens the nested response into one
 * Dac7StatusDataModel, copying the status fields and both article links into a single flat object.
 */
package com.norravia.useraccounts.dac7.profile.data.repository

import com.norravia.useraccounts.dac7.profile.data.remote.Dac7Api
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusDataModel
import com.norravia.useraccounts.dac7.profile.domain.repository.Dac7Repository
import javax.inject.Inject

class Dac7RepositoryImpl @Inject constructor(
    private val dac7Api: Dac7Api
) : Dac7Repository {

    override suspend fun getDac7Status(): Dac7StatusDataModel {
        // Any exception thrown by this call reaches the caller unchanged, because no fallback
        // model is built here.
        val response = dac7Api.getStatus()
        return Dac7StatusDataModel(
            status = response.data.status.name,
            hardDeadline = response.data.status.hardDeadline,
            softDeadline = response.data.status.softDeadline,
            submittedAt = response.data.status.submittedAt,
            deepLink = response.data.status.deepLink,
            learnMore = response.data.articles.learnMore,
            learnWhy = response.data.articles.learnWhy
        )
    }
}
