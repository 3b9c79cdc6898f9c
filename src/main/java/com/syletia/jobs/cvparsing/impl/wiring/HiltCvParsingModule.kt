package com.syletia.jobs.cvparsing.impl.wiring

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepositoryImpl
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CvParsingRepository
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CvParsingRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * The CV parsing's repositories; its GraphQL client is the jobs API's (the candidate profile's operations go there).
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface HiltCvParsingModule {

    @Binds
    @Named("CvParsingApolloClient")
    fun bindApolloClient(@Named("JobAdApolloClient") client: ApolloClient): ApolloClient

    @Binds
    fun bindCvParsingRepository(impl: CvParsingRepositoryImpl): CvParsingRepository

    @Binds
    fun bindCandidateProfileRepository(impl: CandidateProfileRepositoryImpl): CandidateProfileRepository
}
