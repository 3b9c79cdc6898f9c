/*
 * Holds one answer to a survey question, keyed by survey, page and question ids, and turns it into
 * the key/value maps sent with SurveyEvent events. answer can hold several option ids joined by
 * commas. A free-text "other" answer is reported as well only when otherOptionId is one of those
 * ids and the text is not empty. clone builds a new instance that carries every field across.
 */
package com.syletia.laquesis.surveys.entities;

import com.syletia.laquesis.domain.entities.SurveyEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyAnswerEntity {
    /**
     * String fields start as empty strings, so split and equals in isOtherOptionSelected and
     * getOtherAnswerData work even when the three-id constructor is used.
     */
    boolean other = false;
    String answer = "";
    String otherAnswer = "";
    String otherOptionId = "";
    String id;
    String pageId;
    String questionId;

    public SurveyAnswerEntity(String id, String pageId, String questionId) {
        this.id = id;
        this.pageId = pageId;
        this.questionId = questionId;
    }

    public SurveyAnswerEntity(String id, String pageId, String questionId, String answer, boolean other, String otherAnswer) {
        this.id = id;
        this.pageId = pageId;
        this.questionId = questionId;
        this.answer = answer;
        this.other = other;
        this.otherAnswer = otherAnswer;
    }

    private boolean isOtherOptionSelected() {
        // Splits the comma-joined answer and checks for an exact id match. For example, answer
        // "12,34" with otherOptionId "34" gives true, and "12,345" gives false.
        List<String> list = Arrays.asList(answer.split(","));
        return list.contains(otherOptionId);
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Builds a new map on each call with the four survey keys; the value is the raw answer string.
     */
    public Map<String, Object> getAnswerData() {
        Map<String, Object> answerData = new HashMap<>();
        answerData.put("survey_id", this.id);
        answerData.put("survey_page_id", this.pageId);
        answerData.put("survey_question_id", this.questionId);
        answerData.put("survey_question_value", answer);

        return answerData;
    }

    public SurveyEvent getEvent() {
        return SurveyEvent.ANSWER_SURVEY;
    }

    public String getId() {
        return id;
    }

    public boolean getOther() {
        return other;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    public Map<String, Object> getOtherAnswerData() {
        Map<String, Object> answerData = new HashMap<>();
        // Returns an empty map unless the "other" option is chosen and has text. For example,
        // answer "3,9" with otherOptionId "9" and otherAnswer "blue" gives the normal answer data
        // with its value replaced by "blue".
        if (isOtherOptionSelected() && !otherAnswer.equals("")) {
            answerData = getAnswerData();
            answerData.put("survey_question_value", this.otherAnswer);
        }

        return answerData;
    }

    public SurveyEvent getOtherEvent() {
        return SurveyEvent.ANSWER_SURVEY_OTHER;
    }

    public String getOtherOptionId() {
        return otherOptionId;
    }

    /**
     * Appends a fixed suffix, so question "q7" gives "q7_other".
     */
    public String getOtherQuestionId() {
        return this.questionId + "_other";
    }

    public String getPageId() {
        return pageId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    public void setOtherOptionId(String otherOptionId) {
        this.otherOptionId = otherOptionId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Uses the full constructor instead of super.clone, and then copies otherOptionId, which that
     * constructor does not take.
     */
    @Override
    public SurveyAnswerEntity clone() {
        SurveyAnswerEntity copy = new SurveyAnswerEntity(this.getId(), this.getPageId(), this.getQuestionId(), this.answer, this.other, this.otherAnswer);
        copy.setOtherOptionId(this.otherOptionId);
        return copy;
    }
}
