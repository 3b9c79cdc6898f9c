/*
 * Declares the queries on survey_data: read all rows, read one by id, insert or replace a single
 * row, and delete a row, returning how many rows went.
 */
package com.syletia.laquesis.data.local.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;

import java.util.List;

@Dao
public interface SurveyDataDao {

    @Query(value = "SELECT * FROM survey_data")
    List<SurveyLocalEntity> fetchSurveyDataList();

    /**
     * Returns null when no row has this id.
     */
    @Query(value = "SELECT * FROM survey_data where id = :surveyId")
    SurveyLocalEntity fetchSurveyData(String surveyId);

    @Insert(onConflict = REPLACE)
    void insertSurveyData(SurveyLocalEntity data);

    @Delete
    int deleteSurveyDataFor(SurveyLocalEntity data);

}
