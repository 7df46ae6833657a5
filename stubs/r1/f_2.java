/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the ad size; a = the adaptive banner size for a width in dp.
 */
package r1;

import android.content.Context;

public class f_2 {
    private final int width;
    private final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int width) {
        // Adaptive banners are about a sixth as high as they are wide, at least 50 dp.
        return new f_2(width, Math.max(50, width / 6));
    }
}
