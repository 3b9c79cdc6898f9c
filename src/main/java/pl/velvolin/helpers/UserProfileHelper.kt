/*
 * Builds the online-status and seniority texts for an ad's user by passing the model's fields to
 * UserDetailsHelper. Each call looks up the Locale through a Hilt entry point on the application
 * context. A missing lastSeen yields an empty string, and a missing created date yields an empty
 * SpannedString.
 */
package pl.velvolin.helpers

import android.content.Context
import android.text.SpannedString
import com.norravia.listing.UserDetailsHelper
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import kotlin.jvm.JvmStatic
import pl.velvolin.app.ad.data.AdUserModel

object UserProfileHelper {

    /**
     * Generates the user's online status text.
     */
    @JvmStatic
    fun generateOnlineStatus(context: Context, model: AdUserModel): String {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            UserProfileHelperDependencyProvider::class.java
        )
        val locale = entryPoint.locale
        val online = model.isOnline
        // The inner return leaves the function directly, so the "" fallback applies only when
        // lastSeen is null.
        return model.lastSeen?.let {
            return UserDetailsHelper.generateOnlineStatus(
                context,
                locale,
                online,
                it,
                true
            )
        } ?: ""
    }

    @JvmStatic
    fun generateSeniority(context: Context, model: AdUserModel): SpannedString {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            UserProfileHelperDependencyProvider::class.java
        )
        val locale = entryPoint.locale
        // The inner return leaves the function directly, so the empty SpannedString fallback
        // applies only when created is null.
        return model.created?.let {
            return UserDetailsHelper.generateSeniority(context, locale, it)
        } ?: SpannedString("")
    }

    /**
     * This entry point lets the object methods above obtain the singleton Locale without
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserProfileHelperDependencyProvider {
        val locale: Locale
    }
}
