/*
 * Declares install and delete operations on packages, each taking an observer and int flags.
 */
package android.os;

import android.net.Uri;

public interface IPackageManager {
	final class Stub {
        /**
         * Returns null for every binder.
         */
        public static IPackageManager asInterface(IBinder obj) {
        	return null;
        }
        	
        private Stub() {
        }
     }
	
	final class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
		/**
		 * Does nothing, so whether a deletion succeeded is ignored.
		 */
		public void packageDeleted(boolean succeeded) { }
	}
	
	void installPackage(Uri packageURI, PackageInstallObserver observer,
            int flags, String installerPackageName);
	
	void deletePackage(String packageName, PackageDeleteObserver observer,
            final int flags);
}
