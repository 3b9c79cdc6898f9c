/*
 * Keeps survey definitions in the local Room database and mirrors them in an in-memory list.
 * SurveyDataEntityMapper converts between SurveyLocalEntity rows and SurveyData domain objects. A
 * full read replaces the cached list, and so does a delete or a batch insert. As a result,
 * getSurveyDataList reflects the database only as of the last such call. Failures from the DAO or
 * the mapper are rethrown wrapped in a plain Exception, except in containsSurvey, which turns them
 * into null.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.mappers.SurveyDataEntityMapper;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurveyLocalDataSourceImpl implements SurveyLocalDataSource {

    private LaquesisDatabase database;
    private EventTracker eventTracker;
    private LaquesisConfig config;
    /**
     * The cache is replaced wholesale rather than cleared. A list handed out earlier by
     * getSurveyDataList therefore keeps its old contents after a refresh, though it still sees
     * later single inserts until the next replacement.
     */
    private List<SurveyData> surveyDataCache = new CopyOnWriteArrayList<>();

    public SurveyLocalDataSourceImpl(LaquesisDatabase database, EventTracker eventTracker, LaquesisConfig config) {
        this.database = database;
        this.eventTracker = eventTracker;
        this.config = config;
    }

    /**
     * A null argument yields an empty cache. The argument is copied, so later changes to the
     * caller's list do not reach the cache.
     */
    private void updateSurveyDataCache(List<SurveyData> list) {
        surveyDataCache = new CopyOnWriteArrayList<>(list != null ? list : new ArrayList<SurveyData>());
    }

    @Override
    public SurveyData containsSurvey(String id) {
        try {
            SurveyData surveyData = fetchSurveyData(id);
            // Refreshes the in-memory cache as a side effect.
            fetchSurveyDataList();
            return surveyData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void deleteSurveyData(SurveyData surveyData) throws Exception {
        try {
            SurveyLocalEntity entity = SurveyDataEntityMapper.getInstance().toLocalEntity(surveyData);
            database.surveyDataDao().deleteSurveyDataFor(entity);
            // fetchSurveyDataList already refreshes the cache, so the cache ends up holding
            // exactly the surveys left in the database after the delete.
            updateSurveyDataCache(fetchSurveyDataList());
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public SurveyData fetchSurveyData(String id) throws Exception {
        try {
            SurveyLocalEntity result = database.surveyDataDao().fetchSurveyData(id);
            return SurveyDataEntityMapper.getInstance().toDomainEntity(result);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyData> fetchSurveyDataList() throws Exception {
        try {
            List<SurveyLocalEntity> results = database.surveyDataDao().fetchSurveyDataList();
            List<SurveyData> surveyDataList = SurveyDataEntityMapper.getInstance().toDomainEntities(results);

            for (SurveyData surveyData : surveyDataList) {
                // Sorts each survey's pages in place by their natural ordering before they are
                // cached and returned, so callers see pages in that order.
                Collections.sort(surveyData.getPages());
            }
            updateSurveyDataCache(surveyDataList);
            return surveyDataList;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyData> getSurveyDataList() {
        return surveyDataCache;
    }

    @Override
    public void insertSurveyData(SurveyData surveyData) throws Exception {
        // A null survey is ignored without touching the database or the cache, and no error is
        // tracked.
        if (surveyData == null) return;
        try {
            SurveyLocalEntity entity = SurveyDataEntityMapper.getInstance().toLocalEntity(surveyData);
            database.surveyDataDao().insertSurveyData(entity);

            // Appends to the current cache directly, without re-reading the database.
            surveyDataCache.add(surveyData);

            Logger.i("Laquesis", "Inserting survey data...");
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "insertActiveTestList", "insertActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public void deleteSurveyData(List<SurveyData> surveyDataList) throws Exception {
        try {
            // Deletes one at a time, and each delete re-reads the whole table. The first failure
            // stops the loop, leaving earlier deletions in place, and reaches the caller wrapped
            // twice.
            for (SurveyData surveyData : surveyDataList) {
                deleteSurveyData(surveyData);
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public void insertSurveyData(List<SurveyData> surveyDataList) throws Exception {
        try {
            for (SurveyData surveyData : surveyDataList) {
                insertSurveyData(surveyData);
            }
            // After the per-item inserts, the cache is replaced by exactly the passed list.
            // Surveys cached before and absent from this batch drop out of the cache. A null list
            // throws at the loop and is rethrown wrapped.
            updateSurveyDataCache(surveyDataList);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
