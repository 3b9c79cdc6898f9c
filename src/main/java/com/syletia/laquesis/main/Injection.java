/*
 * Declares the factory methods that supply the library's dependencies. These include the HTTP
 * client, remote and local data sources, the database, the A/B test and survey repositories, an
 * event tracker, and the configuration. It also covers the use cases for definitions, tests, flags
 * and surveys. Implementations decide how each object is built and whether instances are shared
 * between calls.
 */
package com.syletia.laquesis.main;

import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.local.dataSource.SurveyLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.data.remote.dataSource.SurveyDataRemoteDataSource;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.definitions.FetchDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.definitions.FetchNewDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchActiveFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.InsertBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.flags.UpdateFlagUseCase;
import com.syletia.laquesis.domain.useCases.surveys.DefinitionsDeepLinkUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByIdUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByTriggerNameUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyDataUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyIdUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchActiveTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.UpdateActiveTestListUseCase;

import retrofit2.Retrofit;

/**
 * Code that depends on this interface rather than on an implementation can be given a different
 * object graph by passing another implementation.
 */
public interface Injection {
    FetchDefinitionsUseCase provideFetchDefinitionsUseCase();
    FetchNewDefinitionsUseCase provideNewDefinitionsUseCase();
    Retrofit provideHttpClient();
    AbTestDataRemoteDataSource provideAbTestDataRemoteDataSource();
    SurveyDataRemoteDataSource provideSurveyDataRemoteDataSource();
    /**
     * Returns an EventTracker of the type that the two local data source providers take as an
     * argument.
     */
    EventTracker provideNinja();
    /**
     * Takes the tracker as a parameter instead of obtaining its own, so the caller chooses which
     * EventTracker this local A/B test source receives.
     */
    AbTestDataLocalDataSource provideAbTestDataLocalDataSource(EventTracker eventTracker);
    /**
     * Each of the three test use cases below is built around an AbTestDataRepository, as their
     * constructors show.
     */
    AbTestDataRepository provideAbTestDataRepository();
    FetchActiveTestListUseCase provideFetchActiveTestListUseCase();
    IsVariationEnabledUseCase provideIsVariationEnabledUseCase();
    UpdateActiveTestListUseCase provideUpdateActiveTestListUseCase();
    FetchBannedFlagListUseCase provideFetchBannedFlagListUseCase();
    FetchActiveFlagListUseCase provideFetchActiveFlagListUseCase();
    InsertBannedFlagListUseCase provideInsertBannedFlagListUseCase();
    UpdateFlagUseCase provideUpdateFlagUseCase();
    IsFlagEnabledUseCase provideIsFlagEnabledUseCase();
    LaquesisConfig provideConfig();
    LaquesisDatabase provideLaquesisDatabase();
    /**
     * Like the A/B test local source, this one receives its EventTracker from the caller.
     */
    SurveyLocalDataSource provideSurveyLocalDataSource(EventTracker eventTracker);
    SurveyDataRepository provideSurveyDataRepository();
    SurveyDataUseCase provideSurveyDataUseCase();
    SurveyByTriggerNameUseCase provideSurveyByTriggerNameUseCase();
    SurveyIdUseCase provideSurveyIdUseCase();
    SurveyByIdUseCase provideSurveyByIdUseCase();
    DefinitionsDeepLinkUseCase provideDefinitionsDeepLinkUseCase();
}
