/*
 * Pairs a survey id with a time string and its triggers. Two instances are equal when id and time
 * match, and triggers are ignored.
 */
package com.syletia.laquesis.domain.entities;

import java.util.List;

public class SurveyId {
    private String id;
    private String time;
    private List<Triggers> triggers;

    public SurveyId(String id, String time, List<Triggers> triggers) {
        this.id = id;
        this.time = time;
        this.triggers = triggers;
    }

    @Override
    public boolean equals(Object obj) {
        // A failed cast or a null id, time or argument lands in the catch and gives false instead
        // of throwing.
        try {
            SurveyId object = (SurveyId) obj;
            return getId().equals(object.getId()) && getTime().equals(object.getTime());
        } catch (Exception e) {
            return false;
        }
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public List<Triggers> getTriggers() {
        return triggers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTriggers(List<Triggers> triggers) {
        this.triggers = triggers;
    }
}
