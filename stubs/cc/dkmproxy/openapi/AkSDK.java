// Stand-in for the game's SDK framework entry object: it holds the game's activity and result callback.
package cc.dkmproxy.openapi;

import android.app.Activity;

import org.json.JSONObject;

public class AkSDK {
    private static AkSDK instance;
    private Activity mActivity;
    private ResultCallback mCallback;

    /**
     * The game's callback: 1 init ok, 2 init failed, 4 login failed, 7 logout, 9 paid, 11 payment failed.
     */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    public static AkSDK getInstance() {
        if (instance == null) {
            instance = new AkSDK();
        }
        return instance;
    }

    /**
     * The game hands in its activity and its result callback.
     */
    public void setGame(Activity activity, ResultCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ResultCallback getResultCallback() {
        return mCallback;
    }
}
