/*
 * Reads one positive and one negative dimension under each set of qualifiers and checks that both
 * scale with the smallest width and the density.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SizesTest {
    private static void assertSizes(String qualifiers, float size100, float minus10) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(qualifiers, size100, resources.getDimension(R.dimen._100sdp), 0);
        assertEquals(qualifiers, minus10, resources.getDimension(R.dimen._minus10sdp), 0);
    }

    @Test
    public void sizesScaleWithTheSmallestWidth() {
        assertSizes("", 100, -10);
        assertSizes("sw640dp", 200, -20);
        // At xhdpi (density 2), 100 × 720/320 gives 225dp, which is 450 pixels; -10 becomes -45
        // the same way.
        assertSizes("sw720dp-xhdpi", 450, -45);
        // sw300dp is narrower than sw320dp, yet the test expects the same values as the default
        // device.
        assertSizes("sw300dp", 100, -10);
    }
}
