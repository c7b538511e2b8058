/*
 * Declares an empty public class with no members, with unused-code warnings suppressed.
 */
package com.evlenia.android;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
