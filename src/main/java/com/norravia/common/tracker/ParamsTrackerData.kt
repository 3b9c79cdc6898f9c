/*
 * Declares extension operations for filling a TrackerData with parameters; only
 * warrantyInformation and donorVehicle take a value, nullable and non-null respectively.
 */
package com.norravia.common.tracker

interface ParamsTrackerData {
    fun TrackerData.location()

    fun TrackerData.locationNames()

    fun TrackerData.params()

    fun TrackerData.distance()

    fun TrackerData.warrantyInformation(value: String?)

    fun TrackerData.category()

    fun TrackerData.keyword()

    fun TrackerData.orderType()

    fun TrackerData.currency()

    fun TrackerData.donorVehicle(value: String)
}
