/*
 * Wraps an IdSessionId as the sole params member of a request object; the final field is set once
 * in the constructor.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

import pl.velvolin.data.openapi.parameters.safedeal.params.IdSessionId;

public class IdSessionIdRequest {
    private final IdSessionId params;

    public IdSessionIdRequest(IdSessionId params) {
        this.params = params;
    }

    public IdSessionId getParams() {
        return params;
    }
}
