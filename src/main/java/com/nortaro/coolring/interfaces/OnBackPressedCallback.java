/*
 * Back-press hook that returns a boolean for the caller to act on.
 */
package com.nortaro.coolring.interfaces;

public interface OnBackPressedCallback {
    boolean handleOnBackPressed();
}
