/*
 * Finds every generated view-binding class beside R in the compiled test classpath and calls its
 * static inflate with a themed inflater. Each failure is collected instead of stopping at the
 * first one. The test ends with one assertion that names every binding which threw or returned no
 * root, together with its innermost cause and the frame that threw it.
 */
package com.evlenia.android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its view-binding class, so a layout that lacks a view the binding
 * looks up, or holds it under another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme wraps the context so layouts resolve theme attributes; the plain
        // Application in the config keeps the app's own startup out of this test.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The binding classes sit beside R in the compiled output; each one the build compiles is
        // inflated.
        File dir = new File(R.class.getClassLoader().getResource("com/evlenia/android/R.class")
                .toURI().resolve("databinding/"));
        // Only names ending in Binding.class match, which excludes nested classes; list returns
        // null when the folder is missing, and the next assertion reports that.
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        assertTrue("no binding classes found in " + dir, names != null && names.length > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Removing .class leaves the simple name, so FragmentHomeBinding.class loads
            // com.evlenia.android.databinding.FragmentHomeBinding.
            Class<?> cls = Class.forName("com.evlenia.android.databinding." + name.replace(".class", ""));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                View root = binding.getRoot();
                if (root == null) {
                    failures.add(cls.getSimpleName() + ": no root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause and stops at one that points to itself, so the
                // report shows the inflation error instead of the reflection wrappers.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
