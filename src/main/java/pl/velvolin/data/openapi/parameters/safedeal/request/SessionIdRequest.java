/*
 * Wraps a SessionId as the single params member of a request object, read back through getParams.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

import pl.velvolin.data.openapi.parameters.safedeal.params.SessionId;

public class SessionIdRequest {
    private SessionId params;

    public SessionIdRequest(SessionId params) {
        this.params = params;
    }

    public SessionId getParams() {
        return params;
    }
}
