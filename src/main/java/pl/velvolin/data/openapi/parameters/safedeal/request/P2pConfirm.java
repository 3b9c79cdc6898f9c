/*
 * Wraps the params-package P2pConfirm in a request object and exposes it through getParams.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

public class P2pConfirm {
    /**
     * Fully qualified because this class has the same simple name as the params type it holds.
     */
    private pl.velvolin.data.openapi.parameters.safedeal.params.P2pConfirm params;

    public P2pConfirm(pl.velvolin.data.openapi.parameters.safedeal.params.P2pConfirm params) {
        this.params = params;
    }

    public pl.velvolin.data.openapi.parameters.safedeal.params.P2pConfirm getParams() {
        return params;
    }
}
