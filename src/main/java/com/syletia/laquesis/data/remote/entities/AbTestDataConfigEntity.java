/*
 * Holds the timing block of an assign response: background and foreground refresh intervals and
 * the expiry of banned flags, all in minutes. Gson fills the fields by their JSON keys. A key
 * missing from the JSON leaves its field at 0.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class AbTestDataConfigEntity {

    @SerializedName("next_update_in_minutes") private int nextUpdateInMinutes;
    @SerializedName("next_update_foreground_in_minutes") private int
            nextForegroundUpdateInMinutes;
    @SerializedName("expire_banned_flags_in_minutes") private int expireBannedFlagsInMinutes;

    /**
     * Takes the three values in the order background interval, foreground interval, banned-flag
     * expiry; for example, (60, 15, 1440) sets background 60, foreground 15 and expiry 1440
     * minutes.
     */
    public AbTestDataConfigEntity(int nextUpdateInMinutes, int nextForegroundUpdateInMinutes, int expireBannedFlagsInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

    public int getExpireBannedFlagsInMinutes() {
        return expireBannedFlagsInMinutes;
    }

    public int getNextForegroundUpdateInMinutes() {
        return nextForegroundUpdateInMinutes;
    }

    public int getNextUpdateInMinutes() {
        return nextUpdateInMinutes;
    }

    public void setExpireBannedFlagsInMinutes(int expireBannedFlagsInMinutes) {
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

    public void setNextForegroundUpdateInMinutes(int nextForegroundUpdateInMinutes) {
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
    }

    public void setNextUpdateInMinutes(int nextUpdateInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
    }

}
