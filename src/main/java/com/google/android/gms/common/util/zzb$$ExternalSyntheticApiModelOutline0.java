/*
 * Collects small static helpers that each either build one platform object, call one platform
 * method or set one field, so callers reach those APIs through overloads of one class; the helpers
 * keep no state and need no call order.
 */
package com.google.android.gms.common.util;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Gainmap;
import android.graphics.drawable.Drawable;
import android.security.keystore.KeyGenParameterSpec;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.Comparator;
import java.util.PriorityQueue;

// Static wrappers around platform APIs that are only available on newer API levels.
public final /* synthetic */ class zzb$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Drawable m(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    public static /* synthetic */ KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    /**
     * Returns a loader that searches its own dex path before asking the given parent, the reverse
     * of the usual parent-first order.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * Queue order comes from the comparator rather than natural ordering, so elements need not be
     * Comparable.
     */
    public static /* synthetic */ PriorityQueue m(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    // No-op placeholder.
    public static /* synthetic */ void m() {
    }

    /**
     * Writes the decoder's output config field directly, overwriting whatever a previous decode
     * stored there.
     */
    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The third argument is the foreground service type passed through to the platform call.
     */
    public static /* synthetic */ void m(TransferService transferService, int i, Notification notification, int i2) {
        transferService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * Wraps the given bitmap as the contents of a new gain map.
     */
    public static /* synthetic */ Gainmap m$1(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

    // No-op placeholder.
    public static /* synthetic */ void m$1() {
    }

    /**
     * Sets the output color space field, unlike the preferred-input overload above.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    // No-op placeholder.
    public static /* synthetic */ void m$2() {
    }
}
