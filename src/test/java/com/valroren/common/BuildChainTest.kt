/*
 * Checks that the committed DialogCallBinding class inflates dialog_call and finds its views
 * through the resource ids of this build.
 */
package com.valroren.common

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.valroren.common.databinding.DialogCallBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildChainTest {

    @Test
    fun committedBindingInflatesItsLayoutThroughThePinnedIds() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val binding = DialogCallBinding.inflate(LayoutInflater.from(context))
        // The layout id must equal the pinned value the binding was written against, so any shift
        // in generated ids fails here first.
        assertEquals(0x7f0d0062, R.layout.dialog_call)
        assertEquals("dialog_call", context.resources.getResourceEntryName(R.layout.dialog_call))
        assertNotNull(binding.root.findViewById(R.id.tv_phone))
        assertEquals(R.id.iv_change, binding.ivChange.id)
        assertEquals("tv_call", context.resources.getResourceEntryName(binding.tvCall.id))
    }
}
