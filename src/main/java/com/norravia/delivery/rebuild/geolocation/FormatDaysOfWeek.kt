/*
 * Contract that turns an optional day of the week into display text.
 */
package com.norravia.delivery.rebuild.geolocation

import com.norravia.delivery.rebuild.publicApi.ServicePoint

interface FormatDaysOfWeek : (ServicePoint.DayOfWeek?) -> String
