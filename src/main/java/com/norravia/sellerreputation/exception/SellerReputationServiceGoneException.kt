package com.norravia.sellerreputation.exception

/**
 * The ratings (Khonor) service answered 410 Gone: the old rating system it served is shut down.
 */
class SellerReputationServiceGoneException : Exception("The seller reputation service is gone")
