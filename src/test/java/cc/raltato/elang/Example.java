/*
 * Drives the plug-in through one whole session under Robolectric and prints the results rather
 * than asserting them: settings and framework ids, init with a permission grant, channel login,
 * role reports, one order, the activity lifecycle and logout. The order matters. Init reports
 * through the callback given to setGame. Login needs init and a channel account. The role and pay
 * calls read shared AkSDKConfig fields and the login state.
 */
package cc.raltato.elang;

import android.app.Activity;
import android.content.pm.PackageManager;

import cc.dkmproxy.framework.AkSDKConfig;
import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;
import cc.dkmproxy.framework.util.PlatformConfig;
import cc.dkmproxy.openapi.AkSDK;

import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example host: it does the part of the game and its SDK framework, and runs each job of the
 * plug-in once. Start it with: mvn -B -ntp -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Sends every android.util.Log line, such as the QuickSDK and AKStatistics ones, to
        // standard output.
        ShadowLog.stream = System.out;
        // 1. The game's activity, the plug-in's settings, the framework ids and the game's callback.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformConfig.getInstance().setData("appId", "10086");
        PlatformConfig.getInstance().setData("appKey", "example-app-key");
        // Orientation "0" gives landscape and "1" gives portrait, as the tests check.
        PlatformConfig.getInstance().setData("orientation", "0");
        PlatformConfig.getInstance().setData("AK_GAME_PKG", "example_game");
        AkSDKConfig.AK_GAMEID = "100";
        AkSDKConfig.AK_PARTNERID = "200";
        AkSDKConfig.AK_CHANNEL_ID = "300";
        // This is set before init, because init reports its result, code 1 on success, through
        // this callback.
        AkSDK.getInstance().setGame(game, (code, data) -> System.out.println("result " + code + " " + data));

        // 2. Init: the plug-in asks for its permissions, the player grants them.
        ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
        sdk.init();
        sdk.initChannelSDK();
        // Robolectric grants nothing by default, so initChannelSDK has asked for its two
        // permissions and this request holds them.
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(game).grantPermissions(request.requestedPermissions);
        // One GRANTED entry per requested permission; the tests show that a denial makes init fail
        // with code 2.
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // 3. The player signs in at the channel.
        UserInfo player = new UserInfo();
        player.setUID("player-1");
        player.setUserName("Player One");
        player.setToken("token-1");
        // Without an account, login fails with code 4.
        User.getInstance().setAccount(player);
        sdk.login();
        // Expected to print "verified uid player-1, logged in true".
        System.out.println("verified uid " + AkSDKConfig.sUid + ", logged in " + AkSDKConfig.getInstance().isLogin());

        // 4. The game reports its role as created, entered and levelled up.
        AkRoleParam role = new AkRoleParam();
        role.setServerId("1");
        role.setServerName("Server 1");
        role.setRoleId("role-1");
        role.setRoleName("Hero");
        role.setRoleLevel(1);
        role.setRoleCreateTime("1765843200");
        // One object serves all three reports, so the level change below also changes what the
        // create and enter fields hold.
        AkSDKConfig.onCreateRoleInfo = role;
        AkSDKConfig.onEnterRoleInfo = role;
        AkSDKConfig.onLevelUpRoleInfo = role;
        sdk.createRole();
        sdk.enterGame();
        role.setRoleLevel(2);
        sdk.roleUpLevel();

        // 5. One order; the billing stand-in answers unpaid.
        AkPayParam order = new AkPayParam();
        order.setServerId("1");
        order.setServerName("Server 1");
        order.setRoleId("role-1");
        order.setRoleName("Hero");
        order.setRoleLevel(2);
        order.setCreateTime(1765843200L);
        order.setProductId("gems-60");
        order.setProductName("60 gems");
        order.setProductDesc("A pouch of 60 gems");
        // Price is in yuan and must be above zero, or the framework refuses to create the order.
        order.setPrice(6);
        // payType is unset, so the order goes to the channel's Payment. Payment is never set paid
        // here, so the game gets code 11.
        sdk.localpay(order);

        // 6. The game's activity goes through its lifecycle, then the player logs out.
        sdk.onPause();
        sdk.onResume();
        sdk.onStop();
        sdk.onDestroy();
        sdk.logout();
    }
}
