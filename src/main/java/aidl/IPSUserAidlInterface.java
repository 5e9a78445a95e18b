/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: aidl/IPSUserAidlInterface.aidl
 */
package aidl;
public interface IPSUserAidlInterface extends android.os.IInterface
{
/** Local-side IPC implementation stub class. */
public static abstract class Stub extends android.os.Binder implements aidl.IPSUserAidlInterface
{
/**
 * Token written by the Proxy and checked by onTransact; both ends must match or every call fails.
 */
private static final java.lang.String DESCRIPTOR = "aidl.IPSUserAidlInterface";
/** Construct the stub at attach it to the interface. */
public Stub()
{
this.attachInterface(this, DESCRIPTOR);
}
/**
 * Cast an IBinder object into an aidl.IPSUserAidlInterface interface,
 * generating a proxy if needed.
 */
public static aidl.IPSUserAidlInterface asInterface(android.os.IBinder obj)
{
if ((obj==null)) {
return null;
}
// A stub in the same process is returned directly; otherwise a Proxy parcels each call across the
// binder.
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
if (((iin!=null)&&(iin instanceof aidl.IPSUserAidlInterface))) {
return ((aidl.IPSUserAidlInterface)iin);
}
return new aidl.IPSUserAidlInterface.Stub.Proxy(obj);
}
@Override public android.os.IBinder asBinder()
{
return this;
}
/**
 * Only the one method code is dispatched after the token check; the reply gets a no-exception
 * header for the Proxy's readException, and other codes go to Binder's default handling.
 */
@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_bindRemoteService:
{
data.enforceInterface(DESCRIPTOR);
this.bindRemoteService();
reply.writeNoException();
return true;
}
}
return super.onTransact(code, data, reply, flags);
}
/**
 * Client side: writes the token, makes a blocking two-way transact with flags 0, rethrows any
 * reported exception and recycles both parcels in finally.
 */
private static class Proxy implements aidl.IPSUserAidlInterface
{
private android.os.IBinder mRemote;
Proxy(android.os.IBinder remote)
{
mRemote = remote;
}
@Override public android.os.IBinder asBinder()
{
return mRemote;
}
public java.lang.String getInterfaceDescriptor()
{
return DESCRIPTOR;
}
@Override public void bindRemoteService() throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
mRemote.transact(Stub.TRANSACTION_bindRemoteService, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
}
/**
 * The only method takes FIRST_CALL_TRANSACTION + 0; adding methods before it would change this
 * number on both ends.
 */
static final int TRANSACTION_bindRemoteService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
}
public void bindRemoteService() throws android.os.RemoteException;
}
