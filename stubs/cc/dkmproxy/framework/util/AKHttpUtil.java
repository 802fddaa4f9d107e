// Stand-in for the game's SDK framework: the calls to the aggregator's server, a sign-in and billing
// server that cannot be had here. It answers them itself, synchronously, with no network.
package cc.dkmproxy.framework.util;

import android.content.Context;
import android.text.TextUtils;

import cc.dkmproxy.framework.AkSDKConfig;
import cc.dkmproxy.framework.bean.AkPayParam;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AKHttpUtil {

    public interface SuccessCallback {
        void onSuccess(JSONObject data);

        void onFaile(String msg);
    }

    /**
     * Checks the channel login: cp_uid and cp_token must both be given.
     */
    public static void authLogin(SortedMap<String, String> params, SuccessCallback callback) {
        String uid = params.get("cp_uid");
        String token = params.get("cp_token");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            callback.onFaile("cp_uid or cp_token is empty");
            return;
        }
        AkSDKConfig.sUid = uid;
        AkSDKConfig.sAccount = uid;
        AkSDKConfig.sToken = token;
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("account", uid);
        data.put("token", token);
        callback.onSuccess(new JSONObject(data));
    }

    /**
     * Creates the aggregator's order; settings "payType" and "payChannel" say how it is to be paid.
     */
    public static void SdkParentOrderId(Context context, AkPayParam param, SuccessCallback callback) {
        if (param.getPrice() <= 0) {
            callback.onFaile("price must be above 0");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", UUID.randomUUID().toString());
        data.put("payType", Integer.parseInt(PlatformConfig.getInstance().getData("payType", "1")));
        String payChannel = PlatformConfig.getInstance().getData("payChannel", "");
        if (!payChannel.isEmpty()) {
            data.put("payChannel", new JSONArray(Arrays.asList(payChannel.split(","))));
        }
        callback.onSuccess(new JSONObject(data));
    }
}
