// Stand-in for the game's SDK framework: its analytics service. Each call writes one log line.
package cc.dkmproxy.framework.plugin;

import android.util.Log;

import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;

import java.util.Arrays;

public class AKStatistics {
    private static AKStatistics instance;

    public static AKStatistics getInstance() {
        if (instance == null) {
            instance = new AKStatistics();
        }
        return instance;
    }

    public void setPaymentStart(String orderId, String payChannel, String currency, int amount) {
        log("setPaymentStart", orderId, payChannel, currency, amount);
    }

    public void setPayment(String orderId, String payChannel, String currency, int amount) {
        log("setPayment", orderId, payChannel, currency, amount);
    }

    public void setGamePaymentStart(AkRoleParam role, AkPayParam order, String orderId, String payChannel, String currency, int amount, float virtualCurrency, String productName, int count) {
        log("setGamePaymentStart", role == null ? null : role.getRoleId(), order.getProductId(), orderId, payChannel, currency, amount, virtualCurrency, productName, count);
    }

    public void setGamePayment(AkRoleParam role, AkPayParam order, String orderId, String payChannel, String currency, int amount, float virtualCurrency, String productName, int count) {
        log("setGamePayment", role == null ? null : role.getRoleId(), order.getProductId(), orderId, payChannel, currency, amount, virtualCurrency, productName, count);
    }

    private void log(String call, Object... values) {
        Log.i("AKStatistics", call + " " + Arrays.toString(values));
    }
}
