/*
 * Sends app events to Firebase Analytics as a GeneralTracker, keyed "GA" with an empty tracker
 * identifier. The constructor gets the FirebaseAnalytics instance for the given context and marks
 * the tracker initialized, or logs the error text if that call throws. After that, track logs each
 * event with its params copied into a Bundle, and shouldTrackAdvertisingId sets ad-storage
 * consent. start and flush do nothing here.
 */
package com.solrarel.clm.clm_android_ninja_firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import java.util.EnumMap

class FirebaseTracker(context: Context) : GeneralTracker() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val KEY = "GA"
    }

    override fun getKey(): String = KEY

    override fun getTrackerIdentifier(): String = ""

    init {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            // isInitialized becomes true only when getInstance returns without throwing; on an
            // exception the error string is logged and firebaseAnalytics stays unassigned.
            isInitialized = true
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    override fun start() {
    }

    override fun shouldTrackAdvertisingId(shouldTrack: Boolean) {
        // Only AD_STORAGE is put into this map, so setConsent is given that one consent type; for
        // example, shouldTrack = false sends AD_STORAGE as DENIED.
        val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
            FirebaseAnalytics.ConsentType::class.java,
        )
        if (shouldTrack) {
            consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
        }
        firebaseAnalytics.setConsent(consentMap)
    }

    override fun track(name: String, ninjaEvent: NinjaEvent) {
        val params = Bundle()
        // Each value goes through StringUtils.getValue and is stored with putString, so Firebase
        // receives every param as a string whatever its original type.
        ninjaEvent.getParams().entries.forEach { (key, value) ->
            params.putString(key, StringUtils.getValue(value))
        }
        firebaseAnalytics.logEvent(name, params)
    }

    override fun flush() {
    }
}
