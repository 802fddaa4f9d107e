// Stand-in for the game's SDK framework: the plug-in's settings, filled by the host.
package cc.dkmproxy.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static PlatformConfig instance;
    private final Map<String, String> data = new HashMap<>();

    public static PlatformConfig getInstance() {
        if (instance == null) {
            instance = new PlatformConfig();
        }
        return instance;
    }

    /**
     * A null value unsets the key.
     */
    public void setData(String key, String value) {
        data.put(key, value);
    }

    public String getData(String key, String defaultValue) {
        String value = data.get(key);
        return value == null ? defaultValue : value;
    }
}
