// Stand-in for the game's SDK framework: its own pay-method screen, an empty Activity here.
package cc.dkmproxy.framework.recharge;

import android.app.Activity;

import cc.dkmproxy.framework.bean.AkPayParam;

public class AkRechargeSelectActivity extends Activity {
    private static AkPayParam akPayParam;

    public static void setAkPayParam(AkPayParam param) {
        akPayParam = param;
    }

    public static AkPayParam getAkPayParam() {
        return akPayParam;
    }
}
