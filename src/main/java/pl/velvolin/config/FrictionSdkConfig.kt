/*
 * Holds a process-wide minimum time difference between requests, starting at 1000 and reassignable
 * at runtime.
 */
package pl.velvolin.config

object FrictionSdkConfig {

    const val DEFAULT_AD_VIEWS_AND_LIMITED_PHONES_REQUEST_MIN_TIME_DIFF = 1000L

    var adViewsAndLimitedPhonesRequestMinTimeDiff = DEFAULT_AD_VIEWS_AND_LIMITED_PHONES_REQUEST_MIN_TIME_DIFF

}
