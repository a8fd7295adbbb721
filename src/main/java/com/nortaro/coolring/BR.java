/*
 * Holds the single data-binding field id, _all, set to 0.
 */
package com.nortaro.coolring;

public class BR {
    public static final int _all = 0;
}
