package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the union SDK that loads this plug-in. */
public class UserToken {
}
