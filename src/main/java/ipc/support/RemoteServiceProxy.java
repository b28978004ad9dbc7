/*
 * Client-side Binder proxy. Callers build a request with obtainRequestParcel, which writes the
 * interface descriptor first so that the stub's enforceInterface check passes, then send it with
 * transactOneway or transactAndRead. Both send methods recycle the parcel they are given, so a
 * request parcel must not be touched after sending. A RemoteException is rethrown without being
 * declared.
 */
package ipc.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final void transactOneway(int code, Parcel parcel) {
        try {
            try {
                // FLAG_ONEWAY: no reply parcel is used, and the request parcel is
                // recycled whether or not transact throws.
                binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    public final IBinder asBinder() {
        return binder;
    }

    protected final void transactAndRead(int code, Parcel parcel) {
        Parcel reply = Parcel.obtain();
        try {
            try {
                binder.transact(code, parcel, reply, 0);
                // Rethrows any exception the remote side wrote into the reply; nothing else in the
                // reply is read, since it is recycled right after.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
