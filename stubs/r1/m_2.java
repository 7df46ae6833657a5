/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the SDK's entry point: b = set the request configuration, a = initialize.
 */
package r1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.RequestConfiguration;

public class m_2 {
    private static RequestConfiguration requestConfiguration;

    public static void b(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void a(Context context, u1.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new u1.b_2()));
    }
}
