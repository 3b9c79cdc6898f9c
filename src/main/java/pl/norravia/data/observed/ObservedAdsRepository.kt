package pl.norravia.data.observed

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The ads that this device observed or stopped observing, kept until the server has them (ObservedAdsSyncWorker). */
@Singleton
class ObservedAdsRepository @Inject constructor(@ApplicationContext context: Context) {

    private val dao = Room.databaseBuilder(context, ObservedDatabase::class.java, DATABASE_NAME).build().getObservedDao()

    fun getAll(): List<ObservedAd> = dao.getAll()

    fun update(observedAd: ObservedAd) = dao.update(observedAd)

    private companion object {
        const val DATABASE_NAME = "observed_ads"
    }
}
