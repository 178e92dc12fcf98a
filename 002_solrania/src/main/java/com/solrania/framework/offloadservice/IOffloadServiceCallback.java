/*
 * Binder interface that a remote service uses to tell a client an offload is about to start or has
 * finished. Stub is the receiving side: onTransact checks the interface token, reads the arguments
 * and calls the two abstract methods. Proxy is the sending side: it writes the token and arguments
 * into a Parcel and sends a one-way transaction, so the call does not wait and nothing is read
 * back. asInterface returns the local object when the binder is in the same process, and wraps it
 * in a Proxy otherwise.
 */
package com.solrania.framework.offloadservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOffloadServiceCallback extends IInterface {
	/** @hide */
	public abstract void onOffloadCompleted(int status) throws RemoteException;
	
	public abstract void prepareForOffload() throws RemoteException;
	
	public static abstract class Stub extends Binder implements IOffloadServiceCallback {
		 private static final String DESCRIPTOR = "com.solrania.framework.offloadservice.IOffloadServiceCallback";
		 /**
		  * Stub and Proxy must use the same codes, so changing them breaks calls between the two
		  * sides.
		  */
		 static final int TRANSACTION_onOffloadCompleted = IBinder.FIRST_CALL_TRANSACTION;
		 static final int TRANSACTION_prepareForOffload = IBinder.FIRST_CALL_TRANSACTION + 1;
		
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IOffloadServiceCallback asInterface(IBinder obj) {
			 if (obj == null) {
				 return null;
	         }
	         IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
	         if (iface instanceof IOffloadServiceCallback) {
	             return (IOffloadServiceCallback)iface;
	         }
	         return new IOffloadServiceCallback.Stub.Proxy(obj);
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
	        // Answers a descriptor query with DESCRIPTOR.
	        case INTERFACE_TRANSACTION: {
	            reply.writeString(DESCRIPTOR);
	            return true;
	        }
	        case TRANSACTION_onOffloadCompleted: {
	            // Rejects a parcel whose leading token is not DESCRIPTOR, which Proxy always
	            // writes first.
	            data.enforceInterface(DESCRIPTOR);
	            int status = data.readInt();
	            onOffloadCompleted(status);
	            return true;	            
	        }
	        case TRANSACTION_prepareForOffload: {
	            data.enforceInterface(DESCRIPTOR);
	            prepareForOffload();
	            return true;
	        }
	        default:
	            return super.onTransact(code, data, reply, flags);
	        }
		}

		private static class Proxy implements IOffloadServiceCallback {
			private IBinder mRemote;
			
			Proxy(IBinder remote) {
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
			public void onOffloadCompleted(int status) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(status);					
					// The reply is null and FLAG_ONEWAY is set, so the caller does not block.
					mRemote.transact(Stub.TRANSACTION_onOffloadCompleted, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					// Returns the parcel to the pool even when transact throws.
					_data.recycle();
				}
			}

			@Override
			public void prepareForOffload() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_prepareForOffload, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}				
			}			
		}		
	}
}
