/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.norravia.sellerreputation.ui.detail;

public abstract class RatingDetailsBase {}
