/*
 * Describes one branching rule: a type naming a RuleType constant, the id of the question it
 * inspects, the answer ids it tests against, and a value that SurveyData.getPageOrderFromRule
 * treats as the target page id. Rules are Parcelable and sort by value.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Rules implements Parcelable, Comparable<Rules> {
    private String type;
    private String questionId;
    private List<String> answersIn;
    private String value;

    public Rules(String type, String questionId, List<String> answersIn, String value) {
        this.type = type;
        this.questionId = questionId;
        // Copies the caller's list, so later changes to that list do not alter the rule. A null
        // answersIn throws here.
        this.answersIn = new ArrayList<>(answersIn);
        this.value = value;
    }

    public List<String> getAnswersIn() {
        return answersIn;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Enum valueOf needs type to match a RuleType constant name exactly, case included, and throws
     * otherwise.
     */
    public RuleType getRuleType() {
        return RuleType.valueOf(type);
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setQuestionId(String id) {
        questionId = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(questionId);
        dest.writeList(answersIn);
        dest.writeString(value);
    }

    @Override
    public int compareTo(Rules o) {
        // This orders rules by value. value must be non-null or compareTo throws.
        return this.value.compareTo(o.value);
    }

    public static final Creator<Rules> CREATOR = new Creator<Rules>() {
        @Override
        public Rules createFromParcel(Parcel in) {
            return new Rules(in);
        }

        public Rules[] newArray(int size) {
            return new Rules[size];
        }
    };

    public Rules(Parcel in) {
        type = in.readString();
        questionId = in.readString();
        answersIn = in.readArrayList(String.class.getClassLoader());
        value = in.readString();
    }
}
