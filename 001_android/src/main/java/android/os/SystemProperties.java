/*
 * get returns null for every key it is given.
 */
package android.os;

public final class SystemProperties {
    public static String get(String key) {
    	return null;
    }
}
