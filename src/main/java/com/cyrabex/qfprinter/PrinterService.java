/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: PrinterService.aidl
 */
package com.cyrabex.qfprinter;

public interface PrinterService extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.cyrabex.qfprinter.PrinterService {
        /**
         * Written as the interface token by each proxy call and checked on receipt; both sides
         * must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.cyrabex.qfprinter.PrinterService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object so that queryLocalInterface with the same descriptor returns
            // it directly within the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.cyrabex.qfprinter.PrinterService interface,
         * generating a proxy if needed.
         */
        public static com.cyrabex.qfprinter.PrinterService asInterface(android.os.IBinder obj) {
            // A null binder gives null, not a proxy.
            if ((obj == null)) {
                return null;
            }
            // In the same process the stub itself is returned, and calls skip parceling; otherwise
            // a Proxy wraps the binder and marshals each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.cyrabex.qfprinter.PrinterService))) {
                return ((com.cyrabex.qfprinter.PrinterService) iin);
            }
            return new com.cyrabex.qfprinter.PrinterService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the binder sent to clients.
            return this;
        }

        /**
         * Dispatches an incoming call by code: each case checks the token, reads the arguments in
         * the order the proxy wrote them, calls the implementation and writes the reply.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers a descriptor query from the framework.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openPort: {
                    // Throws if the caller's token differs from this descriptor, so mismatched
                    // interfaces fail fast.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Read order must match the proxy's write order: printerId, portType,
                    // deviceName, portNumber.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _result = this.openPort(_arg0, _arg1, _arg2, _arg3);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closePort: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.closePort(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryPrinterStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.queryPrinterStatus(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_sendEscCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.sendEscCommand(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.cyrabex.qfprinter.PrinterService {
            /**
             * The remote binder that every call is sent through.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openPort(int printerId, int portType, java.lang.String deviceName, int portNumber) throws android.os.RemoteException {
                // Parcels come from a shared pool and are recycled in finally, even when transact
                // or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printerId);
                    _data.writeInt(portType);
                    _data.writeString(deviceName);
                    _data.writeInt(portNumber);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_openPort, _data, _reply, 0);
                    // Rethrows on this side an exception the remote side wrote into the reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void closePort(int printerId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the printer id is sent; the reply carries no value beyond the exception
                    // header.
                    _data.writeInt(printerId);
                    mRemote.transact(Stub.TRANSACTION_closePort, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryPrinterStatus(int printerId, int timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printerId);
                    // The timeout is forwarded unchanged; the remote side interprets it.
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_queryPrinterStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int sendEscCommand(int printerId, java.lang.String b64) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printerId);
                    // The command string is sent as is, with no encoding or checking here.
                    _data.writeString(b64);
                    mRemote.transact(Stub.TRANSACTION_sendEscCommand, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Transaction codes are FIRST_CALL_TRANSACTION plus 0 to 3; client and service must agree
         * on each number, or calls reach the wrong method.
         */
        static final int TRANSACTION_openPort = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closePort = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_queryPrinterStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_sendEscCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public int openPort(int printerId, int portType, java.lang.String deviceName, int portNumber) throws android.os.RemoteException;

    public void closePort(int printerId) throws android.os.RemoteException;

    public int queryPrinterStatus(int printerId, int timeout) throws android.os.RemoteException;

    public int sendEscCommand(int printerId, java.lang.String b64) throws android.os.RemoteException;
}
