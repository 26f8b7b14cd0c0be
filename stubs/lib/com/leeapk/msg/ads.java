// Stand-in for the com.leeapk.msg.ads start-up message helper: shows nothing.
package com.leeapk.msg;

import android.app.Activity;

public final class ads {
    private ads() {}

    public static void ShowMyMsg(Activity activity) {}
}
