// Stand-in for the licence server: it refuses every check.
package com.google.android.vending.licensing;

public class LicenseChecker {

    public LicenseChecker(String publicKey, byte[] salt) {
    }

    public boolean allowAccess() {
        return false;
    }
}
