/*
 * Stand-in: the binder proxy base of the play-services client library, which is not served.
 * It keeps the remote binder; this stand-in sends no calls under the descriptor.
 */
package l2;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    private final IBinder remote;

    protected a_2(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
