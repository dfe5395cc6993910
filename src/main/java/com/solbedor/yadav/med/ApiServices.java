package com.solbedor.yadav.med;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values, such as "user_id_flag", in the app's SharedPreferences.
 */
public class ApiServices {
    Context context;

    public ApiServices(Context context) {
        this.context = context;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void SetPreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /** The value saved under key, or null when none was saved. */
    public static String GetPreferences(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
