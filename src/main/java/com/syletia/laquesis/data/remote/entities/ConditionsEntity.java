/*
 * Binds the single-letter JSON keys n, o and v of one condition to a property name, an operator
 * and a value, all kept as strings.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

// Condition of a survey trigger.
public class ConditionsEntity {

    @SerializedName("n") private String property;
    /**
     * The operator is stored as raw text; nothing in this class checks it against a fixed set.
     */
    @SerializedName("o") private String operator;
    @SerializedName("v") private String value;

    public String getOperator() {
        return operator;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
