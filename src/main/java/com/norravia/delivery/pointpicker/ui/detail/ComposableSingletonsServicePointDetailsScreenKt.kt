/*
 * Holds three composable lambdas that draw the service point details screen from one fixed name,
 * address and opening-hours text, each with an action handler that ignores every action. They
 * differ only in the map-error and busy flags they pass.
 */
package com.norravia.delivery.pointpicker.ui.detail

import androidx.compose.runtime.Composable
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

// Sample states of the details screen with a no-op action handler.
internal val lambda1: @Composable () -> Unit = {
  ServicePointDetailsScreen(state = ServicePointDetailsState(data = ServicePointDetailsData(servicePointName = "Kurier 48 PO4837A", address = ServicePointUnified.Address(city = "Poznań", postalCode = "60-995", street = "Kościelna 23"), openingHours = "Przy skupie złomu", isOpen = true, distance = ""), isBusy = false),
   onAction = {})
}

/**
 * Matches the first lambda except that it sets isMapLoadingError to true, which the first leaves
 * to the state's default.
 */
internal val lambda2: @Composable () -> Unit = {
  ServicePointDetailsScreen(state = ServicePointDetailsState(data = ServicePointDetailsData(servicePointName = "Kurier 48 PO4837A", address = ServicePointUnified.Address(city = "Poznań", postalCode = "60-995", street = "Kościelna 23"), openingHours = "Przy skupie złomu", isOpen = true, distance = ""), isMapLoadingError = true, isBusy = false),
   onAction = {})
}

/**
 * Adds isBusy = true to the map error, so the set covers the plain, map-error and busy map-error
 * states.
 */
internal val lambda3: @Composable () -> Unit = {
  ServicePointDetailsScreen(state = ServicePointDetailsState(data = ServicePointDetailsData(servicePointName = "Kurier 48 PO4837A", address = ServicePointUnified.Address(city = "Poznań", postalCode = "60-995", street = "Kościelna 23"), openingHours = "Przy skupie złomu", isOpen = true, distance = ""), isMapLoadingError = true, isBusy = true),
   onAction = {})
}
