/*
 * Describes one survey page: its id, a layout string, an integer position, the questions on it and
 * the rules attached to it. Gson fills every field by its JSON key. Absent lists stay null and an
 * absent order stays 0.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagesEntity {

    @SerializedName("layout") private String layout;
    @SerializedName("questions") private List<QuestionsEntity> questions;
    @SerializedName("id") private String id;
    @SerializedName("order") private int order;
    @SerializedName("rules") private List<RulesEntity> rules;

    public String getId() {
        return id;
    }

    public String getLayout() {
        return layout;
    }

    public int getOrder() {
        return order;
    }

    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    public List<RulesEntity> getRules() {
        return rules;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestions(List<QuestionsEntity> questions) {
        this.questions = questions;
    }

    public void setRules(List<RulesEntity> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString, so QuestionsEntity elements appear in full,
        // while RulesEntity elements, lacking a toString of their own, show as class name and hash
        // code.
        return
                "PagesEntity{" +
                        "layout = '" + layout + '\'' +
                        ",questions = '" + questions + '\'' +
                        ",id = '" + id + '\'' +
                        ",order = '" + order + '\'' +
                        ",rules = '" + rules + '\'' +
                        "}";
    }
}
