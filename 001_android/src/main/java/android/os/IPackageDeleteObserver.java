/*
 * Declares an empty delete observer; os.IPackageManager subclasses its Stub, and asInterface
 * returns null.
 */
package android.os;

public interface IPackageDeleteObserver {
    static class Stub {
    public static android.os.IPackageDeleteObserver asInterface(android.os.IBinder obj) {
    	return null;
    }
    	
    protected Stub() {
    }
	}
}
