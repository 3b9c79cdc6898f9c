package pl.norravia.data.observed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An ad's observed state as this device last set it, and whether the server has taken it yet. */
@Entity
data class ObservedAd(
    @PrimaryKey @ColumnInfo(name = "id") val adId: String,
    @ColumnInfo(name = "synced") val isSynced: Boolean,
    @ColumnInfo(name = "observed") val isObserved: Boolean,
)
