/*
 * One survey question: an id, a type, a title, whether an answer is required, an integer order, a
 * map of further properties and a list of answer options. It is not a table itself.
 * PagesLocalEntity stores its questions through QuestionsTypeConverter, and this class names
 * OptionsTypeConverter for the options list. The properties map has Object values, so its contents
 * are only as typed as whatever converter writes and reads it.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.OptionsTypeConverter;

import java.util.List;
import java.util.Map;

public class QuestionsLocalEntity {
    @ColumnInfo(name = "id")

    @NonNull
    private String id;
    @ColumnInfo(name = "type")
    private String type;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "required")
    private boolean required;
    @ColumnInfo(name = "order")
    private int order;
    @ColumnInfo(name = "properties")
    private Map<String, Object> properties;
    @TypeConverters(OptionsTypeConverter.class)
    @ColumnInfo(name = "options")
    private List<OptionsLocalEntity> options;

    /**
     * Options come first in the argument list, ahead of id. Id, type and title are all strings, so
     * a call that mixes them up still compiles.
     */
    public QuestionsLocalEntity(List<OptionsLocalEntity> options, String id, String type, String title, boolean required, int order, Map<String, Object> properties) {
        this.options = options;
        this.id = id;
        this.type = type;
        this.title = title;
        this.required = required;
        this.order = order;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    public List<OptionsLocalEntity> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public boolean getRequired() {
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

    public void setOptions(List<OptionsLocalEntity> options) {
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
     * Leaves every field unset until the setters run: object fields start as null, required as
     * false and order as zero.
     */
    public QuestionsLocalEntity() {}
}
