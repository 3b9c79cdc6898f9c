/*
 * Holds one feature flag from the assign response, with its name under tN and its channel under
 * cH, the same keys AbTestEntity uses.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class FlagEntity {

    @SerializedName("tN") private String name;
    @SerializedName("cH") private String channel;

    /**
     * Unlike AbTestEntity, the channel is taken exactly as given.
     */
    public FlagEntity(String name, String channel) {
        this.name = name;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
