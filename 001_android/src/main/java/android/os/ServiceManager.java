/*
 * Lookup by name always returns null, and addService ignores its arguments.
 */
package android.os;

public final class ServiceManager {

	public static IBinder getService(String name) {
		return null;
	}

	public void stub() {
	}

	public static void addService(String name, IBinder service) {
		
	}

}
