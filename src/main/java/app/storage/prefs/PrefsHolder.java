/*
 * Opens a private SharedPreferences file by name; preferences stays null when the context is null.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {

    public SharedPreferences preferences=null;

    public PrefsHolder(Context context, String name){
        if (context==null) return;
        preferences=context.getSharedPreferences(name,  Context.MODE_PRIVATE);
    }

}
