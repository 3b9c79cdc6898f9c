/*
 * Room row for table active_tests, recording one test name and variation on one channel together
 * with whether it has been executed. The three string columns together form the primary key, so
 * the same name and variation can be stored once per channel. Room builds rows through the
 * four-argument constructor. The @Ignore constructor is for code that wants channel filled with
 * Channel.ANDROID's string form.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.syletia.laquesis.domain.entities.Channel;

@Entity(tableName = "active_tests",
        primaryKeys = {"name", "variation", "channel"}
)
public class ActiveAbTestEntity {

    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "variation")
    private String variation;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;

    @ColumnInfo(name = "executed")
    private boolean executed;

    public ActiveAbTestEntity(@NonNull String name, @NonNull String variation, @NonNull String channel, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = channel;
        this.executed = executed;

    }

    @NonNull
    public String getChannel() {
        return channel;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getVariation() {
        return variation;
    }

    public boolean isExecuted() {
        return executed;
    }

    // Changing any of name, variation or channel changes which primary-key row this object stands
    // for when it is next written.
    public void setChannel(@NonNull String channel) {
        this.channel = channel;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setVariation(@NonNull String variation) {
        this.variation = variation;
    }

    @Ignore
    public ActiveAbTestEntity(@NonNull String name, @NonNull String variation, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID.toString();
        this.executed = executed;

    }

}
