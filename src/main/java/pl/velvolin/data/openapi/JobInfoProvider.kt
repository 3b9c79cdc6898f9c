/*
 * Lets a type report whether it represents a job ad.
 */
package pl.velvolin.data.openapi

interface JobInfoProvider {
    fun isJobAd() : Boolean
}
