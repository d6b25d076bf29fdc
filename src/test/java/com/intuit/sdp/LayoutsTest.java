/*
 * Checks that the sizes of two layouts scale as intended under different device qualifiers. The
 * sdp layout's sizes must double on sw640dp, and the dp layout's sizes must stay fixed. panelSizes
 * sets the qualifiers, inflates a layout and reads nine pixel sizes in a fixed order. Each test
 * compares those arrays with PANEL_AT_SW320DP and with each other.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertArrayEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** What both panels measure on the default device (sw320dp, mdpi), in the order panelSizes gives. */
    private static final float[] PANEL_AT_SW320DP = {16, 16, 18, 8, 12, 120, 36, 12, 14};

    /** The panel's sizes in pixels, inflated as an app would on a device with these qualifiers. */
    private static float[] panelSizes(String qualifiers, int layout) {
        // Qualifiers are set before inflating because dimensions are resolved from the
        // configuration that is current when the layout is inflated.
        RuntimeEnvironment.setQualifiers(qualifiers);
        View panel = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        View main = panel.findViewById(R.id.give_us_a_review_landmine_main_layout);
        TextView text1 = panel.findViewById(R.id.give_us_a_review_landmine_text_1);
        TextView text2 = panel.findViewById(R.id.give_us_a_review_landmine_text_2);
        TextView button = panel.findViewById(R.id.give_us_a_review_landmine_button);
        // These casts hold only while both views sit in a parent whose layout params extend
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams text2Params = (ViewGroup.MarginLayoutParams) text2.getLayoutParams();
        ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // The order must match PANEL_AT_SW320DP because the arrays are compared position by
        // position.
        return new float[] {
            main.getPaddingLeft(), main.getPaddingBottom(), text1.getTextSize(),
            text2Params.topMargin, text2.getTextSize(),
            buttonParams.width, buttonParams.height, buttonParams.topMargin, button.getTextSize()
        };
    }

    @Test
    public void sdpExampleDoublesOnSw640dp() {
        float[] small = panelSizes("", R.layout.sdp_example);
        // 640 is twice 320 at the same density, so every size must exactly double; for example,
        // the button width goes from 120 to 240. A delta of 0 allows no rounding.
        float[] doubled = new float[small.length];
        for (int i = 0; i < small.length; i++) {
            doubled[i] = 2 * small[i];
        }
        assertArrayEquals(PANEL_AT_SW320DP, small, 0);
        assertArrayEquals(doubled, panelSizes("sw640dp", R.layout.sdp_example), 0);
    }

    @Test
    public void dpExampleStaysTheSameOnSw640dp() {
        float[] small = panelSizes("", R.layout.dp_example);
        assertArrayEquals(PANEL_AT_SW320DP, small, 0);
        // Fixed dp values ignore the smallest width, so both devices give identical arrays.
        assertArrayEquals(small, panelSizes("sw640dp", R.layout.dp_example), 0);
    }
}
