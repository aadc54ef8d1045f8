// Stand-in for the Tencent QQ SDK's Tencent class, written for this app: only the member it calls.
package com.tencent.tauth;

public class Tencent {
    /** Nothing to keep: no QQ client is installed here. */
    public static void setIsPermissionGranted(boolean granted) {
    }
}
