package com.syletia.jobs.candidateprofile.impl.wiring

import com.syletia.candidateprofile.CandidateProfileHelperImpl
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltCandidateProfileModule {

    @Binds
    fun bindCandidateProfileHelper(impl: CandidateProfileHelperImpl): CandidateProfileHelper
}
