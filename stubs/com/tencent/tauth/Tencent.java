package com.tencent.tauth;

/** Stand-in for the Tencent QQ SDK's Tencent class, written for this app: only the member it calls. */
public class Tencent {
    private static boolean permissionGranted;

    /** Keeps whether the app holds storage permission for sharing. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
