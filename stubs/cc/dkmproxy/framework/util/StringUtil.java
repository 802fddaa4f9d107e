// Stand-in for the game's SDK framework: text to JSON.
package cc.dkmproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /**
     * Text that does not parse gives an empty JSONObject.
     */
    public static JSONObject toJSON(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
