package com.game.sdk.domain;

/** Stand-in for the channel SDK that this plug-in adapts to, which can't be had here. */
public class PaymentCallbackInfo {
}
