package ads.purchase;

import android.os.IBinder;
import android.os.IInterface;

public final class PurchaseListenerStub extends com.google.android.gms.internal.common.zzb implements InAppPurchaseListener {
    /**
     * Passes null to the base constructor; what the binder stub base does with it is decided there.
     */
    protected PurchaseListenerStub() {
        super(null);
    }

    // Returns the local implementation when in-process, otherwise a proxy over the binder.
    public static InAppPurchaseListener asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        return queryLocalInterface instanceof InAppPurchaseListener ? (InAppPurchaseListener) queryLocalInterface : new InAppPurchaseListenerProxy(binder);
    }
}
