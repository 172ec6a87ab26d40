package com.game.sdk.domain;

/** Stand-in for the channel SDK. */
public class PaymentErrorMsg {
    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
