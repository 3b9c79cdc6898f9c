/*
 * Drives a paged survey. It keeps the current page index, collects one SurveyAnswerEntity per
 * question id, decides which page comes next, and reports survey events through
 * Laquesis.trackSurvey. prepareData has to run before answers are set, because the setters only
 * update entities it created. onNextPressed either follows a page rule matched against the current
 * answers or advances by one, and it records rule jumps in pageHistory so onBackPressed can undo
 * them. onDonePressed and onDismiss send every entity's events and clear the map. Navigation and
 * finishing steps then notify the listener.
 */
package com.syletia.laquesis.viewmodel;

import android.text.TextUtils;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.Rules;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.SurveyEvent;
import com.syletia.laquesis.main.Laquesis;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyViewModel {

    private SurveyData surveyData;
    /**
     * Indexes surveyData.getPages(); rule jumps set it to a page's order, so order and list
     * position are treated as the same number.
     */
    private int currentPageIndex;
    private int pageCount;
    private SurveyViewModelListener listener;
    /**
     * Keyed by question id; checkbox answers are stored as comma-joined option ids, for example
     * "a,c".
     */
    private Map<String, SurveyAnswerEntity> answerEntities = new HashMap<>();
    /**
     * Keyed by page index, with comma-joined page ids as values. A rule jump from index 1 (id P1)
     * to index 4 (id P4) stores 1→"P4" and 4→"P1"; later jumps from the same index append with a
     * comma.
     */
    private Map<Integer,String> pageHistory = new HashMap<>();

    public SurveyViewModel(SurveyData surveyData) {
        this.surveyData = surveyData;
        this.currentPageIndex = 0;
        this.pageCount = surveyData.getPages().size();
        trackSurveyEvent(SurveyEvent.SHOW_SURVEY, surveyData);
    }

    private void trackSurveyEvent(SurveyEvent surveyEvent, SurveyData surveyData) {
        Laquesis.trackSurvey(surveyEvent, surveyData.getSurveyIdData());
    }

    public void addViewModelListener(SurveyViewModelListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the ids answered on the referenced earlier question and asks surveyData for the
     * matching options. It drops options already marked as carried forward, so revisiting the page
     * does not duplicate them, and inserts the new ones before the last option: [A, B, Other] plus
     * [X, Y] gives [A, B, X, Y, Other].
     */
    private void addCarriedForwardOptions() {
        Questions question = getCurrentQuestion();
        List<Options> currentOptions = question.getOptions();
        String questionId = question.userPreviousAnswersFromQuestionId();

        if (questionId != null  ) {
            SurveyAnswerEntity answerEntity = answerEntities.get(questionId);
            if (answerEntity != null) {
                List<String> previousAnswers = Arrays.asList(answerEntity.getAnswer().split(","));
                List<Options> carriedForwardOption = surveyData.optionsForUsingFromQuestion(questionId, previousAnswers, question.useSelectedAnswers());

                // Walking backwards keeps the indices not yet visited valid after a removal.
                for(int i = currentOptions.size()-1; i > -1; i --) {
                    if (currentOptions.get(i).isCarriedForward()) {
                        currentOptions.remove(i);
                    }
                }

                currentOptions.addAll(currentOptions.size() - 1, carriedForwardOption);
                getCurrentQuestion().setOptions(currentOptions);
            }
        }

    }

    /**
     * Returns the last page id recorded for the current index and removes it, deleting the entry
     * when it held one id; returns "" when there is none. Example: "P1,P3" returns "P3" and leaves
     * "P1".
     */
    private String popPageHistory() {
        String pageId = "";
        String pageIds = pageHistory.get(currentPageIndex);

        if (pageIds != null) {
            List<String> pageIdsList = new ArrayList<String>(Arrays.asList(pageIds.split(",")));
            int lastPosition = pageIdsList.size() - 1;

            // lastPosition > 0 means the entry holds at least two ids.
            if (!pageIdsList.isEmpty() && lastPosition > 0) {
                pageId = pageIdsList.get(lastPosition);
                pageIdsList.remove(lastPosition);
                pageHistory.put(currentPageIndex, TextUtils.join(",", pageIdsList));

            } else {
                pageId = pageIds;
                pageHistory.remove(currentPageIndex);
            }
        }

        return pageId;
    }

    /**
     * Returns an empty list when there is no question, no entity or no answer, so rule matching
     * always gets a list.
     */
    private List<String> getCurrentAnswers() {
        String questionId = getCurrentQuestionId();
        if (questionId != null
                && answerEntities.containsKey(questionId)
                && answerEntities.get(questionId).getAnswer() != null) {
            return Arrays.asList(answerEntities.get(questionId).getAnswer().split(","));
        }

        return new ArrayList<>();
    }

    private RecyclerViewItemType getCurrentItemType() {
        if (getCurrentQuestion() != null) {
            return RecyclerViewItemType.fromString(getCurrentQuestion().getType());
        }

        return null;
    }

    /**
     * Sends each entity's answer event, plus a second event when other-answer data is non-empty.
     * It then replaces the map, so a second call sends nothing.
     */
    private void trackAndClearEntities() {
        if (!answerEntities.isEmpty()) {
            for (Map.Entry<String, SurveyAnswerEntity> entry : answerEntities.entrySet()) {

                SurveyAnswerEntity surveyAnswerEntity = entry.getValue();
                Laquesis.trackSurvey(surveyAnswerEntity.getEvent(),
                        surveyAnswerEntity.getAnswerData());

                if (!surveyAnswerEntity.getOtherAnswerData().isEmpty()) {
                    Laquesis.trackSurvey(surveyAnswerEntity.getOtherEvent(), surveyAnswerEntity.getOtherAnswerData());
                }
            }

            answerEntities = new HashMap<>();
        }
    }

    public int getCurrentPage() {
        return currentPageIndex;
    }

    /**
     * Only the first question of a page is used. A page with none logs an error, tracks it, asks
     * the listener to finish, and returns null, which callers check for.
     */
    public Questions getCurrentQuestion() {
        if (!getPage().getQuestions().isEmpty()) {
            return getPage().getQuestions().get(0);
        }

        Logger.e(SurveyViewModel.class.getSimpleName(),
                "Survey Id [" + surveyData.getId() + "] page [" + getPage().getId() + "] has no question. Finishing the survey.");

        NinjaEventTracker ninjaEventTracker = new NinjaEventTracker();

        ninjaEventTracker.trackError("Page Survey has no question.", "getCurrentQuestion", "noQuestionForPage");
        listener.finishActivity();
        return null;
    }

    public String getCurrentQuestionId() {
        if (getCurrentQuestion() != null) {
            return getCurrentQuestion().getId();
        }

        return null;
    }

    public Map<String, SurveyAnswerEntity> getEntities() {
        return answerEntities;
    }

    public Pages getPage() {
        return surveyData.getPages().get(currentPageIndex);
    }

    public List<Rules> getRules() {
        return getPage().getRules();
    }

    /**
     * Returns the last valid index: 5 pages give 4.
     */
    public int getTotalPages() {
        return pageCount - 1;
    }

    /**
     * Returns the current page's order value, not the index plus one.
     */
    public int nextPage() {
        return getPage().getOrder();
    }

    /**
     * Undoes a rule jump. After 1→4, pressing back at 4 pops "P1", returns to index 1, and
     * removeLastHistoryEntry deletes 1→"P4", so both halves of the recorded pair are gone. With no
     * history, or an id that does not resolve, it steps back one index.
     */
    public void onBackPressed() {
        String pageId = popPageHistory();

        if (pageId != null && !pageId.equals("")) {
            Pages page = surveyData.getPageForId(pageId);

            if (page != null) {
                currentPageIndex = page.getOrder();
                removeLastHistoryEntry();

            } else {
                currentPageIndex--;
            }

        } else {
            currentPageIndex--;
        }

        listener.onBackPressed();
    }

    /**
     * Unlike onDonePressed, this does not notify the listener.
     */
    public void onDismiss() {
        trackAndClearEntities();
        trackSurveyEvent(SurveyEvent.DISMISS_SURVEY, surveyData);
    }

    public void onDonePressed() {
        trackAndClearEntities();
        trackSurveyEvent(SurveyEvent.FINISH_SURVEY, surveyData);
        listener.onDonePressed();
    }

    public void onNextPressed() {
        if (!getRules().isEmpty()) {
            Pages page = surveyData.getPageOrderFromRule(getCurrentAnswers(), getRules());

            if (page != null) {
                // An index reached again after earlier jumps keeps its previous ids, and the new
                // one is appended.
                if (pageHistory.containsKey(currentPageIndex)) {
                    pageHistory.put(currentPageIndex, pageHistory.get(currentPageIndex) + "," + page.getId());
                    pageHistory.put(page.getOrder(), pageHistory.containsKey(page.getOrder())
                            ? pageHistory.get(page.getOrder()) + "," + getPage().getId()
                            : getPage().getId());

                } else {
                    pageHistory.put(currentPageIndex, page.getId());
                    pageHistory.put(page.getOrder(), getPage().getId());
                }

                currentPageIndex = page.getOrder();

            } else {
                currentPageIndex++;
            }

        } else {
            currentPageIndex++;
        }

        // Runs after the index changes, so the carried-forward options go into the page being
        // entered.
        if (getCurrentItemType() == RecyclerViewItemType.CHECKBOX
                || getCurrentItemType() == RecyclerViewItemType.RADIO ) {
            addCarriedForwardOptions();
        }

        listener.onNextPressed();
    }

    /**
     * Walks every page from the current index and creates one entity per non-static question id; a
     * repeated id replaces the earlier entity. A page without a question stops the walk after
     * asking the listener to finish. The index is then reset to 0 for the first page.
     */
    public void prepareData() {
        while (currentPageIndex < pageCount) {
            if (getCurrentItemType() != RecyclerViewItemType.STATICTEXT) {
                if (getCurrentQuestionId() != null) {
                    SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity(surveyData.getId(),
                            getPage().getId(),
                            getCurrentQuestionId());
                    answerEntities.put(getCurrentQuestionId(), surveyAnswerEntity);
                } else {
                    listener.finishActivity();
                    break;
                }
            }

            currentPageIndex++;
        }

        currentPageIndex = 0;
        pageCount = surveyData.getPages().size();
    }

    /**
     * Routes to one of four helpers; when prepareData made no entity for the question, the call is
     * ignored.
     */
    public void setCheckBoxData(String value, boolean isSelected, boolean isOther) {
        String questionId = getCurrentQuestionId();
        SurveyAnswerEntity surveyAnswerEntity = answerEntities.get(questionId);
        if (surveyAnswerEntity != null) {
            if (isOther) {
                if (isSelected) {
                    selectCheckBoxOther(questionId, surveyAnswerEntity, value);
                } else {
                    deselectCheckBoxOther(questionId, surveyAnswerEntity, value);
                }
            } else {
                if (isSelected) {
                    addCheckBoxAnswer(questionId, surveyAnswerEntity, value);
                } else {
                    removeCheckBoxAnswer(questionId, surveyAnswerEntity, value);
                }
            }
        }
    }

    /**
     * Text for the "other" option goes to otherAnswer and leaves the main answer as it was; plain
     * text replaces the answer and clears the other option id.
     */
    public void setEditTextData(String value, boolean isOther) {
        String questionId = getCurrentQuestionId();
        SurveyAnswerEntity surveyAnswerEntity = answerEntities.get(questionId);
        if (surveyAnswerEntity != null) {
            surveyAnswerEntity.setOther(isOther);
            if (isOther) {
                surveyAnswerEntity.setOtherAnswer(value);
            } else {
                surveyAnswerEntity.setOtherOptionId("");
                surveyAnswerEntity.setAnswer(value);
            }

            answerEntities.put(questionId, surveyAnswerEntity);
        }
    }

    /**
     * A radio answer replaces any previous one; for the "other" option, the same id is also stored
     * as the other option id.
     */
    public void setRadioButtonData(String value, boolean isOther) {
        String questionId = getCurrentQuestionId();
        SurveyAnswerEntity surveyAnswerEntity = answerEntities.get(questionId);
        if (surveyAnswerEntity != null) {
            surveyAnswerEntity.setOther(isOther);
            surveyAnswerEntity.setAnswer(value);
            if (isOther) {
                surveyAnswerEntity.setOtherOptionId(value);
            }
        }
    }

    /**
     * A required question passes only when an entity exists for its id and a non-empty answer
     * was set.
     */
    public boolean validateRequiredAnswers() {
        for (Questions question : getPage().getQuestions()) {
            if (question.isRequired() && (!getEntities().containsKey(question.getId())
                    || TextUtils.isEmpty(getEntities().get(question.getId()).getAnswer()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Trims the current index's entry the same way as popPageHistory, but without returning the
     * removed id.
     */
    private void removeLastHistoryEntry() {
        String pageIds = pageHistory.get(currentPageIndex);

        if (pageIds != null) {
            List<String> pageIdsList = new ArrayList<>(Arrays.asList(pageIds.split(",")));
            int lastPosition = pageIdsList.size() - 1;

            if (!pageIdsList.isEmpty() && lastPosition > 0) {
                pageIdsList.remove(lastPosition);
                pageHistory.put(currentPageIndex, TextUtils.join(",", pageIdsList));

            } else {
                pageHistory.remove(currentPageIndex);
            }
        }
    }

    private void deselectCheckBoxOther(String questionId, SurveyAnswerEntity surveyAnswerEntity, String optionId) {
        surveyAnswerEntity.setOtherOptionId("");
        surveyAnswerEntity.setOther(false);
        removeCheckBoxAnswer(questionId, surveyAnswerEntity, optionId);
    }

    /**
     * Appends the id only when it is absent: "a" plus "c" gives "a,c", and adding "a" again leaves
     * it unchanged.
     */
    private void addCheckBoxAnswer(String questionId, SurveyAnswerEntity surveyAnswerEntity, String optionId) {
        String answer = surveyAnswerEntity.getAnswer();
        if (!answer.equals("")) {
            List<String> answersList = Arrays.asList(answer.split(","));
            if (!answersList.isEmpty() && !answersList.contains(optionId)) {
                answer += "," + optionId;
            }
        } else {
            answer = optionId;
        }

        surveyAnswerEntity.setAnswer(answer);
        answerEntities.put(questionId, surveyAnswerEntity);
    }

    /**
     * Removes the first match: "a,c" minus "a" gives "c", and "a" minus "a" leaves an empty list,
     * stored as "".
     */
    private void removeCheckBoxAnswer(String questionId, SurveyAnswerEntity surveyAnswerEntity, String optionId) {
        List<String> answersList = new ArrayList<>(Arrays.asList(surveyAnswerEntity.getAnswer().split(",")));
        int position = answersList.indexOf(optionId);
        if (position != -1) {
            answersList.remove(position);
        }

        if (answersList.size() == 0) {
            surveyAnswerEntity.setAnswer("");
            answerEntities.put(questionId, surveyAnswerEntity);
        } else {
            surveyAnswerEntity.setAnswer(TextUtils.join(",", answersList));
            answerEntities.put(questionId, surveyAnswerEntity);
        }
    }

    /**
     * Marks the answer as "other" before adding the id like any other checkbox choice.
     */
    private void selectCheckBoxOther(String questionId, SurveyAnswerEntity surveyAnswerEntity, String optionId) {
        surveyAnswerEntity.setOtherOptionId(optionId);
        surveyAnswerEntity.setOther(true);
        addCheckBoxAnswer(questionId, surveyAnswerEntity, optionId);
    }
}
