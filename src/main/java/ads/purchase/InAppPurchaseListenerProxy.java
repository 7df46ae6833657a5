package ads.purchase;

import android.os.IBinder;

/**
 * Client-side proxy of the in-app purchase listener over a remote binder.
 */
public final class InAppPurchaseListenerProxy extends l2.a_2 implements InAppPurchaseListener {
    InAppPurchaseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
    }
}
