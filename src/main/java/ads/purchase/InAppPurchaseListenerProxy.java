package ads.purchase;

import android.os.IBinder;

/**
 * Client-side proxy of the in-app purchase listener over a remote binder.
 */
public final class InAppPurchaseListenerProxy extends com.google.android.gms.internal.common.zza implements InAppPurchaseListener {
    InAppPurchaseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
    }
}
