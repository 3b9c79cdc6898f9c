/*
 * One page of a survey, with a layout string, an integer order, its questions and its rules. It is
 * not a Room entity. SurveyLocalEntity stores its list of pages in one column through
 * PagesTypeConverter, and this class in turn names QuestionsTypeConverter for its questions field.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.QuestionsTypeConverter;

import java.util.List;

public class PagesLocalEntity {

    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    @ColumnInfo(name = "layout")
    private String layout;
    @ColumnInfo(name = "order")
    private int order;
    @TypeConverters(QuestionsTypeConverter.class)
    @ColumnInfo(name = "questions")
    private List<QuestionsLocalEntity> questions;

    private List<RulesLocalEntity> rulesLocalEntities;

    /**
     * Argument order differs from field order: layout, questions, id, order, rules. Swapping
     * layout and id, both strings, would still compile.
     */
    public PagesLocalEntity(String layout, List<QuestionsLocalEntity> questions, String id, int order, List<RulesLocalEntity> rulesLocalEntities) {
        this.layout = layout;
        this.questions = questions;
        this.id = id;
        this.order = order;
        this.rulesLocalEntities = rulesLocalEntities;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLayout() {
        return layout;
    }

    public int getOrder() {
        return order;
    }

    public List<QuestionsLocalEntity> getQuestions() {
        return questions;
    }

    public List<RulesLocalEntity> getRulesLocalEntities() {
        return rulesLocalEntities;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestions(List<QuestionsLocalEntity> questions) {
        this.questions = questions;
    }

    public void setRulesLocalEntities(List<RulesLocalEntity> rulesLocalEntities) {
        this.rulesLocalEntities = rulesLocalEntities;

    }

    /**
     * Leaves every field unset, id included. Call setId before the page is stored or mapped, since
     * id is declared non-null.
     */
    public PagesLocalEntity() {}

}
