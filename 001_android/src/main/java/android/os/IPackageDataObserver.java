/*
 * Declares an empty observer type whose asInterface always returns null.
 */
package android.os;

public interface IPackageDataObserver {
    static class Stub {
    public static android.os.IPackageDataObserver asInterface(android.os.IBinder obj) {
    	return null;
    }
    	
    protected Stub() {
    }
	}
}
