/*
 * Defines a Binder IPC contract for two USB queries (mount-point URIs and a UsbDataList of storage
 * devices), plus the Stub and Proxy that carry it across processes. A client passes an IBinder to
 * Stub.asInterface and gets either the local implementation or a Proxy. The Proxy writes the
 * interface token, sends a numbered transaction, then reads the exception header and the result.
 * On the service side, Stub.onTransact checks the token, calls the concrete method on the subclass
 * and writes the reply in the order the Proxy reads it. Both sides share the transaction codes and
 * DESCRIPTOR, so they must stay in step.
 */
package com.solrania.framework.usbaccessservice;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * UsbAccess Manager module implementation interface.
 */

public interface IUsbAccessManager extends IInterface {
    /**
     * Get the list of USB mount points.
     *
     * @return List of USB mount points.
     * @throws RemoteException Binder error.
     */
    List<Uri> getUsbMountPoints() throws RemoteException;

    /**
     * Get the list of USB storage devices.
     *
     * @return List of USB storage devices.
     * @throws RemoteException Binder error.
     */
    UsbDataList getMassStorageDevices() throws RemoteException;

    /**
     * Interface stub.
     */
    public abstract class Stub extends Binder implements IUsbAccessManager {
        /**
         * The descriptor is the key asInterface uses to find a local object and also the token
         * enforceInterface checks on every call, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.solrania.framework.usbaccessservice.IUsbAccessManager";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, and Proxy and onTransact use the same
         * constants, so reordering them would route a call to the wrong method.
         */
        static final int TRANSACTION_getUsbMountPoints = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getMassStorageDevices = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Get the interface.
         *
         * @param obj Binder object.
         * @return The UsbAccessManager interface.
         */
        public static IUsbAccessManager asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself and calls skip marshalling; across
            // processes it is null, and a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IUsbAccessManager) {
                return (IUsbAccessManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code,
                                  final Parcel data,
                                  final Parcel reply,
                                  final int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query on this binder with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getUsbMountPoints: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR; this matches
                    // writeInterfaceToken in the Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    List<Uri> _result = this.getUsbMountPoints();
                    // The no-exception header must precede the result because the Proxy calls
                    // readException before reading any value.
                    reply.writeNoException();
                    // A null list is written as a -1 length, which createTypedArrayList on the
                    // Proxy side turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getMassStorageDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    UsbDataList _result = this.getMassStorageDevices();
                    reply.writeNoException();
                    // A leading 1 or 0 marks whether a UsbDataList follows; the Proxy reads this
                    // int before deciding to unparcel.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IUsbAccessManager {
            private IBinder mRemote;

            Proxy(final IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public List<Uri> getUsbMountPoints() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<Uri> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a blocking two-way call, so the reply is filled before
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_getUsbMountPoints, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(Uri.CREATOR);
                } finally {
                    // Both parcels return to the pool in finally, even when readException rethrows
                    // a remote failure.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public UsbDataList getMassStorageDevices() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                UsbDataList _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(
                        Stub.TRANSACTION_getMassStorageDevices,
                        _data,
                        _reply,
                        0);
                    _reply.readException();
                    // Mirrors the presence marker written in onTransact, where 0 means the service
                    // returned null.
                    if ((0 != _reply.readInt())) {
                        _result = UsbDataList.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
