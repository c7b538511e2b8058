/*
 * Holds one int constant, _all, fixed at zero, for data-binding lookups.
 */
package com.evlenia.android;

public class BR {
  public static final int _all = 0;
}
