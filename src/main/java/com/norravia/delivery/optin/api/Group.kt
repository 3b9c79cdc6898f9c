/*
 * Enumerates the two delivery group values, door to door and point to point.
 */
package com.norravia.delivery.optin.api

enum class Group { DOOR_TO_DOOR, POINT_TO_POINT }
