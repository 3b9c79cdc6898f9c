package com.norravia.delivery.optin.kyc;

public final class R {
    // Make constructor private to prevent instantiation
    private R() {}
    
    /**
     * Drawable resources
     */
    public static final class drawable {
        public static int ic_payu_logo = 2131231288;
        
        private drawable() {}
    }
}
