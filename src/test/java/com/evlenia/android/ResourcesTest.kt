/*
 * Checks that the Robolectric build loads the app's compiled resources: an XML resource parses,
 * and a view-binding class inflates its layout to the expected root type.
 */
package com.evlenia.android

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evlenia.android.databinding.FragmentHomeBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesLoadAndALayoutInflatesThroughItsBinding() {
        val context = RuntimeEnvironment.getApplication()
        // next() returns an event code, and every event code is non-negative, so this fails only
        // when the resource can't be opened or parsed.
        assertTrue(context.resources.getXml(R.xml.file_paths).next() >= 0)
        val binding = FragmentHomeBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is LinearLayout)
    }
}
