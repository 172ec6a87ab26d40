package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the union SDK that loads this plug-in. */
public class OrderInfo {
    /** The union SDK's own order id. */
    public String orderId;

    public String getOrderId() {
        return orderId;
    }
}
