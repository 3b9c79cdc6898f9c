/*
 * Combines the light and dark device previews so that one annotation renders both.
 */
package com.norravia.delivery.checkout

@LightDevicePreviews
@DarkDevicePreviews
annotation class DevicePreviews
