package com.zenrotor.huounion.sdk.user;

/** Stand-in for the union SDK that loads this plug-in. */
public class HuoUnionUserInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int roleVip;
    /** 1 login, 2 create, 3 level up, 4 exit, 5 pay. */
    public String event;
    public long onlineTime;

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public String getEvent() {
        return event;
    }

    public long getOnlineTime() {
        return onlineTime;
    }
}
