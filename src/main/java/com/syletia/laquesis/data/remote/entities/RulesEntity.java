/*
 * Holds one page rule: a rule type, the id of the question it refers to, a list of answers under
 * answer_in and a single value string. All four are read by JSON key as strings or string lists,
 * and nothing in this class interprets them.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RulesEntity {

    @SerializedName("type") private String type;
    @SerializedName("question_id") private String questionId;
    @SerializedName("answer_in") private List<String> answerIn;
    @SerializedName("value") private String value;

    public List<String> getAnswerIn() {
        return answerIn;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAnswerIn(List<String> answerIn) {
        this.answerIn = answerIn;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
