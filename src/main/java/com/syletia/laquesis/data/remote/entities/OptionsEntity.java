/*
 * Holds one answer option of a survey question: its id, a text value and an integer position. Gson
 * leaves order at 0 when the key is missing.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class OptionsEntity {

    @SerializedName("id") private String id;
    @SerializedName("order") private int order;
    @SerializedName("value") private String value;

    /**
     * Stores the arguments as given; order is not checked, so negative or duplicate positions pass
     * through.
     */
    public OptionsEntity(String id, int order, String value) {
        this.id = id;
        this.order = order;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
