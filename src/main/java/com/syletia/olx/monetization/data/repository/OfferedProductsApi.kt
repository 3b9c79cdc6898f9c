/*
 * Declares no members, so it adds nothing beyond its type.
 */
package com.syletia.olx.monetization.data.repository

interface OfferedProductsApi
