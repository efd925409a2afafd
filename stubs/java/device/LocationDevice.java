/*
 * Plain stand-in for the device's positioning (none here): no fix unless the system properties
 * location.city, location.lat and location.lng give one.
 */
package device;

import java.util.HashMap;

public final class LocationDevice {

    private LocationDevice() {
    }

    /**
     * The last fix: keys city, lat and lng, each present only when its property is set.
     */
    public static HashMap<String, String> lastFix() {
        HashMap<String, String> fix = new HashMap<>();
        for (String key : new String[]{"city", "lat", "lng"}) {
            if (System.getProperty("location." + key) != null) {
                fix.put(key, System.getProperty("location." + key));
            }
        }
        return fix;
    }
}
