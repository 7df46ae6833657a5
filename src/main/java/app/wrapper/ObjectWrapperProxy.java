package app.wrapper;

import android.os.IBinder;

/**
 * Client-side proxy that sends calls over the binder with the shared descriptor.
 */
public final class ObjectWrapperProxy extends l2.a_2 implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
