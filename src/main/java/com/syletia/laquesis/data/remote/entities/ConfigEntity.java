/*
 * Holds two survey timing settings, both in seconds: the wait before another survey is allowed and
 * the delay before rendering.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class ConfigEntity {

    @SerializedName("next_survey_allowed_in_sec") private int nextSurveyAllowedInSec;
    @SerializedName("delay_render_in_sec") private int delayRenderInSec;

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

    @Override
    public String toString() {
        // Wraps each number in single quotes, e.g. Config{next_survey_allowed_in_sec =
        // '30',delay_render_in_sec = '2'}; SurveyEntity.toString embeds this text.
        return
                "Config{" +
                        "next_survey_allowed_in_sec = '" + nextSurveyAllowedInSec + '\'' +
                        ",delay_render_in_sec = '" + delayRenderInSec + '\'' +
                        "}";
    }
}
