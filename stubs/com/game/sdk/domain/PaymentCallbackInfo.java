package com.game.sdk.domain;

/** Stand-in for the channel SDK. */
public class PaymentCallbackInfo {
}
