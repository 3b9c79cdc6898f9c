/*
 * Wraps a SessionSellerBuyerId as the single params member of a request object, set in the
 * constructor and read through getParams.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

import pl.velvolin.data.openapi.parameters.safedeal.params.SessionSellerBuyerId;

public class SessionSellerBuyerIdRequest {
    private SessionSellerBuyerId params;

    public SessionSellerBuyerIdRequest(SessionSellerBuyerId params) {
        this.params = params;
    }

    public SessionSellerBuyerId getParams() {
        return params;
    }
}
