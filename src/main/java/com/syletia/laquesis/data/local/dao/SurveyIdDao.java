/*
 * Declares batch access to survey_ids: read every row, insert or replace a list returning row ids,
 * and delete a list returning the count removed.
 */
package com.syletia.laquesis.data.local.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.SurveyIdEntity;

import java.util.List;

@Dao
public interface SurveyIdDao {

    @Query(value = "SELECT * FROM survey_ids")
    List<SurveyIdEntity> fetchSurveyIdList();

    @Insert(onConflict = REPLACE)
    long[] insertSurveyIdList(List<SurveyIdEntity> ids);

    @Delete
    int deleteSurveyIdList(List<SurveyIdEntity> ids);

}
