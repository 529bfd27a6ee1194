// Stand-in for the crash-reporting SDK's entry point, which no registry serves: it starts no kit
// and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Returns a new instance each call; the real one keeps one shared instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
