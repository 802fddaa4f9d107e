/*
 * Connects the game-facing AkSDK framework to the QuickSDK channel SDK through one shared
 * instance. initChannelSDK reads the app id, app key and orientation from PlatformConfig and
 * checks two runtime permissions. It then registers the QuickSDK notifiers and starts the channel,
 * or asks for the permissions and finishes in onRequestPermissionsResult. Channel outcomes reach
 * the game as numeric codes through AkSDK's result callback: 1 and 2 for init, 4 for login
 * failure, 7 for logout, 9 for pay success and 11 for pay failure. Login tokens are verified
 * through AKHttpUtil before the uid and account are stored. Payment first creates a server order
 * whose payType picks the payment path, and mActivity, captured at init, gates most channel calls.
 */
package cc.raltato.elang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cc.dkmproxy.framework.AkSDKConfig;
import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;
import cc.dkmproxy.framework.plugin.AKStatistics;
import cc.dkmproxy.framework.recharge.AkPayChannelList;
import cc.dkmproxy.framework.recharge.AkRechargeSelectActivity;
import cc.dkmproxy.framework.util.AKHttpUtil;
import cc.dkmproxy.framework.util.AKLogUtil;
import cc.dkmproxy.framework.util.PlatformConfig;
import cc.dkmproxy.framework.util.StringUtil;
import cc.dkmproxy.openapi.AkSDK;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK {
    private static ProxyPluginSDK instance;
    //quick sdk
    private Activity mActivity;
    private String productKey;
    private String mAppId;
    /**
     * Both are filled from PlatformConfig in initChannelSDK and passed to Sdk.init. product_code
     * holds the "appId" value and is also sent as cp_product_code when a login token is verified.
     */
    private String product_code;
    /**
     * mUid and mAccount change only after a token verifies, so the code 7 reports for logout and
     * account switch carry the account in use before that moment. Both stay empty strings until
     * the first verified login.
     */
    private String mUid = "";
    private String mAccount = "";
    /**
     * Holds the last order handed to SdkPay, for PayNotifier.onSuccess to read. It stays null
     * until a channel payment starts, and each later payment replaces it.
     */
    private AkPayParam mPayParam = null;

    private ProxyPluginSDK() {}

    /**
     * Creates the instance on first use; all later calls return that same object and the state it
     * holds.
     */
    public static ProxyPluginSDK getInstance() {
        if (instance == null) {
            instance = new ProxyPluginSDK();
        }
        return instance;
    }


    /**
     * Does nothing; the channel is set up in initChannelSDK.
     */
    public void init() {
    }

    /**
     * 平台SDK初始化
     */
    public void initChannelSDK() {
        // The activity comes from AkSDK, so AkSDK must already hold one when this runs. It is
        // stored here for every later channel call.
        mActivity = AkSDK.getInstance().getActivity();
        AKLogUtil.e("result", "init start");
        this.product_code = PlatformConfig.getInstance().getData("appId", "");
        this.productKey = PlatformConfig.getInstance().getData("appKey", "");

        // Orientation "0", which is also the default when the key is absent, selects landscape;
        // any other value selects portrait. This is set before Sdk.init runs.
        if (PlatformConfig.getInstance().getData("orientation", "0").equals("0")) {
            QuickSDK.getInstance().setIsLandScape(true);//横屏
        } else {
            QuickSDK.getInstance().setIsLandScape(false);//竖屏
        }

        try {

            // Init runs now only if both permissions are already granted. Otherwise a request with
            // code 3 is sent and init continues in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //设置初始化接口回调
                initQkNotifiers();
                Sdk.getInstance().init(mActivity, this.product_code, this.productKey);
                if (mActivity != null) {
                    Sdk.getInstance().onCreate(mActivity);
                    Sdk.getInstance().onStart(mActivity);
                    Sdk.getInstance().onResume(mActivity);
                }
            } else {
                //如果没有权限，那么申请权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                AKLogUtil.e("test:initChannelSDK -> checkSelfPermission");
            }
        } catch (Exception e) {
            AKLogUtil.e("test:遇到异常msg：" + e);
            // Any exception from the permission check or from init falls back to the same
            // permission request, so onRequestPermissionsResult makes the decision again.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    /**
     * Must be forwarded from the host activity's own callback. requestCode is not compared with 3,
     * so the result of any permission request ends up here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AKLogUtil.e("test:onRequestPermissionsResult start");
        // Only the first result is checked, which is READ_PHONE_STATE in the requested array. On
        // denial the channel SDK still gets create, start and resume, but init is never called and
        // no notifiers are registered; the game is told that init failed, code 2.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AKLogUtil.e("test:申请成功");
            //设置初始化接口回调
            initQkNotifiers();
            // Same init sequence as the granted branch of initChannelSDK: notifiers first, then
            // init, then the lifecycle calls on the stored activity.
            Sdk.getInstance().init(mActivity, this.product_code, this.productKey);
            if (mActivity != null) {
                Sdk.getInstance().onCreate(mActivity);
                Sdk.getInstance().onStart(mActivity);
                Sdk.getInstance().onResume(mActivity);
            }
        } else {
            AKLogUtil.e("test:没有,申请权限权限数组");
            if (mActivity != null) {
                Sdk.getInstance().onCreate(mActivity);
                Sdk.getInstance().onStart(mActivity);
                Sdk.getInstance().onResume(mActivity);
            }
            AkSDKConfig.getInstance().setIsInit(false);
            JSONObject initInfo = new JSONObject();
            try {
                initInfo.put("game_id", AkSDKConfig.AK_GAMEID);
                initInfo.put("partner_id", AkSDKConfig.AK_PARTNERID);
                initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
                initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
                //2：初始化失败
                AkSDK.getInstance().getResultCallback().onResult(2, initInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers one notifier of each kind on QuickSDK through chained setters; each one turns a
     * channel outcome into an AkSDK result code. Both init paths call it before Sdk.init.
     */
    private void initQkNotifiers() {
        //设置初始化接口回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                AKLogUtil.d("初始化成功");
                // isInit is updated before code 1 is sent, so a game that reacts to the callback
                // already sees the SDK as initialized.
                AkSDKConfig.getInstance().setIsInit(true);
                JSONObject initInfo = new JSONObject();
                // If building the JSON throws, the exception is only printed and no init code
                // reaches the game.
                try {
                    initInfo.put("game_id", AkSDKConfig.AK_GAMEID);
                    initInfo.put("partner_id", AkSDKConfig.AK_PARTNERID);
                    initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
                    initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
                    //1：初始化成功
                    AkSDK.getInstance().getResultCallback().onResult(1, initInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                AKLogUtil.d("初始化失败:" + message);
                AkSDKConfig.getInstance().setIsInit(false);
                JSONObject initInfo = new JSONObject();
                try {
                    initInfo.put("game_id", AkSDKConfig.AK_GAMEID);
                    initInfo.put("partner_id", AkSDKConfig.AK_PARTNERID);
                    initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
                    initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
                    //2：初始化失败
                    AkSDK.getInstance().getResultCallback().onResult(2, initInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //登录成功回调，向服务器校验token
                if (userInfo != null) {
                    // A null userInfo is ignored, and the game then gets no login result at all.
                    AKLogUtil.d("登陆成功" + "\n\r" +
                            "UserID:  " + userInfo.getUID() + "\n\r" +
                            "UserName:  " + userInfo.getUserName());

                    // A TreeMap keeps the keys sorted alphabetically: cp_product_code, cp_token,
                    // cp_uid.
                    SortedMap<String, String> params = new TreeMap<>();
                    params.put("cp_uid", userInfo.getUID());
                    params.put("cp_token", userInfo.getToken());
                    params.put("cp_product_code", product_code);

                    loginVerifyToken(params);
                }
            }

            @Override
            public void onCancel() {
                // Cancel and failure both send code 4 with the same message, so the game cannot
                // tell them apart.
                AKLogUtil.d("取消登陆");
                //4：登录失败
                AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }

            @Override
            public void onFailed(String message, String trace) {
                AKLogUtil.d("登陆失败:" + message);
                AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // mUid and mAccount are not cleared here, so they still name the account that just
                // logged out.
                AKLogUtil.d("注销成功");
                JSONObject js = new JSONObject();
                try {
                    js.put("uid", mUid);
                    js.put("account", mAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //7：注销
                AkSDK.getInstance().getResultCallback().onResult(7, js);
            }

            @Override
            public void onFailed(String message, String trace) {
                // A failed logout is only logged; the game receives no code.
                AKLogUtil.d("注销失败:" + message);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() { //切换账号回调
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    AKLogUtil.d("切换账号成功" + "\n\r" +
                            "UserID:  " + userInfo.getUID() + "\n\r" +
                            "UserName:  " + userInfo.getUserName());

                    // The code 7 report carries the previous account, because mUid and mAccount
                    // are replaced only after the new token verifies.
                    JSONObject js = new JSONObject();
                    try {
                        js.put("uid", mUid);
                        js.put("account", mAccount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //先通知旧账号注销，再校验新账号
                    AkSDK.getInstance().getResultCallback().onResult(7, js);
                    SortedMap<String, String> params = new TreeMap<>();
                    params.put("cp_uid", userInfo.getUID());
                    params.put("cp_token", userInfo.getToken());
                    params.put("cp_product_code", product_code);

                    loginVerifyToken(params);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                // A failed or cancelled account switch is reported as a login failure, code 4.
                AKLogUtil.d("切换账号失败:" + message);
                AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }

            @Override
            public void onCancel() {
                AKLogUtil.d("取消切换账号");
                AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                AKLogUtil.d("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                //9：支付成功
                AkSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));
                // mPayParam is the order most recently passed to SdkPay. Statistics use its order ID
                // and price, not the cpOrderID argument, and are skipped when no payment was
                // started in this process.
                if (mPayParam != null) {
                    AKStatistics.getInstance().setPayment(mPayParam.getOrderID(), "quick", "CNY", mPayParam.getPrice());
                    AKStatistics.getInstance().setGamePayment(AkSDKConfig.onEnterRoleInfo, mPayParam, mPayParam.getOrderID(), "quick", "CNY", mPayParam.getPrice(), 0.0F, mPayParam.getProductName(), 1);
                }
            }

            @Override
            public void onCancel(String cpOrderID) {
                // Cancel and failure both send code 11, so the game sees a cancelled payment as a
                // failed one.
                AKLogUtil.d("支付取消，cpOrderID:" + cpOrderID);
                //11：支付失败
                AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                AKLogUtil.d("支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
                AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            }
        }).setExitNotifier(new ExitNotifier() { //退出回调
            @Override
            public void onSuccess() {
                // When the channel confirms exit, the whole process ends through exitGame.
                exitGame();
            }

            @Override
            public void onFailed(String message, String trace) {
                AKLogUtil.d("退出失败：" + message);
            }
        });
    }

    /**
     * Sends the channel uid, token and product code to AKHttpUtil.authLogin. On success, mUid and
     * mAccount are copied from AkSDKConfig.sUid and sAccount, which this method reads but never
     * sets, and isLogin becomes true. On failure only a log line is written; the game receives no
     * code from here.
     */
    public void loginVerifyToken(SortedMap<String, String> params) {
        AKHttpUtil.authLogin(params, new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                AKLogUtil.e("loginVerifyToken", "onSuccess data: " + data);
                //登录验证成功
                mUid = AkSDKConfig.sUid;
                mAccount = AkSDKConfig.sAccount;
                AkSDKConfig.getInstance().setIsLogin(true);
            }

            @Override
            public void onFaile(String msg) {
                AKLogUtil.e("loginVerifyToken", "onFaile msg: " + msg);
            }
        });
    }

    /**
     * 平台登陆接口
     *
     */
    public void login() {
        AKLogUtil.e("result" + "MI开始登陆");
        // With no stored activity, login does nothing and sends no result. Otherwise the outcome
        // arrives later through LoginNotifier or SwitchAccountNotifier.
        if (mActivity != null) {
            User.getInstance().login(mActivity);
        }
    }

    /**
     * 注销
     */
    public void logout() {
        if (mActivity != null) {
            User.getInstance().logout(mActivity);
            // LogoutNotifier.onSuccess sends 7 when the channel confirms the logout.
            return;
        }

        // Code 7 is sent here only when the channel is not called.
        JSONObject js = new JSONObject();
        try {
            js.put("uid", mUid);
            js.put("account", mAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AkSDK.getInstance().getResultCallback().onResult(7, js);
    }

    /**
     * 支付：先向聚合服务器下单，再根据返回的payType选择支付方式；未登录时转去登录
     *
     */
    public void localpay(AkPayParam param) {
        // A null uid or an empty token means there is no verified login. The payment is dropped
        // and login starts instead, so the game has to request payment again once logged in.
        if (AkSDKConfig.sUid == null || TextUtils.isEmpty(AkSDKConfig.sToken)) {
            login();
            return;
        }
        // The server's order id replaces the param's order id in place before any payment path
        // runs. Both SdkPay and the selection screen therefore see the server order.
        AKHttpUtil.SdkParentOrderId(null, param, new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // A missing orderId becomes an empty string, and a missing payType defaults to
                    // 1, channel payment.
                    String orderid = (data.has("orderId")) ? data.getString("orderId") : "";//聚合订单号
                    param.setOrderID(orderid);
                    int paytype = (data.has("payType")) ? data.getInt("payType") : 1;
                    switch (paytype) {
                        // payType 1 and any unknown value both pay through the channel. payType 3
                        // does nothing and sends no result to the game.
                        case 1://渠道支付
                            SdkPay(param);
                            break;
                        case 2://调用聚合渠道类表选择界面
                            AKLogUtil.d(data.toString());
                            JSONArray payChannels = (data.has("payChannel")) ? data.getJSONArray("payChannel") : new JSONArray();
                            ArrayList<String> payList = new ArrayList<>();
                            // Each entry is cast to String, so the server's payChannel array has
                            // to contain strings only.
                            for (int i = 0; i < payChannels.length(); i++) {
                                payList.add(i, (String) payChannels.get(i));
                            }
                            AkPayChannelList.setServerPayList(payList);
                            Intent intent = new Intent(mActivity, AkRechargeSelectActivity.class);
                            // The param reaches the selection screen through a static setter, not
                            // inside the intent, so it must be set before the activity starts.
                            AkRechargeSelectActivity.setAkPayParam(param);
                            mActivity.startActivity(intent);
                            break;
                        case 3://直充模式
                            break;
                        default:
                            SdkPay(param);
                            break;
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed; neither a payment nor a result code follows.
                    e.printStackTrace();
                }
            }

            // A failed server order is reported to the game as a payment failure, code 11.
            @Override
            public void onFaile(String msg) {
                AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            }
        });
    }

    /**
     * 调用渠道SDK支付
     *
     */
    public void SdkPay(AkPayParam param) {
        // The role sent with the order comes from the pay param. VIP level and balance are fixed
        // at "0" and the party name at "无".
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(param.getServerId());
        roleInfo.setServerName(param.getServerName());
        roleInfo.setGameRoleName(param.getRoleName());
        roleInfo.setGameRoleID(param.getRoleId());
        roleInfo.setGameUserLevel(String.valueOf(param.getRoleLevel()));
        roleInfo.setVipLevel("0");
        roleInfo.setGameBalance("0");
        roleInfo.setPartyName("无");
        roleInfo.setRoleCreateTime(String.valueOf(param.getCreateTime()));
        OrderInfo orderInfo = new OrderInfo();

        // When reached from localpay, this is the server order id set there, and it comes back to
        // PayNotifier as cpOrderID.
        orderInfo.setCpOrderID(param.getOrderID());
        orderInfo.setGoodsName(param.getProductName());
        // The count is fixed at 1, so amount and unit price are both the item price; an item
        // priced 6 gives amount 6 and price 6.
        orderInfo.setCount(1);  //购买数量
        orderInfo.setAmount(param.getPrice());   //交易总金额
        orderInfo.setPrice(param.getPrice());  //道具价格
        orderInfo.setGoodsID(param.getProductId());
        orderInfo.setGoodsDesc(param.getProductDesc());
        String appId = PlatformConfig.getInstance().getData("appId", "");
        //透传参数格式为"订单号|appId"
        orderInfo.setExtrasParams(param.getOrderID() + "|" + appId);
        // Stored before pay is called, so PayNotifier.onSuccess can record statistics for this
        // order.
        mPayParam = param;
        // Start statistics use the channel tag "quick", currency "CNY" and quantity 1, matching
        // the values recorded on success.
        AKStatistics.getInstance().setPaymentStart(param.getOrderID(), "quick", "CNY", param.getPrice());
        AKStatistics.getInstance().setGamePaymentStart(AkSDKConfig.onEnterRoleInfo, param, param.getOrderID(), "quick", "CNY", param.getPrice(), 0.0F, param.getProductName(), 1);
        Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
    }

    /**
     * 创建角色，上报角色信息
     *
     */
    public void createRole() {
        // Each report method reads a role snapshot held in AkSDKConfig and does nothing while that
        // snapshot is null.
        if (AkSDKConfig.onCreateRoleInfo != null) {
            setUserInfo(AkSDKConfig.onCreateRoleInfo, true);
        }
    }

    /**
     * 角色进入游戏，上报角色信息
     *
     */
    public void enterGame() {
        if (AkSDKConfig.onEnterRoleInfo != null) {
            setUserInfo(AkSDKConfig.onEnterRoleInfo, false);
        }
    }

    /**
     * 角色升级，上报角色信息
     *
     */
    public void roleUpLevel() {
        if (AkSDKConfig.onLevelUpRoleInfo != null) {
            setUserInfo(AkSDKConfig.onLevelUpRoleInfo, false);
        }
    }

    /**
     * isCreate is true only when called from createRole.
     */
    public void setUserInfo(AkRoleParam roleParam, boolean isCreate) {
        // Unlike SdkPay, the party name here is empty and the role creation time is passed through
        // as given.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(roleParam.getServerId());
        roleInfo.setServerName(roleParam.getServerName());
        roleInfo.setGameRoleName(roleParam.getRoleName());
        roleInfo.setGameRoleID(roleParam.getRoleId());
        roleInfo.setGameUserLevel(String.valueOf(roleParam.getRoleLevel()));
        roleInfo.setVipLevel("0");
        roleInfo.setGameBalance("0");
        roleInfo.setPartyName("");
        roleInfo.setRoleCreateTime(roleParam.getRoleCreateTime());
        if (mActivity != null) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, isCreate);
        }
    }

    /**
     * 生命周期：onCreate
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        // Forwards onStart, not onCreate. The channel's onCreate is sent only from the init paths.
        if (mActivity != null) {
            Sdk.getInstance().onStart(mActivity);
        }
    }

    /**
     * 生命周期：onStart
     */
    public void onStart() {
        if (mActivity != null) {
            Sdk.getInstance().onStart(mActivity);
        }
    }

    /**
     * 生命周期：onRestart
     */
    public void onRestart() {
        if (mActivity != null) {
            Sdk.getInstance().onRestart(mActivity);
        }
    }

    /**
     * 生命周期：onPause
     */
    public void onPause() {
        if (mActivity != null) {
            Sdk.getInstance().onPause(mActivity);
        }
    }

    /**
     * 生命周期：onResume
     */
    public void onResume() {
        if (mActivity != null) {
            Sdk.getInstance().onResume(mActivity);
        }
    }

    /**
     * 生命周期：onStop
     */
    public void onStop() {
        if (mActivity != null) {
            Sdk.getInstance().onStop(mActivity);
        }
    }

    /**
     * 生命周期：onDestroy
     */
    public void onDestroy() {
        if (mActivity != null) {
            Sdk.getInstance().onDestroy(mActivity);
        }
    }

    /**
     * 生命周期：onNewIntent
     *
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        if (mActivity != null) {
            // The stored activity gates this call even though only the intent is passed on.
            Sdk.getInstance().onNewIntent(intent);
        }
    }

    /**
     * Activity返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivity != null) {
            Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    /**
     * 安卓返回键
     * @return
     */
    public boolean onBackPressed() {
        AKLogUtil.d("OnBackPressed.");
        // Uses AkSDK's current activity rather than mActivity, so this does not depend on
        // initChannelSDK having run.
        Activity act = AkSDK.getInstance().getActivity();

        // Returns true when the channel's exit dialog takes the back press, whose outcome then
        // reaches ExitNotifier; false leaves the key to the game.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(act);
            return true;
        }
        return false;
    }

    /**
     * 退出游戏
     */
    private void exitGame() {
        if (mActivity != null) {
            // mActivity is cleared after finish so later guarded calls are skipped. The process is
            // then killed, with System.exit as a second stop.
            mActivity.finish();
            mActivity = null;
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
