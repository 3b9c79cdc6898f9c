package pl.norravia.data.observed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ObservedDao {

    @Query("SELECT * FROM ObservedAd")
    fun getAll(): List<ObservedAd>

    /** Writes the ad's row, replacing the one of the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(observedAd: ObservedAd)
}
