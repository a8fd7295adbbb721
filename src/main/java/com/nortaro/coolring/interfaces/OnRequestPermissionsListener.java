/*
 * Permission result callback with separate granted and denied methods, neither taking arguments.
 */
package com.nortaro.coolring.interfaces;

public interface OnRequestPermissionsListener {
    void permissionGranted();

    void permissionDenied();
}
