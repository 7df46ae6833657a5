/*
 * Stand-in: the binder stub base of the play-services client library, which is not served.
 * The local object registers itself under the descriptor, so queryLocalInterface finds it.
 */
package l2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    protected b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
