/*
 * Holds one test assignment: test name, chosen variation and channel under short JSON keys, plus
 * an executed flag.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;
import com.syletia.laquesis.domain.entities.Channel;

public class AbTestEntity {

    @SerializedName("tN") private String name;
    @SerializedName("vN") private String variation;
    @SerializedName("cH") private String channel;
    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name, executed; when
     * absent from the JSON it stays false.
     */
    private boolean executed;

    /**
     * Always tags the test with the Android channel string; objects Gson builds from JSON skip
     * this constructor and keep the channel the JSON gave.
     */
    public AbTestEntity(String name, String variation, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID.toString();
        this.executed = executed;
    }

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public String getVariation() {
        return variation;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

}
