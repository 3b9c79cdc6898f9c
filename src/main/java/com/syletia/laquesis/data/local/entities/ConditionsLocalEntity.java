/*
 * Holds one condition as three strings: a property, an operator and a value. It has no @Entity, so
 * it has no table of its own. TriggersLocalEntity keeps these in nested lists through
 * ConditionsTypeConverter. Every field is nullable, and the operator is plain text that nothing
 * here checks against a set of values.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.room.ColumnInfo;

public class ConditionsLocalEntity {
    @ColumnInfo(name = "property")
    private String property;
    @ColumnInfo(name = "operator")
    private String operator;
    @ColumnInfo(name = "value")
    private String value;
    
    public ConditionsLocalEntity(String property, String operator, String value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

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
