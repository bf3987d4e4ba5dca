/*
 * Reads the app blacklist, a string set under "app_black_list" in the private preferences file
 * "app_filter". A missing key gives an empty set. A failure while reading gives null, so callers
 * must handle both.
 */
package vpnstatus;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FilterPrefs {

    public static Set<String> getBlackList(Context context) {
        Set<String> appSet=new HashSet<>();
        try {
            String  APP_FILTER_MODE_NAME="app_filter";
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_FILTER_MODE_NAME, Activity.MODE_PRIVATE);
            String key = "app_black_list";
            appSet = sharedPreferences.getStringSet(key, new HashSet<String>());
        } catch (Throwable throwable) {
            throwable.toString();
            // On failure null is returned, not an empty set.
            appSet = null;
        }
        return appSet;
    }
}
