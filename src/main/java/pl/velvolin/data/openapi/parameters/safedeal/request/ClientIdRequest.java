/*
 * Wraps a ClientId as the single params member of a request object, set once and read through
 * getParams.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

import pl.velvolin.data.openapi.parameters.safedeal.params.ClientId;

public class ClientIdRequest {
    private final ClientId params;

    public ClientIdRequest(ClientId params) {
        this.params = params;
    }

    public ClientId getParams() {
        return params;
    }
}
