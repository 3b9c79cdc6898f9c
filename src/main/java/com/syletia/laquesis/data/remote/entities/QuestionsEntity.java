/*
 * Models one survey question: id, type, title, required flag, position, answer options and a
 * free-form properties map. The properties map keeps whatever JSON object Gson finds, with values
 * as generic Objects; a JSON number, for instance, arrives as a Double.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class QuestionsEntity {

    @SerializedName("options") private List<OptionsEntity> options;
    @SerializedName("id") private String id;
    @SerializedName("type") private String type;
    @SerializedName("title") private String title;
    @SerializedName("required") private boolean required;
    @SerializedName("properties") private Map<String, Object> properties;
    /**
     * Position of the question; 0 when the key is absent.
     */
    @SerializedName("order") private int order;

    public String getId() {
        return id;
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Boxes the primitive into a Boolean, so the result is never null; a missing required key
     * reads as false.
     */
    public Boolean getRequired() {
        return required;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<OptionsEntity> options) {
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

    @Override
    public String toString() {
        // The properties map is left out of the printed text.
        return
                "QuestionsEntity{" +
                        "options = '" + options + '\'' +
                        ",id = '" + id + '\'' +
                        ",type = '" + type + '\'' +
                        ",title = '" + title + '\'' +
                        ",required = " + required + '\'' +
                        ",order = '" + order + '\'' +
                        "}";
    }
}
