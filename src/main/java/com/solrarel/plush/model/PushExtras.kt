/*
 * Defines the read-only view of a push payload that other code reads, backed by the raw Bundle it
 * wraps. Subclasses derive each field from pushBundle, and instances come from newInstance, which
 * goes through the companion's factory.
 */
package com.solrarel.plush.model

import android.os.Bundle
import android.os.Parcelable

import com.solrarel.plush.model.payload.DefaultPushExtras

abstract class PushExtras : Parcelable {

    val pushBundle: Bundle

    constructor(pushBundle: Bundle?) {
        // A null bundle becomes an empty one, so pushBundle is never null.
        this.pushBundle = pushBundle ?: Bundle()
    }

    abstract val chatMessageExtras: ChatMessage?
    abstract val title: String
    abstract val alert: String
    abstract val priority: Int
    abstract val layoutType: String
    abstract val mainDeeplink: String
    abstract val backgroundImage: String
    abstract val largeIcon: String
    abstract val contextIcon: String
    abstract val threadKey: String
    abstract val groupKey: String
    abstract val canonicalPushId: String
    abstract val fcmToken: String
    abstract fun hasLargeIcon(): Boolean
    abstract fun hasContextIcon(): Boolean
    abstract val isDismissible: Boolean
    abstract val isRounded: Boolean
    abstract val isChatMessage: Boolean
    abstract val silentValue: String?
    abstract fun hasBackgroundImage(): Boolean
    abstract fun hasCellImages(): Boolean
    abstract val extraCells: Map<String, ExtraCell>
    abstract val groupDeeplink: String
    abstract val isSilent: Boolean

    override fun describeContents(): Int {
        // The parcel content flags come straight from the wrapped bundle.
        return pushBundle.describeContents()
    }

    fun interface Factory {
        fun createPushExtras(pushBundle: Bundle?): PushExtras
    }

    companion object {
        /**
         * The factory is private and fixed, so newInstance always yields a DefaultPushExtras.
         */
        private val factory: Factory = Factory { pushBundle -> DefaultPushExtras(pushBundle) }

        fun newInstance(pushBundle: Bundle?): PushExtras {
            return factory.createPushExtras(pushBundle)
        }
    }
}
