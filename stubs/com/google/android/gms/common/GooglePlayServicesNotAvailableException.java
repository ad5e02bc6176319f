// Stand-in for Google Play services: the checked exception that building an ad view may throw.
package com.google.android.gms.common;

/**
 * No error code, unlike the real one.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
