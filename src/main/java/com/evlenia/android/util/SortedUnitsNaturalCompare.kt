/*
 * Binds the naturalCompare method of a given Util instance as a two-argument function: invoke
 * casts the stored receiver back to Util and returns its result for the two strings.
 */
package com.evlenia.android.util

import kotlin.jvm.internal.FunctionReferenceImpl

/* synthetic class */
internal class SortedUnitsNaturalCompare(util: Util) :
    FunctionReferenceImpl(
        2, util,
        Util::class.java, "naturalCompare",
        "naturalCompare(Ljava/lang/String;Ljava/lang/String;)I", 0
    ),
    Function2<String, String, Any?> {
    override fun invoke(p0: String, p1: String): Int {
        return (this.receiver as Util).naturalCompare(p0, p1)
    }
}
