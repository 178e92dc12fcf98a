/*
 * Declares the install observer that both IPackageManager interfaces take; asInterface returns
 * null.
 */
package android.os;

public interface PackageInstallObserver {
    static class Stub {
    public static PackageInstallObserver asInterface(IBinder obj) {
    	return null;
    }
    	
    protected Stub() {
    }
	}
}
