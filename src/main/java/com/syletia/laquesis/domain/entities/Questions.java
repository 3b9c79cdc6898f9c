/*
 * Holds one survey question: its options, id, type, title, display order, required flag and a
 * free-form properties map. Most flags and texts are read from that map by key. The main
 * constructor replaces null options or properties with empty collections, so the key lookups can
 * call isEmpty directly. getRandomizedOptions combines areOptionsRandomized and getOtherId to
 * decide whether and how to shuffle, and it caches the result on the instance. Questions pass
 * between Android components as Parcelables and sort by order.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Questions implements Parcelable, Comparable<Questions> {
    private List<Options> options;
    /**
     * Cache for getRandomizedOptions, where an empty list means no shuffle has run yet. It is not
     * written to the parcel, so a copy read back from a Parcel shuffles again on first use.
     */
    private List<Options> randomizedOptions = new ArrayList<>();
    private Map<String, Object> properties;
    private String id;
    private String type;
    private String title;
    private int order;
    private boolean required;
    private String nextButtonText;
    private String backButtonText;

    public Questions(List<Options> options, String id, String type, String title, boolean required, int order, Map<String, Object> properties) {
        this.options = options == null ? new ArrayList<Options>() : options;
        this.id = id;
        this.type = type;
        this.title = title;
        this.order = order;
        this.required = required;
        this.properties = properties == null ? new HashMap<String, Object>() : properties;
    }

    /**
     * True when "random" holds Boolean true or exactly the string "true". The string match is case
     * sensitive, so "TRUE" gives false, and any other value type also gives false.
     */
    public boolean areOptionsRandomized() {
        boolean returnValue = false;
        if (properties.isEmpty()) {
            return false;
        }
        if (properties.get("random") != null) {
            Object random = properties.get("random");
            if (random instanceof Boolean) {
                returnValue = (Boolean) random;
            } else if (random instanceof String) {
                returnValue = random.equals("true");
            }
        }

        return returnValue;
    }

    public String getBackButtonText() {
        return backButtonText;
    }

    public String getId() {
        return id;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    /**
     * Linear search that returns the first option whose id equals optionId, or null when none
     * matches.
     */
    public Options getOptionForId(String optionId) {
        for (Options option : options) {
            if (option.getId().equals(optionId)) {
                return option;
            }
        }

        return null;
    }

    public List<Options> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public String getOtherId() {
        if (properties.isEmpty()) {
            return null;
        }
        return properties.get("other_id") != null ? (String) properties.get("other_id") : null;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * The shuffle runs once and its result is cached in randomizedOptions, so repeated calls
     * return the same order. The shuffle works on a copy, so the list returned by getOptions()
     * keeps its order.
     */
    public List<Options> getRandomizedOptions() {
        List<Options> options = getOptions();
        if (areOptionsRandomized()) {
            // The cache is checked only for emptiness, so once filled it is not refreshed after
            // setOptions or setProperties.
            if (randomizedOptions.isEmpty()) {
                List<Options> randomOption = new ArrayList<>(options);
                // When an "other" option is configured, the last option is held out of the shuffle
                // and re-appended so it stays at the end. For example, A, B, C, Other may become
                // C, A, B, Other. An empty other_id counts as no other option here, although
                // hasOtherOption still reports true for it.
                if (getOtherId() != null && !getOtherId().equals("")) {
                    int lastPossition = randomOption.size() - 1;
                    Options removedOption = randomOption.remove(lastPossition);
                    Collections.shuffle(randomOption);
                    randomOption.add(removedOption);
                } else {
                    Collections.shuffle(randomOption);
                }
                randomizedOptions = randomOption;
            }
            options = randomizedOptions;
        }
        return options;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * True for any non-null other_id, including an empty string.
     */
    public boolean hasOtherOption() {
        return getOtherId() != null;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Reads "left_range_border_text", and rightRangeText reads "right_range_border_text" the same
     * way. Both return null when properties are empty or the key is missing.
     */
    public String leftRangeText() {
        if (properties.isEmpty()) {
            return null;
        }
        return properties.get("left_range_border_text") != null ? (String) properties.get("left_range_border_text") : null;
    }

    public String otherHintText() {
        if (properties.isEmpty()) {
            return null;
        }
        return properties.get("other_hint_text") != null ? (String) properties.get("other_hint_text") : null;
    }

    public String rightRangeText() {
        if (properties.isEmpty()) {
            return null;
        }
        return properties.get("right_range_border_text") != null ? (String) properties.get("right_range_border_text") : null;
    }

    public void setBackButtonText(String backButtonText) {
        this.backButtonText = backButtonText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextButtonText(String nextButtonText) {
        this.nextButtonText = nextButtonText;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Expects a Boolean under "use_selected_answers". A missing key or empty properties give
     * false.
     */
    public boolean useSelectedAnswers() {
        if (properties.isEmpty()) {
            return false;
        }
        Object useSelectedAnswers = properties.get("use_selected_answers");
        return useSelectedAnswers != null ? ((Boolean) useSelectedAnswers).booleanValue() : false;
    }

    public String userPreviousAnswersFromQuestionId() {
        if (properties.isEmpty()) {
            return null;
        }
        Object previousAnswersQuestionId = properties.get("use_answers_from");
        return previousAnswersQuestionId != null ? (String) previousAnswersQuestionId : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(options);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeInt(order);
        dest.writeInt(required ? 1 : 0);
        dest.writeMap(properties);
        dest.writeString(nextButtonText);
        dest.writeString(backButtonText);
    }

    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value.
     */
    public Questions(Parcel in) {
        options = new ArrayList<>();
        in.readList(options, Options.class.getClassLoader());
        id = in.readString();
        type = in.readString();
        title = in.readString();
        order = in.readInt();
        required = in.readInt() == 1;
        properties = in.readHashMap(HashMap.class.getClassLoader());
        nextButtonText = in.readString();
        backButtonText = in.readString();
    }

    @Override
    public int compareTo(Questions o) {
        return Integer.compare(this.getOrder(), o.getOrder());
    }
}
