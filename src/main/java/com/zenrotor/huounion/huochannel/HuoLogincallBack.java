/*
 * Carries only public fields, so the JSON names are the whole contract: renaming one here or in
 * AuthInfo breaks the match.
 */
package com.zenrotor.huounion.huochannel;

/**
 * The channel's login result as ChannelSDK reads it: the field names match the JSON names of the
 * channel's LogincallBack.
 */
public class HuoLogincallBack {
    public String mem_id;
    public String user_token;
    public AuthInfo authInfo;

    public static class AuthInfo {
        public boolean isAuthentication;
        public String realname;
        public String idNumber;
    }
}
