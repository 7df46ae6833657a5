/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the ad request and its builder (b = add network extras, c = build).
 */
package r1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<Class<?>, Bundle> networkExtras;

    private e_2(a_2 builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a_2 b(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public e_2 c() {
            return new e_2(this);
        }
    }
}
