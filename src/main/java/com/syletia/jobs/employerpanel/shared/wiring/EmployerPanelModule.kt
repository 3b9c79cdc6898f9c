/*
 * Passes objects owned by the Koin container into Hilt's singleton graph, so classes injected by
 * Hilt use the same shared-module objects that Koin builds. Each provider looks its type up
 * through KoinJavaComponent. Koin must therefore be started before Hilt first resolves any of
 * these types, or the lookup fails. The Koin definition decides whether a lookup returns a shared
 * or a fresh instance. Hilt caches only the provider marked @Singleton and calls Koin again on
 * every other injection.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetModifiedJobApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOfferUseCase
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

@Module
@InstallIn(SingletonComponent::class)
interface EmployerPanelModule {

    companion object {
        /**
         * Unscoped, so every injection of EmployerPanelConfig asks Koin again and gets whatever
         * that definition yields.
         */
        @Provides
        fun provideEmployerPanelConfig(): EmployerPanelConfig = KoinJavaComponent.get(EmployerPanelConfig::class.java)

        @Provides
        @Singleton
        fun provideJobCandidateApplicationsModifiedProvider(): JobCandidateApplicationsModifiedProvider = KoinJavaComponent.get(JobCandidateApplicationsModifiedProvider::class.java)

        @Provides
        @Named("EmployerPanelOptimizeConfig")
        fun provideOptimizeConfig(): OptimizeConfig = KoinJavaComponent.get(OptimizeConfig::class.java, named("EmployerPanelOptimizeConfig"))

        @Provides
        fun provideJobOffersPresenterFactory(): JobOffersPresenter.Factory = KoinJavaComponent.get(JobOffersPresenter.Factory::class.java)

        @Provides
        fun provideJobOffersRepository(): JobOffersRepository = KoinJavaComponent.get(JobOffersRepository::class.java)

        @Provides
        fun provideGetEmployerSegmentUseCase(): GetEmployerSegmentUseCase = KoinJavaComponent.get(GetEmployerSegmentUseCase::class.java)

        @Provides
        fun provideJobApplicationsPresenterFactory(): JobApplicationsPresenter.Factory = KoinJavaComponent.get(JobApplicationsPresenter.Factory::class.java)

        @Provides
        fun provideJobApplicationsRepository(): JobApplicationsRepository = KoinJavaComponent.get(JobApplicationsRepository::class.java)

        @Provides
        fun provideGetModifiedJobApplicationsUseCase(): GetModifiedJobApplicationsUseCase = KoinJavaComponent.get(GetModifiedJobApplicationsUseCase::class.java)

        @Provides
        fun provideGetJobOfferUseCase(): GetJobOfferUseCase = KoinJavaComponent.get(GetJobOfferUseCase::class.java)

        @Provides
        fun provideJobCandidateDetailsPresenterFactory(): JobCandidateDetailsPresenter.Factory = KoinJavaComponent.get(JobCandidateDetailsPresenter.Factory::class.java)
    }
}
