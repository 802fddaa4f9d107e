// Stand-in for the game's SDK framework: its shared state.
package cc.dkmproxy.framework;

import cc.dkmproxy.framework.bean.AkRoleParam;

public class AkSDKConfig {
    private static AkSDKConfig instance;
    // Set by the host.
    public static String AK_GAMEID;
    public static String AK_PARTNERID;
    public static String AK_CHANNEL_ID;
    // Set by AKHttpUtil.authLogin when a login is verified.
    public static String sUid;
    public static String sAccount;
    public static String sToken;
    // Set by the host when the game reports a role.
    public static AkRoleParam onCreateRoleInfo;
    public static AkRoleParam onEnterRoleInfo;
    public static AkRoleParam onLevelUpRoleInfo;
    private boolean isInit;
    private boolean isLogin;

    public static AkSDKConfig getInstance() {
        if (instance == null) {
            instance = new AkSDKConfig();
        }
        return instance;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
