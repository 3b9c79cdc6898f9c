/*
 * Keeps active A/B tests, active flags, banned flags and survey ids both in Room tables and in
 * in-memory lists, and the getters return those lists without touching the database. Each fetch
 * method reads a table, maps the rows to domain objects and replaces the matching list, so getters
 * only reflect stored data after a fetch. Insert and delete methods write the table first and then
 * update the list, so a failed write leaves the list unchanged. Most failures are reported to the
 * EventTracker and rethrown wrapped in a new Exception. Survey ids already marked as presented in
 * PreferencesManager are filtered out on insert and on fetch.
 */
package com.syletia.laquesis.data.local.dataSource;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.solrarel.clm.clm_android_ninja_hydra.client.UserIdentifiers;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.mappers.ActiveAbTestMapper;
import com.syletia.laquesis.data.local.mappers.ActiveFlagMapper;
import com.syletia.laquesis.data.local.mappers.BannedFlagMapper;
import com.syletia.laquesis.data.local.mappers.SurveyIdMapper;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.EntitiesUtil;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbTestDataLocalDataSourceImpl implements AbTestDataLocalDataSource {
    /**
     * Copy-on-write lists let callers iterate a list returned by a getter while inserts and
     * deletes change it, because each iteration works on a snapshot. A fetch swaps in a new
     * instance, so a list handed out earlier stops receiving updates.
     */
    private List<AbTest> abTests = new CopyOnWriteArrayList<>();
    private List<Flag> activeFlags = new CopyOnWriteArrayList<>();
    private List<Flag> bannedFlags = new CopyOnWriteArrayList<>();
    private List<SurveyId> surveyIds = new CopyOnWriteArrayList<>();

    private LaquesisDatabase database;
    private EventTracker eventTracker;
    /**
     * Only fetchActiveFlagList reads this, for the debug flag override; a null config skips that
     * override.
     */
    private LaquesisConfig config;

    public AbTestDataLocalDataSourceImpl(LaquesisDatabase database, EventTracker eventTracker, LaquesisConfig config) {
        this.database = database;
        this.eventTracker = eventTracker;
        this.config = config;
    }

    @Override
    public void setNotExecuted() throws Exception {
        try {
            // The table is updated first, so the cached tests are reset to not executed only if
            // the database call succeeds.
            database.activeTestsDao().setNotExecuted();

            if(abTests != null) {
                for (AbTest activeTest : abTests) {
                    if(activeTest != null)
                        activeTest.setExecuted(false);
                }
            }

            Logger.i("Laquesis", "Setting all active tests to not executed...");
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "setNotExecuted",
                    "setNotExecutedError");
            throw new Exception(e);
        }
    }

    @Override
    public void updateActiveFlag(Flag flag) throws Exception {
        try {
            // The row is written first. syncFlagEnabled then copies the enabled state onto the
            // matching cached flag, so isFlagActive reflects the change without a new fetch.
            ActiveFlagEntity activeFlagEntity = ActiveFlagMapper.getInstance().toLocalEntity(flag);
            database.activeFlagsDao().updateFlag(activeFlagEntity);
            syncFlagEnabled(flag);
            Logger.i("Laquesis", "Updating active flag...");
            EntitiesUtil.dumpFlag(flag);
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "updateActiveTest",
                    "updateActiveTestError");
            throw new Exception(e);
        }
    }

    @Override
    public void updateActiveTest(@NonNull AbTest abTest) throws Exception {
        try {
            ActiveAbTestEntity activeAbTestEntity = ActiveAbTestMapper.getInstance().toLocalEntity(abTest);
            database.activeTestsDao().updateTest(activeAbTestEntity);
            // syncTestExecuted finds the cached test with the same name, variation and channel and
            // copies only its executed state.
            syncTestExecuted(abTest);
            Logger.i("Laquesis", "Updating active test...");
            EntitiesUtil.dumpTest(abTest);
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "updateActiveTest",
                    "updateActiveTestError");
            throw new Exception(e);
        }
    }

    @Override
    public int deleteActiveTestList(@NonNull List<AbTest> abTests) throws Exception {
        // An empty list returns 0 at once, with no database call and no error tracking.
        if (abTests.isEmpty()) {
            return 0;
        }

        try {
            List<ActiveAbTestEntity> activeAbTestEntityList = ActiveAbTestMapper.getInstance().toLocalEntityList(abTests);
            int result = database.activeTestsDao().deleteTestList(activeAbTestEntityList);
            // removeAll drops cached tests that are equal, by the domain type's equals, to the
            // ones passed in. The method returns the DAO's row count, not the number removed from
            // the cache.
            this.abTests.removeAll(abTests);
            return result;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "deleteActiveTestList",
                    "deleteActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public int deleteActiveFlagList(@NonNull List<Flag> flags) throws Exception {
        if (flags.isEmpty()) {
            return 0;
        }

        try {
            List<ActiveFlagEntity> activeFlagEntityList = ActiveFlagMapper.getInstance().toLocalEntityList(flags);
            int result = database.activeFlagsDao().deleteFlagList(activeFlagEntityList);
            this.activeFlags.removeAll(flags);
            return result;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "deleteActiveFlagList",
                    "deleteActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public void deleteAllFlags() throws Exception {
        // The table and the cached flag list are both cleared.
        database.activeFlagsDao().deleteAllFlags();
        // There is no try block here, so a database error propagates unwrapped and untracked, and
        // the cached flags are then left as they were.
        activeFlags.clear();
    }

    @Override
    public int deleteBannedFlagList(@NonNull List<Flag> flags) throws Exception {
        if (flags.isEmpty()) {
            return 0;
        }

        try {
            List<BannedFlagEntity> bannedFlagEntityList = BannedFlagMapper.getInstance().toLocalEntityList(flags);
            int result = database.bannedFlagsDao().deleteFlagList(bannedFlagEntityList);
            this.bannedFlags.removeAll(flags);
            return result;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "deleteBannedFlagList",
                    "deleteBannedFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int deleteSurveyIdList(List<SurveyId> surveyIds) throws Exception {
        if (surveyIds.isEmpty()) {
            return 0;
        }

        try {
            List<SurveyIdEntity> surveyIdEntityList = SurveyIdMapper.getInstance().toLocalEntityList(surveyIds);
            // Presented-survey markers are removed from preferences before the rows are deleted,
            // so the markers are gone even if the database delete then throws.
            for (int i=0; i<surveyIdEntityList.size(); i++) {
                PreferencesManager.removePresentedSurveyId(surveyIdEntityList.get(i).getId());
            }
            int result = database.surveyIdDao().deleteSurveyIdList(surveyIdEntityList);
            // Errors on the survey id paths are rethrown without being reported to the
            // EventTracker.
            this.surveyIds.removeAll(surveyIds);
            return result;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public void saveSession(String session) {
        PreferencesManager.saveSession(session);
    }

    @Override
    public String getSession() {
        return PreferencesManager.getSession();
    }

    @Override
    public String getNinjaSession() {
        return UserIdentifiers.getInstance().getSession();
    }

    @Override
    public String getNinjaSessionLong() {
        return UserIdentifiers.getInstance().getSessionLong();
    }

    @Override
    public void saveAbTestDataConfig(@NonNull AbTestDataConfig abTestDataConfig) {
        PreferencesManager.saveAbTestDataConfig(abTestDataConfig);
    }

    @Override
    public AbTestDataConfig getAbTestDataConfig() {
        return PreferencesManager.getAbTestDataConfig();
    }

    @Override
    public boolean isFlagActive(@NonNull Flag flag) {
        // Only a cached flag that is enabled counts. Names are compared exactly and channel is
        // ignored, so a disabled flag of the same name, or a cache not yet fetched or inserted
        // into, gives false.
        if(activeFlags != null) {
            for (Flag activeFlag : activeFlags) {
                if(activeFlag != null && activeFlag.getName().equals(flag.getName()) && activeFlag.isEnabled())
                    return true;
            }
        }
        return false;
    }

    @Override
    public int insertSurveyIdList(List<SurveyId> surveyIds) throws Exception {
        if (surveyIds.isEmpty()) {
            return 0;
        }

        try {
            // Presented ids are removed from the caller's own list, so the argument is changed and
            // must support Iterator.remove. If every id was presented, the DAO is still called
            // with the now empty list.
            Iterator<SurveyId> iterator = surveyIds.iterator();
            while (iterator.hasNext()) {
                if (PreferencesManager.isSurveyPresented(iterator.next().getId())) {
                    iterator.remove();
                }
            }

            List<SurveyIdEntity> surveyIdEntityList = SurveyIdMapper.getInstance().toLocalEntityList(surveyIds);
            long[] result = database.surveyIdDao().insertSurveyIdList(surveyIdEntityList);

            // The cache receives the filtered list, so presented ids never enter it.
            this.surveyIds.addAll(surveyIds);

            Logger.i("Laquesis", "Inserting Survey Ids...");
            // The count is the number of row ids returned; with the survey DAO's INSERT OR
            // REPLACE, replaced rows are counted too.
            return result.length;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public int insertActiveFlagList(@NonNull List<Flag> flags) throws Exception {
        if (flags.isEmpty()) {
            return 0;
        }

        try {
            List<ActiveFlagEntity> activeFlagEntityList = ActiveFlagMapper.getInstance().toLocalEntityList(flags);
            long[] result = database.activeFlagsDao().insertFlagList(activeFlagEntityList);

            // Flags are appended with no duplicate check, so inserting a flag the cache already
            // holds leaves two entries until the next fetch.
            this.activeFlags.addAll(flags);

            Logger.i("Laquesis", "Inserting active flags...");
            EntitiesUtil.dumpFlagList(flags);
            return result.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "insertActiveFlagList",
                    "insertActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int insertActiveTestList(@NonNull List<AbTest> abTests) throws Exception {
        if (abTests.isEmpty()) {
            return 0;
        }

        try {
            List<ActiveAbTestEntity> activeAbTestEntityList = ActiveAbTestMapper.getInstance().toLocalEntityList(abTests);
            long[] result = database.activeTestsDao().insertTestList(activeAbTestEntityList);

            this.abTests.addAll(abTests);

            Logger.i("Laquesis", "Inserting active tests...");
            EntitiesUtil.dumpTestList(abTests);
            return result.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "insertActiveTestList",
                    "insertActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public int insertBannedFlagList(@NonNull List<Flag> flags) throws Exception {
        if (flags.isEmpty()) {
            return 0;
        }

        try {
            List<BannedFlagEntity> bannedFlagEntityList = BannedFlagMapper.getInstance().toLocalEntityList(flags);
            long[] result = database.bannedFlagsDao().insertFlagList(bannedFlagEntityList);

            this.bannedFlags.addAll(flags);

            Logger.i("Laquesis", "Inserting BANNED flags...");
            EntitiesUtil.dumpFlagList(flags);
            return result.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "insertBannedFlagList",
                    "insertBannedFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<AbTest> fetchActiveTestList() throws Exception {
        try {
            List<ActiveAbTestEntity> activeAbTestEntityList = database.activeTestsDao().fetchTestList();
            List<AbTest> abTests = ActiveAbTestMapper.getInstance().toDomainEntityList(activeAbTestEntityList);

            // The cache becomes a new copy of this list, so later inserts or deletes on the cache
            // do not change the list returned to the caller.
            setActiveTests(abTests);

            return abTests;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "fetchActiveTestList",
                    "getActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchActiveFlagList() throws Exception {
        try {
            List<ActiveFlagEntity> activeFlagEntityList = database.activeFlagsDao().fetchFlagList();
            List<Flag> activeFlags = ActiveFlagMapper.getInstance().toDomainEntityList(activeFlagEntityList);

            //Debug list override
            if(config != null && config.isDebug()) {
                // The override applies only when config is non-null and in debug mode. Each debug
                // flag replaces every stored flag whose name matches ignoring case, or is appended
                // if none matches.
                List<Flag> debugFlagList = config.getDebugFlagList();
                if(debugFlagList != null) {
                    for(Flag debugFlag : debugFlagList) {
                        int flagIndex = -1;
                        int i = 0;
                        Iterator<Flag> activeFlagsIt = activeFlags.iterator();
                        while(activeFlagsIt.hasNext()) {
                            Flag activeFlag = activeFlagsIt.next();
                            // Example: with stored flags [A, B, C] and debug flag b, A raises i to
                            // 1. B matches, is removed and sets flagIndex to 1, and C raises i to
                            // 2. The list is then [A, C], and inserting b at index 1 gives [A, b,
                            // C].
                            if(activeFlag.getName().equalsIgnoreCase(debugFlag.getName())) {
                                activeFlagsIt.remove();
                                flagIndex = i;
                                continue;
                            }
                            i++;
                        }

                        // Indexes count only the flags that are kept, so the saved index is where
                        // the last match sits once every match has been removed.
                        if(flagIndex >= 0)
                            activeFlags.add(flagIndex, debugFlag);
                        else
                            activeFlags.add(debugFlag);
                    }
                }
            }

            // Debug flags enter the cache, so isFlagActive and getActiveFlag see them, but they
            // are never written to the table.
            setActiveFlags(activeFlags);

            return activeFlags;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "fetchActiveFlagList",
                    "getActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchBannedFlagList() throws Exception {
        try {
            List<BannedFlagEntity> bannedFlagEntityList = database.bannedFlagsDao().fetchFlagList();
            List<Flag> bannedFlags = BannedFlagMapper.getInstance().toDomainEntityList(bannedFlagEntityList);

            // Banned flags go through the same replace-the-cache step as active flags, with no
            // debug override.
            setBannedFlags(bannedFlags);

            return bannedFlags;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "fetchActiveFlagList",
                    "getActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyId> fetchSurveyIdList() throws Exception {
        try {
            List<SurveyIdEntity> surveyIdEntityList = database.surveyIdDao().fetchSurveyIdList();
            List<SurveyId> surveyIds = SurveyIdMapper.getInstance().toDomainEntityList(surveyIdEntityList);

            Iterator<SurveyId> iterator = surveyIds.iterator();
            while (iterator.hasNext()) {
                // Presented ids stay in the table but are left out of both the returned list and
                // the cached list.
                if (PreferencesManager.isSurveyPresented(iterator.next().getId())) {
                    iterator.remove();
                }
            }

            setSurveyIds(surveyIds);

            return surveyIds;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public void deleteAllActiveTests() {
        // Like deleteAllFlags, this has no try block, so a database error propagates unwrapped and
        // leaves the cache intact.
        database.activeTestsDao().deleteAllActiveTests();
        abTests.clear();
    }

    @Override
    public List<AbTest> getActiveTestList() {
        Logger.d("Laquesis", "Active tests:");
        EntitiesUtil.dumpTestList(abTests);
        // Returns the live cached list, not a copy; before fetchActiveTestList it holds only tests
        // inserted since construction.
        return abTests;
    }

    @Override
    public List<SurveyId> getSurveyIdList() {
        // Returns the live cached list without logging, unlike the other getters.
        return surveyIds;
    }

    @Override
    public List<Flag> getFlagList() {
        Logger.d("Laquesis", "Active flags:");
        EntitiesUtil.dumpFlagList(activeFlags);
        return activeFlags;
    }

    @Override
    public List<Flag> getBannedFlagList() {
        Logger.d("Laquesis", "Banned flags:");
        EntitiesUtil.dumpFlagList(bannedFlags);
        return bannedFlags;
    }

    @Override
    public AbTest getActiveTest(@NonNull AbTest abTest) {
        if(abTests != null) {
            for (AbTest activeTest : abTests) {
                // A cached test matches on name and variation by equals and on channel by ==.
                if(activeTest != null && activeTest.getName().equals(abTest.getName())
                        && activeTest.getVariation().equals(abTest.getVariation())
                        && activeTest.getChannel() == abTest.getChannel())
                    return activeTest;
            }
        }
        // When no cached test matches, the argument itself is returned, so a miss never yields
        // null.
        return abTest;
    }

    @Override
    public Flag getActiveFlag(Flag flag) {
        if(activeFlags != null) {
            for (Flag activeFlagTest : activeFlags) {
                // Unlike isFlagActive, the enabled state must also be equal, and the channel is
                // compared with equals.
                if(activeFlagTest != null && activeFlagTest.getName().equals(flag.getName())
                        && activeFlagTest.getChannel().equals(flag.getChannel())
                        && activeFlagTest.isEnabled() == flag.isEnabled())
                    return activeFlagTest;
            }
        }
        // As with tests, a miss returns the flag that was passed in.
        return flag;
    }

    private void syncTestExecuted(AbTest abTest) {
        // A null argument or null cache leaves every cached test untouched.
        if(abTest == null || abTests == null)
            return;

        for(AbTest activeTest : abTests) {
            if(activeTest != null && activeTest.getName().equals(abTest.getName())
                    && activeTest.getVariation().equals(abTest.getVariation())
                    && activeTest.getChannel() == abTest.getChannel()) {
                activeTest.setExecuted(abTest.isExecuted());
                // Only the first matching cached test is updated; any later duplicate keeps its
                // old executed state.
                break;
            }
        }
    }

    private void syncFlagEnabled(Flag flag) {
        if(flag == null || activeFlags == null)
            return;

        for(Flag activeFlag : activeFlags) {
            if(activeFlag != null && activeFlag.getName().equals(flag.getName())
                    && activeFlag.getChannel() == flag.getChannel()) {
                activeFlag.setEnabled(flag.isEnabled());
                // Only the first matching cached flag is updated, and its channel is compared with
                // ==.
                break;
            }
        }
    }

    private void setActiveTests(List<AbTest> abTests) {
        // The given list is copied into a fresh copy-on-write list, and null becomes an empty
        // list, so the cache is never null after a fetch.
        this.abTests = new CopyOnWriteArrayList<>((abTests != null)? abTests : new ArrayList<AbTest>());
    }

    private void setActiveFlags(List<Flag> activeFlags) {
        this.activeFlags = new CopyOnWriteArrayList<>((activeFlags != null)? activeFlags : new ArrayList<Flag>());
    }

    private void setBannedFlags(List<Flag> bannedFlags) {
        this.bannedFlags = new CopyOnWriteArrayList<>((bannedFlags != null)? bannedFlags : new ArrayList<Flag>());
    }

    private void setSurveyIds(List<SurveyId> surveyIds) {
        this.surveyIds = new CopyOnWriteArrayList<>((surveyIds != null)? surveyIds : new ArrayList<SurveyId>());
    }

    @VisibleForTesting
    public void setActiveFlags_Test(List<Flag> activeFlags) {
        // The given list is assigned directly without a copy, so a test's list, whatever its type,
        // becomes the cache read by isFlagActive, getActiveFlag and getFlagList.
        this.activeFlags = activeFlags;
    }
}
