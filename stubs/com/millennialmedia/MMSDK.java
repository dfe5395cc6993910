/*
 * Stand-in for the Millennial Media ad SDK, which this build can't reach. There is nothing to set up.
 */
package com.millennialmedia;

import android.content.Context;

public class MMSDK {

    public static void initialize(Context context) {
    }
}
