/*
 * Stateless marker event; its class alone carries the signal.
 */
package com.evlenia.android.features.common.eventbus

class PerformLeftMenuClickEvent()
