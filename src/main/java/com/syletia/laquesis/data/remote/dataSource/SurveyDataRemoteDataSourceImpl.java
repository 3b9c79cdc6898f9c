/*
 * Fetches one survey by id from the survey endpoint and converts the body with the injected
 * SurveyDataMapper. The request runs synchronously on the calling thread. A non-2xx status throws
 * an Exception carrying the HTTP status message.
 */
package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.remote.LaquesisApi;
import com.syletia.laquesis.data.remote.entities.SurveyEntity;
import com.syletia.laquesis.data.remote.mappers.SurveyDataMapper;
import com.syletia.laquesis.data.util.VersionResolver;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyData;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SurveyDataRemoteDataSourceImpl implements SurveyDataRemoteDataSource {

    private Retrofit retrofit;
    private LaquesisConfig config;
    private SurveyDataMapper mapper;

    public SurveyDataRemoteDataSourceImpl(LaquesisConfig config, Retrofit retrofit, SurveyDataMapper mapper) {
        this.retrofit = retrofit;
        this.config = config;
        this.mapper = mapper;
    }

    @Override
    public SurveyData fetchSurvey(String surveyId) throws Exception {
        LaquesisApi service = retrofit.create(LaquesisApi.class);

        // Country code and brand are sent as stored, without the lowercasing and trimming used for
        // test-definition requests, and the channel argument is the literal a.
        Call<SurveyEntity> call =
                service.fetchSurveys(surveyId,
                                        config.getCountryCode(),
                        config.getBrandName(),
                                        "a",
                        "2.13.0",
                                        VersionResolver.getNinjaVersion());

        Logger.d("Fetch url: " + call.request().url());

        Response<SurveyEntity> response = call.execute();

        // Only 2xx responses reach the mapper; mapper errors propagate to the caller.
        if (response.isSuccessful()) {
            return mapper.toDomainEntity(response.body());
        } else {
            throw new Exception(response.message());
        }
    }
}
