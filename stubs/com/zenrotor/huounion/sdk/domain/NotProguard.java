package com.zenrotor.huounion.sdk.domain;

/** Stand-in for the union SDK that loads this plug-in. */
public @interface NotProguard {
}
