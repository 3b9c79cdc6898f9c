/*
 * Describes one answer option of a question: an id, an integer order and a value string. It has no
 * table; QuestionsLocalEntity keeps a list of these in a single column through
 * OptionsTypeConverter. Only the id is marked non-null, so value may be null.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class OptionsLocalEntity {
    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    @ColumnInfo(name = "order")
    private int order;
    @ColumnInfo(name = "value")
    private String value;

    public OptionsLocalEntity(@NonNull String id, int order, String value) {
        this.id = id;
        this.order = order;
        this.value = value;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
