/*
 * Ties an event name and language to a condition set in conjunctive form, where the outer list is
 * ANDed and each inner list ORed. conditionsFulfill evaluates it against event properties and
 * delegates each single comparison to OperationComparison.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Triggers implements Parcelable {
    private String eventName;
    private String language;
    private List<List<Conditions>> conditions;

    public Triggers(String eventName, String language, List<List<Conditions>> conditions) {
        this.eventName = eventName;
        this.language = language;
        this.conditions = conditions;
    }

    /**
     * Gives comparisons text to work on. A missing value stays null rather than becoming "null".
     */
    private String valueToString(Object value) {
        return value != null ? String.valueOf(value) : null;
    }

    public boolean conditionsFulfill(Map<String, Object> properties) {
        List<List<Conditions>> andList = getConditions();
        if (andList != null && !andList.isEmpty()) {
            // The case-insensitive TreeMap lets a condition on "Price" find a property sent as
            // "price". Keys that differ only in case collapse to one entry.
            Map<String, Object> caseInsensitiveMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            caseInsensitiveMap.putAll(properties);
            List<Boolean> andResult = new ArrayList<>();
            for (List<Conditions> orList : andList) {
                List<Boolean> orResult = new ArrayList<>();
                for (Conditions condition : orList) {
                    String propertyValue = valueToString(caseInsensitiveMap.get(condition.getProperty()));
                    OperationComparison operationComparison = new OperationComparison(condition.conditionOperation());
                    boolean result = operationComparison.compare(propertyValue, condition.getValue());
                    orResult.add(result);
                }
                // An empty OR group counts as fulfilled. For example, groups [[a, b], [c]] where
                // only b and c match give [true, true], so the trigger fires; if c fails, the
                // result is false.
                andResult.add(orResult.isEmpty() || orResult.contains(true));
            }

            return !andResult.contains(false);
        }

        // Null or empty conditions mean the trigger always fires for its event.
        return true;
    }

    public List<List<Conditions>> getConditions() {
        return conditions;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }

    public void setConditions(List<List<Conditions>> conditions) {
        this.conditions = conditions;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(language);
        dest.writeList(conditions);
    }

    public static final Creator<Triggers> CREATOR = new Creator<Triggers>() {
        @Override
        public Triggers createFromParcel(Parcel in) {
            return new Triggers(in);
        }

        public Triggers[] newArray(int size) {
            return new Triggers[size];
        }
    };

    public Triggers(Parcel in) {
        eventName = in.readString();
        language = in.readString();
        conditions = new ArrayList<>();
        // Reads the nested lists in the order writeToParcel wrote them.
        in.readList(conditions, Conditions.class.getClassLoader());
    }
}
