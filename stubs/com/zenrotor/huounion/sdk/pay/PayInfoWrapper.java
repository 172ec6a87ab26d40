package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;

/** Stand-in for the union SDK that loads this plug-in. */
public class PayInfoWrapper {
    public PayInfo payInfo;
    public OrderInfo orderInfo;
}
