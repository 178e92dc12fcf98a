/*
 * Declares package operations: installing from a URI with an install observer, clearing an app's
 * user data with a data observer, and listing installed packages by flags.
 */
package android.content.pm;

import android.net.Uri;
import android.os.IBinder;
import android.os.PackageInstallObserver;

import java.util.List;

public interface IPackageManager {
	final class Stub {
        /**
         * Returns null for every binder, so callers get no manager from it.
         */
        public static IPackageManager asInterface(IBinder obj) {
        	return null;
        }
		private Stub() { }
	}
	
	void installPackage(Uri packageURI, PackageInstallObserver observer, int flags, String installerPackageName);
	boolean clearApplicationUserData(String packageName, IPackageDataObserver observer);
	List<PackageInfo> getInstalledPackages(int flags);
	
    /**
     * Zero, the same value as PackageManager.PERMISSION_GRANTED.
     */
    int PERMISSION_GRANTED = 0;
}
