/*
 * Root of a parsed survey: pages of questions, triggers, a config and an id kept as a string. Its
 * lookups are linear scans over pages and questions. They find a page by id, pick the next page
 * from branching rules, and collect options carried into a later question from an earlier one's
 * answers. The whole tree is Parcelable, with pages and triggers written as lists of their own
 * Parcelables.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyData implements Parcelable {
    private String id;
    private List<Pages> pages;
    private List<Triggers> triggers;
    private Config config;

    public SurveyData(List<Pages> pages, int id, List<Triggers> triggers, Config config) {
        this.pages = pages;
        // The numeric id is stored as its decimal string, so 42 becomes "42".
        this.id = String.valueOf(id);
        this.triggers = triggers;
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the first page whose id equals pageId, or null when none does.
     */
    public Pages getPageForId(String pageId) {
        for (Pages page : getPages()) {
            if (page.getId().equals(pageId)) {
                return page;
            }
        }

        return null;
    }

    public int getPageOrderForId(String pageId) {
        Pages page = getPageForId(pageId);
        // -1 marks an unknown page id.
        return page != null ? page.getOrder() : -1;
    }

    /**
     * Walks the rules in list order and returns the page named by the first rule that both matches
     * the selected option ids and points at an existing page. A matching rule whose value names no
     * page is skipped and the search continues. Null means no rule led anywhere.
     */
    public Pages getPageOrderFromRule(List<String> selectedOptionsIds, List<Rules> rules) {
        Pages logicPages = null;
        for (Rules rule : rules) {
            PageConitionalOperation conitionalOperation = new PageConitionalOperation(rule);
            if (conitionalOperation.compare(selectedOptionsIds)) {
                logicPages = getPageForId(rule.getValue());
                if (logicPages != null) {
                    break;
                }
            }
        }

        return logicPages;
    }

    public List<Pages> getPages() {
        return pages;
    }

    /**
     * Builds a new single-entry map on each call, keyed "survey_id".
     */
    public Map<String, Object> getSurveyIdData() {
        Map<String, Object> surveyData = new HashMap<>();
        surveyData.put("survey_id", id);
        return surveyData;
    }

    /**
     * Exact, case-sensitive match on the event name. Returns a new list, which is empty when
     * nothing matches.
     */
    public List<Triggers> getTriggerFor(String eventName) {
        List<Triggers> triggerList = new ArrayList<>();
        for (Triggers trigger : getTriggers()) {
            if (trigger.getEventName().equals(eventName)) triggerList.add(trigger);
        }

        return triggerList;
    }

    public List<Triggers> getTriggers() {
        return triggers;
    }

    /**
     * The break only leaves the question loop, so later pages are still scanned and the last
     * question with this id wins. The result is that question's own options list, not a copy. With
     * no match a new empty list comes back.
     */
    public List<Options> optionsForUsingFromQuestion(String questionId)
    {
        List<Options> options = new ArrayList<>();
        for (Pages page : pages) {
            List<Questions> questions = page.getQuestions();
            for (Questions question : questions) {
                if (question.getId().equals(questionId)) {
                    options = question.getOptions();
                    break;
                }
            }
        }

        return options;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPages(List<Pages> pages) {
        this.pages = pages;
    }

    public void setTriggers(List<Triggers> triggers) {
        this.triggers = triggers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(pages);
        dest.writeList(triggers);
        dest.writeParcelable(config, flags);
    }

    public static final Creator<SurveyData> CREATOR = new Creator<SurveyData>() {
        @Override
        public SurveyData createFromParcel(Parcel in) {
            return new SurveyData(in);
        }

        public SurveyData[] newArray(int size) {
            return new SurveyData[size];
        }
    };

    public SurveyData(Parcel in) {
        id = in.readString();
        pages = new ArrayList<>();
        in.readList(pages, Pages.class.getClassLoader());
        triggers = new ArrayList<>();
        in.readList(triggers, Triggers.class.getClassLoader());
        config = in.readParcelable(Config.class.getClassLoader());
    }

    /**
     * Gathers options from every question with this id, skipping selected ids that match no
     * option. With validateSelection the result is the selected options; otherwise it is all
     * options minus the selected ones. For example, options A, B, C with selected ids B and X give
     * [B] or [A, C].
     */
    public List<Options> optionsForUsingFromQuestion(String questionId, List<String> selectedOptions, boolean validateSelection) {
        List<Options> options = new ArrayList<>();
        for (Pages page : pages) {
            List<Questions> questions = page.getQuestions();
            for (Questions question : questions) {
                if (question.getId().equals(questionId)) {
                    List<Options> selectedAnswers = new ArrayList<>();
                    for (int i = 0; i < selectedOptions.size(); i++) {
                        Options option = question.getOptionForId(selectedOptions.get(i));
                        if (option != null) {
                            // This line and the loop below mark the question's own Options
                            // objects, so the flag stays set on them afterwards. Without
                            // validateSelection every option of the question is marked, selected
                            // or not.
                            option.setCarriedForward(true);
                            selectedAnswers.add(option);
                        }
                    }

                    if (validateSelection) {
                        options.addAll(selectedAnswers);
                        // Moves to the next question, skipping the unselected-options branch.
                        continue;
                    }

                    options.addAll(question.getOptions());
                    for (int i = options.size() - 1; i > -1; i--) {
                        Options option = options.get(i);
                        option.setCarriedForward(true);
                    }

                    options.removeAll(selectedAnswers);
                }
            }
        }

        return options;
    }
}
