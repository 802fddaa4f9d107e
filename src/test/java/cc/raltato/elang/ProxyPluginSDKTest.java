/*
 * Tests ProxyPluginSDK under Robolectric against the stub framework and channel. It checks the
 * result codes reported to the game's callback, the shared state left behind, and the calls made
 * to the channel, which show up as log lines. The plug-in and the stubs are singletons whose state
 * outlives a single test, so setUp puts them back to a known start each time. The helpers build on
 * each other: initGranted inits with permissions granted, and loggedIn adds a verified channel
 * login.
 */
package cc.raltato.elang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import cc.dkmproxy.framework.AkSDKConfig;
import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;
import cc.dkmproxy.framework.recharge.AkPayChannelList;
import cc.dkmproxy.framework.recharge.AkRechargeSelectActivity;
import cc.dkmproxy.framework.util.PlatformConfig;
import cc.dkmproxy.openapi.AkSDK;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginSDKTest {
    private final ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
    /**
     * The callback fills these in call order, so index i of codes and index i of results come from
     * the same call.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> results = new ArrayList<>();
    private final PlatformConfig config = PlatformConfig.getInstance();
    /**
     * A new activity for each test is handed to setGame, so permission requests and started
     * activities land on this test's activity.
     */
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        AkSDK.getInstance().setGame(game, (code, data) -> {
            codes.add(code);
            results.add(data);
        });
        // A null value unsets a key, so these read as absent: orientation then counts as
        // landscape, and payType falls back to "1" when an order is created.
        for (String key : new String[]{"orientation", "payType", "payChannel"}) {
            config.setData(key, null);
        }
        config.setData("appId", "10086");
        config.setData("appKey", "key");
        config.setData("AK_GAME_PKG", "pkg");
        AkSDKConfig.AK_GAMEID = "1";
        AkSDKConfig.AK_PARTNERID = "2";
        AkSDKConfig.AK_CHANNEL_ID = "3";
        // Chained assignments: all three verified-login fields become null.
        AkSDKConfig.sUid = AkSDKConfig.sAccount = AkSDKConfig.sToken = null;
        AkSDKConfig.onCreateRoleInfo = AkSDKConfig.onEnterRoleInfo = AkSDKConfig.onLevelUpRoleInfo = null;
        AkSDKConfig.getInstance().setIsInit(false);
        AkSDKConfig.getInstance().setIsLogin(false);
        // No channel account, so login fails unless a test sets one.
        User.getInstance().setAccount(null);
        // Payment answers unpaid unless a test sets it paid.
        Payment.getInstance().setPaid(false);
    }

    private void initGranted() {
        // Both permissions are granted first, so initChannelSDK makes no request and reports code
        // 1 at once.
        shadowOf(game).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sdk.initChannelSDK();
    }

    /**
     * The user name equals the uid and the token is "token-" plus the uid, so account("u2") has
     * the token "token-u2".
     */
    private static UserInfo account(String uid) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setUserName(uid);
        user.setToken("token-" + uid);
        return user;
    }

    private void loggedIn(String uid) {
        initGranted();
        User.getInstance().setAccount(account(uid));
        // Init runs first, and the account is set before login, which verifies it.
        sdk.login();
    }

    /**
     * No order id is set, and the price of 6 is above zero, which the framework's order creation
     * requires.
     */
    private AkPayParam order() {
        AkPayParam param = new AkPayParam();
        param.setRoleLevel(3);
        param.setProductName("gems");
        param.setPrice(6);
        return param;
    }

    /** The messages that a tag logged, in order. */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void initWithPermissionsReportsIdsAndOrientation() throws Exception {
        initGranted();
        // Exactly one result, code 1, carrying the ids and package set in setUp.
        assertEquals(Arrays.asList(1), codes);
        JSONObject data = results.get(0);
        assertEquals("1", data.getString("game_id"));
        assertEquals("2", data.getString("partner_id"));
        assertEquals("3", data.getString("channel_id"));
        assertEquals("pkg", data.getString("game_pkg"));
        assertTrue(AkSDKConfig.getInstance().isInit());
        // Orientation is unset here, which counts as landscape.
        assertTrue(QuickSDK.getInstance().isLandScape());
        // Each initChannelSDK reads orientation again: "1" gives portrait, and "0" gives landscape
        // again.
        config.setData("orientation", "1");
        sdk.initChannelSDK();
        assertFalse(QuickSDK.getInstance().isLandScape());
        config.setData("orientation", "0");
        sdk.initChannelSDK();
        assertTrue(QuickSDK.getInstance().isLandScape());
    }

    @Test
    public void initWithoutAppKeyFails() {
        // The flag is set true first, so the check below shows that the failure clears it rather
        // than leaving it false.
        AkSDKConfig.getInstance().setIsInit(true);
        config.setData("appKey", "");
        initGranted();
        assertEquals(Arrays.asList(2), codes);
        assertFalse(AkSDKConfig.getInstance().isInit());
    }

    @Test
    public void initWithoutPermissionsRequestsThemThenInitsWhenGranted() {
        sdk.initChannelSDK();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(3, request.requestCode);
        // Nothing is reported while the request is open; the same code 3 is passed back on the
        // next line.
        assertTrue(codes.isEmpty());
        sdk.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList(1), codes);
    }

    @Test
    public void deniedPermissionsStartTheChannelAndFailInit() {
        AkSDKConfig.getInstance().setIsInit(true);
        sdk.initChannelSDK();
        // No permission names and one denial; init is still expected to fail with code 2 and clear
        // isInit.
        sdk.onRequestPermissionsResult(3, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(2), codes);
        assertFalse(AkSDKConfig.getInstance().isInit());
        // The channel is started anyway: its onCreate, onStart and onResume are logged under the
        // QuickSDK tag.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume"), logged("QuickSDK"));
    }

    @Test
    public void loginVerifiesTheChannelAccount() {
        loggedIn("u1");
        // The verified uid and token end up in the shared AkSDKConfig fields.
        assertEquals("u1", AkSDKConfig.sUid);
        assertEquals("token-u1", AkSDKConfig.sToken);
        assertTrue(AkSDKConfig.getInstance().isLogin());
    }

    @Test
    public void loginWithoutAccountFails() {
        initGranted();
        sdk.login();
        // Code 1 comes from init, then code 4 for the failed login.
        assertEquals(Arrays.asList(1, 4), codes);
        assertFalse(AkSDKConfig.getInstance().isLogin());
    }

    @Test
    public void switchAccountLogsTheOldOneOutThenVerifiesTheNewOne() throws Exception {
        loggedIn("u1");
        // Drives the channel's switch-account notifier directly with account u2.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account("u2"));
        assertEquals(Arrays.asList(1, 7), codes);
        // The logout result names the old account, u1, and comes before the new account is
        // verified.
        assertEquals("u1", results.get(1).getString("uid"));
        assertEquals("u1", results.get(1).getString("account"));
        assertEquals("u2", AkSDKConfig.sUid);
        // Cancelling a switch is expected to report a failed login, code 4.
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertEquals(Arrays.asList(1, 7, 4), codes);
    }

    @Test
    public void logoutReportsOnceWhenTheChannelConfirms() throws Exception {
        loggedIn("u1");
        sdk.logout();
        // Code 7 follows init's code 1 exactly once.
        assertEquals(Arrays.asList(1, 7), codes);
        assertEquals("u1", results.get(1).getString("uid"));
    }

    @Test
    public void payWhileLoggedOutStartsLoginInstead() {
        initGranted();
        // Init only, with a channel account ready but no login done.
        User.getInstance().setAccount(account("u1"));
        AkPayParam param = order();
        sdk.localpay(param);
        // No order id means no order was created; sUid set to u1 shows that login ran in its
        // place.
        assertNull(param.getOrderID());
        assertEquals("u1", AkSDKConfig.sUid);
    }

    @Test
    public void payAtTheChannel() {
        loggedIn("u1");
        AkPayParam param = order();
        sdk.localpay(param);
        // Payment keeps the last order it was handed.
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertNotNull(param.getOrderID());
        assertEquals(param.getOrderID(), order.getCpOrderID());
        assertEquals(1, order.getCount());
        // The zero is the delta for comparing the float values.
        assertEquals(6, order.getAmount(), 0);
        assertEquals(6, order.getPrice(), 0);
        // The extras are the order id, a bar, and appId "10086" from setUp.
        assertEquals(param.getOrderID() + "|10086", order.getExtrasParams());
        // Payment is unpaid, so the game gets code 11.
        assertEquals(Arrays.asList(1, 11), codes);

        Payment.getInstance().setPaid(true);
        // Now paid, so code 9 follows. Each order gets a fresh id, so the checks below read
        // param's id after this call.
        sdk.localpay(param);
        assertEquals(Arrays.asList(1, 11, 9), codes);
        List<String> statistics = logged("AKStatistics");
        // These are the last two analytics lines. In the second, the two nulls are the role id,
        // since no role was reported, and the product id, which order() leaves unset.
        assertTrue(statistics.get(statistics.size() - 2).startsWith("setPayment [" + param.getOrderID() + ", quick, CNY, 6]"));
        assertTrue(statistics.get(statistics.size() - 1).startsWith("setGamePayment [null, null, " + param.getOrderID()));

        // A price of 0 is refused when the order is created, and the game is expected to get code
        // 11.
        param.setPrice(0);
        sdk.localpay(param);
        assertEquals(Arrays.asList(1, 11, 9, 11), codes);
    }

    @Test
    public void payTypeTwoOpensTheFrameworksPayScreen() {
        // payType "2" hands payment to the framework's own screen; payChannel is split on commas
        // into the list checked below.
        config.setData("payType", "2");
        config.setData("payChannel", "alipay,wechat");
        loggedIn("u1");
        AkPayParam param = order();
        sdk.localpay(param);
        assertEquals(Arrays.asList("alipay", "wechat"), AkPayChannelList.getServerPayList());
        assertSame(param, AkRechargeSelectActivity.getAkPayParam());
        // The pay screen is started on the game's activity.
        assertEquals(AkRechargeSelectActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payTypeThreePaysNothing() {
        config.setData("payType", "3");
        loggedIn("u1");
        sdk.localpay(order());
        // Only init's code: no pay result and no analytics line.
        assertEquals(Arrays.asList(1), codes);
        assertTrue(logged("AKStatistics").isEmpty());
    }

    @Test
    public void rolesAreReportedToTheChannel() {
        initGranted();
        String[] ids = {"created", "entered", "levelled"};
        AkRoleParam[] roles = new AkRoleParam[3];
        for (int i = 0; i < 3; i++) {
            roles[i] = new AkRoleParam();
            roles[i].setRoleId(ids[i]);
            // The levels are 7, 8 and 9, so the levelled role is at level 9.
            roles[i].setRoleLevel(i + 7);
        }
        sdk.createRole();
        sdk.enterGame();
        sdk.roleUpLevel();
        // With the three role fields null, no role reaches the channel.
        assertTrue(logged("QuickSDK").stream().noneMatch(msg -> msg.startsWith("setGameRoleInfo")));
        AkSDKConfig.onCreateRoleInfo = roles[0];
        AkSDKConfig.onEnterRoleInfo = roles[1];
        AkSDKConfig.onLevelUpRoleInfo = roles[2];
        sdk.createRole();
        assertEquals("created", User.getInstance().getGameRoleInfo().getGameRoleID());
        // Only the create report sets isCreate; enter and level-up clear it.
        assertTrue(User.getInstance().isCreate());
        sdk.enterGame();
        assertEquals("entered", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertFalse(User.getInstance().isCreate());
        sdk.roleUpLevel();
        assertEquals("levelled", User.getInstance().getGameRoleInfo().getGameRoleID());
        // The int level 9 reaches the channel as the string "9".
        assertEquals("9", User.getInstance().getGameRoleInfo().getGameUserLevel());
        assertFalse(User.getInstance().isCreate());
    }

    @Test
    public void lifecycleIsForwardedToTheChannel() {
        initGranted();
        // Clears init's lines so that only the calls below are seen.
        ShadowLog.clear();
        Intent intent = new Intent("cc.raltato.elang.TEST");
        sdk.onCreate(null);
        sdk.onStart();
        sdk.onRestart();
        sdk.onPause();
        sdk.onResume();
        sdk.onStop();
        sdk.onDestroy();
        sdk.onNewIntent(intent);
        // RESULT_OK is -1, hence "onActivityResult 5 -1" in the expected list.
        sdk.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("onStart", "onStart", "onRestart", "onPause", "onResume", "onStop", "onDestroy",
                "onNewIntent " + intent, "onActivityResult 5 -1"), logged("QuickSDK"));
    }

    @Test
    public void backKeyExitsThroughTheChannelDialog() {
        initGranted();
        // An array, so the anonymous class below can write the exit code.
        int[] status = {-1};
        // Lets every check pass except exit, which it records and turns into a SecurityException.
        // The JVM keeps running and the test goes on. checkPermission must allow everything,
        // including removing this manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            sdk.onBackPressed();
            // Reached only if onBackPressed returned without trying to exit.
            fail("the process did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(null);
        }
        // The back key also finished the activity and killed the process.
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // After exit, lifecycle calls no longer reach the channel.
        ShadowLog.clear();
        sdk.onStart();
        sdk.onResume();
        sdk.onNewIntent(new Intent());
        assertTrue(logged("QuickSDK").isEmpty());
    }
}
