// Stand-in for the game's SDK framework: the pay methods that the server offered.
package cc.dkmproxy.framework.recharge;

import java.util.ArrayList;

public class AkPayChannelList {
    private static ArrayList<String> serverPayList;

    public static void setServerPayList(ArrayList<String> payList) {
        serverPayList = payList;
    }

    public static ArrayList<String> getServerPayList() {
        return serverPayList;
    }
}
