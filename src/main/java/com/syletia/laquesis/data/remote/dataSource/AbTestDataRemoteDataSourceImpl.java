/*
 * Fetches A/B test and flag definitions over HTTP and returns them as a domain AbTestData.
 * fetchNewDefinitions picks the qamode endpoint when the developer panel preference is on and the
 * assign endpoint otherwise. Both private fetchers build a LaquesisApi proxy from the shared
 * Retrofit, run the request synchronously on the calling thread and map the body through the
 * AbTestDataMapper singleton. In dev-panel mode the fetched result is then extended with debug
 * tests and flags taken from the config and from preferences. Debug refresh intervals can also
 * override the fetched ones.
 */
package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.remote.LaquesisApi;
import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.DebugAbTestDataEntity;
import com.syletia.laquesis.data.remote.mappers.AbTestDataMapper;
import com.syletia.laquesis.data.util.VersionResolver;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AbTestDataRemoteDataSourceImpl implements AbTestDataRemoteDataSource {

    /**
     * Supplies request parameters and debug overrides; the fetchers call its getters without a
     * null check, so it must be set for any fetch to succeed.
     */
    private final LaquesisConfig config;
    private final Retrofit retrofit;

    public AbTestDataRemoteDataSourceImpl(LaquesisConfig config, Retrofit retrofit) {
        this.retrofit = retrofit;
        this.config = config;
    }

    /**
     * Exceptions from either fetcher propagate unchanged. A null mapped result, which can only
     * come from the mapper, is turned into a generic Exception, so callers never receive null.
     */
    @Override
    public AbTestData fetchNewDefinitions(String userId) throws Exception {
        Logger.i("Laquesis", "Fetching new test definitions...");

        AbTestData result;

        // In both branches the userId argument travels as the sl query value, not as ui.
        if (PreferencesManager.isDevPanelEnabled()) {
            result = fetchDebugDefinitions(userId);
        } else {
            result = fetchDefinitions(userId);
        }

        if (result == null) {
            throw new Exception("Error fetching definitions");
        }

        // Merging happens only in dev-panel mode with a config present; otherwise the fetched
        // result is returned as mapped.
        if (config != null && PreferencesManager.isDevPanelEnabled()) {
            List<AbTest> debugTests = config.getDebugAbTestList();
            List<Flag> debugFlags = config.getDebugFlagList();

            //Debug tests and flags are added to the fetched data.
            if (debugTests == null) {
                // When the config has no debug test list, a new ArrayList copy of the stored debug
                // tests is used. Otherwise the stored ones are appended in place to the list the
                // config returned.
                debugTests = new ArrayList<>(PreferencesManager.loadDebugAbTests());
            } else {
                debugTests.addAll(PreferencesManager.loadDebugAbTests());
            }

            // Same rule for flags: a fresh copy when the config gives none, otherwise the stored
            // flags are appended in place to the config's list.
            if (debugFlags == null) {
                debugFlags = new ArrayList<>(PreferencesManager.loadDebugFlags());
            } else {
                debugFlags.addAll(PreferencesManager.loadDebugFlags());
            }

            // A value of 0 or below counts as unset. For example, foreground 15 and background 0
            // override only the foreground interval and keep the fetched background one.
            int nextForegroundUpdateTime = config.getDebugNextForegroundUpdateInMinutes();
            int nextUpdateTime = config.getDebugNextBackgroundUpdateInMinutes();

            // Both lists are passed on even when empty, for example when the config gives none and
            // preferences store none.
            result.addTestList(debugTests);
            result.addFlagList(debugFlags);

            //Debug update intervals replace the fetched ones only when set.
            if (nextForegroundUpdateTime > 0) {
                // Assumes the mapped result carries a non-null config object whenever a debug
                // interval is set.
                result.getConfig().setNextForegroundUpdateInMinutes(nextForegroundUpdateTime);
            }

            if (nextUpdateTime > 0) {
                result.getConfig().setNextUpdateInMinutes(nextUpdateTime);
            }
        }

        return result;
    }

    /**
     * This method will fetch the DebugAbTestDataEntity using the qamode endpoint
     * and map it to the domain entity.
     *
     * @throws Exception generic exception to notify the caller in case of errors.
     */
    private AbTestData fetchDebugDefinitions(String userId) throws Exception {
        // Retrofit.create makes a new proxy on each fetch from the shared Retrofit instance.
        LaquesisApi service = retrofit.create(LaquesisApi.class);
        Call<DebugAbTestDataEntity> call;

        // A logged-in user adds ui with the stored id through the eight-argument overload;
        // otherwise the seven-argument one sends no ui.
        if (PreferencesManager.isUserLoggedIn()) {
            // Country code and brand name are lowercased with Locale.ROOT and trimmed.
            // lv is always the literal 2.13.0.
            call =
                    service.fetchDebugNewTestDefinitions(userId,
                                                         PreferencesManager.getLoggedInUserId(),
                            config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                            config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                            config.getAppVersion(),
                            Channel.ANDROID.toString(),
                                                         "2.13.0",
                                                         VersionResolver.getNinjaVersion());
        } else {
            call =
                    service.fetchDebugNewTestDefinitions(userId,
                            config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                            config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                                                         config.getAppVersion(),
                            Channel.ANDROID.toString(),
                                                         "2.13.0",
                                                         VersionResolver.getNinjaVersion());
        }

        // call.request() builds the request without sending it, so the full URL with every query
        // value is logged before execution.
        Logger.d("Fetch url: " + call.request().url());

        // execute() blocks until a response arrives, so this must run off Android's main thread;
        // I/O failures are thrown from here as IOException.
        Response<DebugAbTestDataEntity> response = call.execute();

        // isSuccessful covers HTTP 200–299; any other status becomes an Exception carrying the
        // HTTP status message.
        if (response.isSuccessful()) {
            return AbTestDataMapper.getInstance().toDomainEntity(response.body());
        } else {
            throw new Exception(response.message());
        }
    }

    /**
     * This method will fetch the AbTestDataEntity using the assign endpoint
     * and map it to the domain entity.
     *
     * @throws Exception generic exception to notify the caller in case of errors.
     */
    private AbTestData fetchDefinitions(String userId) throws Exception {
        LaquesisApi service = retrofit.create(LaquesisApi.class);
        Call<AbTestDataEntity> call;

        if (PreferencesManager.isUserLoggedIn()) {
            // Country code and brand get the same normalization as the qamode request, so a
            // country code of " PL " is sent as cc=pl.
            call =
                    service.fetchNewTestDefinitions(userId,
                                                    PreferencesManager.getLoggedInUserId(),
                            config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                            config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                            config.getAppVersion(),
                            Channel.ANDROID.toString(),
                                                    "2.13.0",
                                                    VersionResolver.getNinjaVersion());
        } else {
            call =
                    service.fetchNewTestDefinitions(userId,
                            config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                            config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                                                    config.getAppVersion(),
                            Channel.ANDROID.toString(),
                                                    "2.13.0",
                                                    VersionResolver.getNinjaVersion());
        }

        Logger.d("Fetch url: " + call.request().url());
        // Blocks the calling thread, like the qamode fetch.
        Response<AbTestDataEntity> response = call.execute();

        // Only a 2xx body reaches the shared AbTestDataMapper; other statuses throw instead of
        // returning null.
        if (response.isSuccessful()) {
            return AbTestDataMapper.getInstance().toDomainEntity(response.body());
        } else {
            throw new Exception(response.message());
        }
    }

}
