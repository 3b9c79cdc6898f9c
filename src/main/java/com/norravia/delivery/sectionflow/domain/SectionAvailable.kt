/*
 * Declares two file-private string constants, reachable only within this file.
 */
package com.norravia.delivery.sectionflow.domain

private const val PRIVATE = "private"

private const val BUSINESS = "business"
