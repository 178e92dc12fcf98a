/*
 * Declares an empty install-observer type whose asInterface returns null for any binder.
 */
package android.os;

public interface IPackageInstallObserver {
    static class Stub {
    public static android.os.IPackageInstallObserver asInterface(android.os.IBinder obj) {
    	return null;
    }
    	
    protected Stub() {
    }
	}
}
