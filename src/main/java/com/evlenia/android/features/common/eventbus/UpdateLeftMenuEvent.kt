/*
 * Stateless marker event with no fields; only its type distinguishes it.
 */
package com.evlenia.android.features.common.eventbus

class UpdateLeftMenuEvent ()
