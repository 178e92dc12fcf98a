/*
 * Declares package queries: listing installed packages, clearing an app's user data, reading
 * application info, reading package info from an archive file, and getting an app label.
 * getApplicationInfo is declared to throw NameNotFoundException, an AndroidException subtype. The
 * int flags arguments take the GET_ constants below.
 */
package android.content.pm;

import android.os.IBinder;
import android.util.AndroidException;

import java.util.List;

public interface PackageManager {
	/**
	 * The flags are distinct powers of two (1, 4, 128), so they combine with bitwise OR; for
	 * example GET_ACTIVITIES | GET_META_DATA is 129.
	 */
	public static final int GET_ACTIVITIES = 1;
    public static final int GET_SERVICES = 4;
    public static final int GET_META_DATA = 128;
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = -1;
	
	public List<PackageInfo> getInstalledPackages(int flags);
    public boolean clearApplicationUserData(String packageName,
            IPackageDataObserver observer);
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws NameNotFoundException;
    public PackageInfo getPackageArchiveInfo(String archiveFilePath, int flags);
    public CharSequence getApplicationLabel(ApplicationInfo info);

    public static class NameNotFoundException extends AndroidException {
    	private static final long serialVersionUID = -4527290492936194000L;

		public NameNotFoundException() {
        }
        
        public NameNotFoundException(String name) {
            super(name);
        }
    }
    
    public static final class Stub {
        /**
         * Returns null for any binder.
         */
        public static PackageManager asInterface(IBinder obj) {
        	return null;
        }
        	
        private Stub() {
        }
     }
}
