/*
 * Registers the employer panel's shared objects with Koin: repositories, mappers, use cases,
 * trackers and presenters for applications, candidate details, employer data and offers, plus one
 * Apollo GraphQL client and its configuration. employerPanelCommonModule gathers each feature
 * group into one Module by calling its Module extension. Most entries are factories, so each
 * lookup builds a fresh object, while singles give every consumer one shared instance for the
 * container's lifetime. The client, interceptors, auth strategy provider and optimize config are
 * bound under string qualifiers that lookups must repeat exactly.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.syletia.jobs.employerpanel.shared.applications.data.helpers.ApplicationCardMapper
import com.syletia.jobs.employerpanel.shared.applications.data.helpers.ApplicationMapper
import com.syletia.jobs.employerpanel.shared.applications.data.helpers.JobApplicationsParamsMapper
import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.helpers.JobCandidateApplicationMapper
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.DeleteJobApplicationUseCase
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetJobApplicationsCounterUseCase
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetModifiedJobApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsFiltersMapper
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsTracker
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ApplicationAttachmentMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ApplicationDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.CandidateProfileMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ConversationAttachmentsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.JobApplicationParamsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateProfileCvAttachmentHelper
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.AddModifiedJobCandidateApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.GetJobCandidateApplicationUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.GetJobCandidateProfileCVAttachmentUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationAsReadUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationNoteUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationRateUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationStatusUseCase
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import com.syletia.jobs.employerpanel.shared.candidate.ui.helpers.JobCandidateDetailsTracker
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.employer.data.helpers.EmployerPanelMapper
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.JobOffersParamsMapper
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.OfferCardMapper
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOfferUseCase
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOffersCounterUseCase
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersFiltersMapper
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersTracker
import com.syletia.jobs.shared.network.ApolloAuthStrategyProvider
import com.syletia.jobs.shared.network.HttpAuthInterceptor
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.tracker.KmmTracker
import com.syletia.jobs.shared.utils.DateUtils
import com.syletia.jobs.shared.utils.TextProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each call builds a new Module containing every group below.
 */
fun employerPanelCommonModule(): Module = module {

    // The call order only groups the registrations; Koin resolves dependencies when an object is
    // requested, so network() can rely on EmployerPanelConfig even though utils() registers it
    // later.
    applications()
    candidate()
    employer()
    network()
    offers()
    utils()

}

/**
 * Registers the job applications list feature: repository, mappers, use cases, filters mapper,
 * tracker and presenter.
 */
internal fun Module.applications() {

    // Repositories are built by their definitions inside a factory, so a new instance is created on
    // every lookup.
    factory(definition = JobApplicationsRepositoryDefinition)
    factoryOf(::ApplicationCardMapper)
    factoryOf(::ApplicationMapper)
    factoryOf(::JobApplicationsParamsMapper)
    factoryOf(::DeleteJobApplicationUseCase)
    factoryOf(::GetJobApplicationsCounterUseCase)
    // Registered as single while its neighbours are factories, so every class that injects it
    // shares one instance and any state it keeps.
    singleOf(::GetModifiedJobApplicationsUseCase)
    factoryOf(::JobCandidateApplicationMapper)
    factoryOf(::JobApplicationsFiltersMapper)
    factoryOf(::JobApplicationsTracker)

    // The presenter comes from its definition value rather than factoryOf; as a factory it is
    // still rebuilt on every lookup.
    factory(definition = JobApplicationsPresenterFactoryDefinition)
}

internal fun Module.candidate() {

    factory(definition = JobApplicationChatRepositoryDefinition)
    factory(definition = JobApplicationDetailsRepositoryDefinition)
    factory(definition = JobCandidateProfileRepositoryDefinition)
    factoryOf(::ApplicationAttachmentMapper)
    factoryOf(::ApplicationDetailsMapper)
    factoryOf(::CandidateProfileMapper)
    factoryOf(::ConversationAttachmentsMapper)
    factoryOf(::JobApplicationParamsMapper)
    // The only single in this group, so every requester receives the same instance for the
    // container's lifetime.
    singleOf(::JobCandidateApplicationsModifiedProvider)
    factoryOf(::AddModifiedJobCandidateApplicationsUseCase)
    factoryOf(::GetJobCandidateApplicationUseCase)
    factoryOf(::GetJobCandidateProfileCVAttachmentUseCase)
    factoryOf(::SetJobApplicationAsReadUseCase)
    factoryOf(::SetJobApplicationNoteUseCase)
    factoryOf(::SetJobApplicationRateUseCase)
    factoryOf(::SetJobApplicationStatusUseCase)
    factoryOf(::JobCandidateDetailsMapper)
    factoryOf(::JobCandidateProfileCvAttachmentHelper)
    factoryOf(::JobCandidateDetailsTracker)

    factory(definition = JobCandidateDetailsPresenterFactoryDefinition)
}

/**
 * Employer group; its repository uses the same factory pattern, so no instance is kept between
 * lookups.
 */
internal fun Module.employer() {

    factory(definition = EmployerPanelRepositoryDefinition)
    factoryOf(::EmployerPanelMapper)
    factoryOf(::GetEmployerSegmentUseCase)
}

/**
 * Every network entry is a single, so the client and its interceptors are created once and reused
 * across the panel.
 */
internal fun Module.network() {

    // Consumers must request the client with this exact qualifier; an unqualified request for
    // ApolloClient does not match this definition.
    single<ApolloClient>(named("EmployerPanelSharedApolloClient")) {
        // Both interceptors are resolved before provideApolloClient runs, so the logging
        // interceptor singleton is created in every build, even though it is attached only in
        // developer mode.
        provideApolloClient(
            kmmBuildConfig = get(),
            employerPanelConfig = get(),
            httpInterceptor = get(named("EmployerPanelSharedAuthInterceptor")),
            loggingInterceptor = get(named("EmployerPanelSharedLoggingInterceptor")),
        )
    }

    // This qualifier string must match the one requested when building the client; a mismatch
    // surfaces as a failed lookup when the client is first requested, not when the module loads.
    single<HttpAuthInterceptor>(named("EmployerPanelSharedAuthInterceptor"), definition = HttpAuthInterceptorDefinition)

    single<LoggingInterceptor>(named("EmployerPanelSharedLoggingInterceptor")) {
        LoggingInterceptor()
    }

    // Bound under its own qualifier, so only requests naming it resolve this provider.
    single<ApolloAuthStrategyProvider>(named("EmployerPanelSharedAuthStrategyProvider"), definition = ApolloAuthStrategyProviderDefinition)
}

/**
 * Takes already resolved dependencies as plain parameters, so it can be called without a Koin
 * container.
 */
internal fun provideApolloClient(
    kmmBuildConfig: KmmBuildConfig,
    employerPanelConfig: EmployerPanelConfig,
    httpInterceptor: HttpAuthInterceptor,
    loggingInterceptor: LoggingInterceptor,
): ApolloClient {
    // The auth interceptor is added first, so when logging is enabled it runs after authentication
    // in the chain and sees requests with whatever the auth interceptor adds;
    // httpExposeErrorBody(true) keeps the body of non-2xx responses on the thrown
    // ApolloHttpException.
    val builder = ApolloClient.Builder()
        .serverUrl(employerPanelConfig.graphqlApiUrl)
        .addHttpInterceptor(httpInterceptor)
        .httpExposeErrorBody(true)
    // Request logging is only attached in developer builds
    if (kmmBuildConfig.isDeveloperMode) {
        // Example: with isDeveloperMode false the chain holds only the auth interceptor; with true
        // it holds auth, then logging.
        builder.addHttpInterceptor(loggingInterceptor)
    }
    // Because the definition is a single, this runs once per container, so the server URL read
    // above stays fixed for the client's lifetime.
    return builder.build()
}

/**
 * Offers group: repository, mappers, counter and single-offer use cases, filters mapper, tracker
 * and presenter, all factories.
 */
internal fun Module.offers() {

    factory(definition = JobOffersRepositoryDefinition)
    factoryOf(::JobOffersParamsMapper)
    factoryOf(::OfferCardMapper)
    factoryOf(::GetJobOffersCounterUseCase)
    factoryOf(::GetJobOfferUseCase)
    factoryOf(::JobOffersFiltersMapper)
    factoryOf(::JobOffersTracker)

    // Like the other presenters, built from its definition value on every lookup.
    factory(definition = JobOffersPresenterFactoryDefinition)
}

/**
 * Configuration objects; both are singles, so every consumer sees the same values.
 */
internal fun Module.utils() {

    // Team and project names are fixed here with teamEnabled true, and consumers must request this
    // object by its qualifier.
    single<OptimizeConfig>(named("EmployerPanelOptimizeConfig")) {
        OptimizeConfig(
            teamName = "EmployerPanelTeam",
            projectName = "EO-EmployerPanel",
            teamEnabled = true,
        )
    }

    // Single, so the graphqlApiUrl the client reads comes from this one shared instance; Koin
    // builds it through its constructor, resolving each parameter by type.
    singleOf(::EmployerPanelConfig)
}
