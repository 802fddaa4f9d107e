// Stand-in for the channel SDK: the account signed in at the channel and the roles reported to it.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

public class User {
    private static User instance;
    private UserInfo account;
    private GameRoleInfo roleInfo;
    private boolean isCreate;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * The account the player signs in with at the channel; null when none.
     */
    public void setAccount(UserInfo account) {
        this.account = account;
    }

    /**
     * Unlike the channel SDK, which shows its own sign-in screen, this stub answers at once:
     * onSuccess with the account from setAccount, onCancel when none, never onFailed.
     */
    public void login(Activity activity) {
        LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
        if (notifier == null) {
            return;
        }
        if (account == null) {
            notifier.onCancel();
        } else {
            notifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        account = null;
        LogoutNotifier notifier = QuickSDK.getInstance().getLogoutNotifier();
        if (notifier != null) {
            notifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        this.isCreate = isCreate;
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo.getGameRoleID() + " level " + roleInfo.getGameUserLevel() + " isCreate " + isCreate);
    }

    public GameRoleInfo getGameRoleInfo() {
        return roleInfo;
    }

    public boolean isCreate() {
        return isCreate;
    }
}
