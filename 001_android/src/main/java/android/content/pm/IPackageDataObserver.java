/*
 * Declares a callback that receives a package name and a flag telling whether every data removal
 * succeeded.
 */
package android.content.pm;

public interface IPackageDataObserver {
	public static class Stub {
    /**
     * Returns null whatever binder is passed, so no observer is obtained this way.
     */
    public static android.content.pm.IPackageDataObserver asInterface(android.os.IBinder obj) {
    	return null;
    }
    	
    protected Stub() {
    }
	}
	
	public void onRemoveCompleted(java.lang.String packageName, boolean allSucceeded) throws android.os.RemoteException;
}
