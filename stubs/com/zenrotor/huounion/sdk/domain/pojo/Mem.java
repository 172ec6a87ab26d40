package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the union SDK that loads this plug-in. */
public class Mem {
    public String mem_id;
    public String user_token;
    public Integer is_auth;
    public String real_name;
    public String id_card;

    public Mem(String mem_id, String user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
