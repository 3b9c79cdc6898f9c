/*
 * Pairs an OrderId with cost parameters by handing both to the UAPayParamData constructor.
 */
package pl.velvolin.data.openapi.parameters.safedeal.request;

import pl.velvolin.data.openapi.safedeal.uapay.OrderId;

/**
 * The params PurchaseCost is fully qualified because it shares this class's simple name.
 */
public class PurchaseCost extends UAPayParamData<OrderId, pl.velvolin.data.openapi.parameters.safedeal.params.PurchaseCost> {
    public PurchaseCost(OrderId id, pl.velvolin.data.openapi.parameters.safedeal.params.PurchaseCost customCost) {
        super(id, customCost);
    }
}
