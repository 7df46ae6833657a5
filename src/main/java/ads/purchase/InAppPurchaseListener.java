package ads.purchase;

import android.os.IInterface;

/**
 * Binder interface of the in-app purchase listener.
 */
public interface InAppPurchaseListener extends IInterface {
}
