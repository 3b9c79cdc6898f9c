/*
 * Declares three fixed status colours: yellow, red and blue.
 */
package com.norravia.delivery.returns.ui.components

enum class StatusColor { YELLOW, RED, BLUE }
