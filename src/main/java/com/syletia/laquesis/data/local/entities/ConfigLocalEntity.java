/*
 * Holds two survey timing settings in whole seconds: how long before another survey may be shown,
 * and how long to delay rendering. SurveyLocalEntity embeds it with @Embedded, so both fields
 * become columns of survey_data under their @ColumnInfo names rather than forming a table of their
 * own.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.room.ColumnInfo;

public class ConfigLocalEntity {
    @ColumnInfo(name = "nextSurveyAllowedInSec")
    private int nextSurveyAllowedInSec;
    @ColumnInfo(name = "delayRenderInSec")
    private int delayRenderInSec;

    public ConfigLocalEntity(int nextSurveyAllowedInSec, int delayRenderInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
        this.delayRenderInSec = delayRenderInSec;
    }

    public int getDelayRenderInSec() {
        return delayRenderInSec;
    }

    public int getNextSurveyAllowedInSec() {
        return nextSurveyAllowedInSec;
    }

    public void setDelayRenderInSec(int delayRenderInSec) {
        this.delayRenderInSec = delayRenderInSec;
    }

    public void setNextSurveyAllowedInSec(int nextSurveyAllowedInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
    }
}
