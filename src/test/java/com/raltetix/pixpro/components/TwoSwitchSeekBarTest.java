/*
 * Robolectric test of TwoSwitchSeekBar's release handling. It sets a progress, calls
 * onStopTrackingTouch as a finger lift would, and checks both the snapped progress and which
 * SeekTouchListener callback fired.
 */
package com.raltetix.pixpro.components;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The capture screen's slot switch: a release snaps the thumb to one end and names that slot. */
@RunWith(RobolectricTestRunner.class)
public class TwoSwitchSeekBarTest {

    @Test
    public void releaseSnapsToTheNearerEndAndReportsIt() {
        TwoSwitchSeekBar bar = new TwoSwitchSeekBar(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        bar.setSeekTouchListener(new TwoSwitchSeekBar.SeekTouchListener() {
            @Override
            public void touchTop(SeekBar seekBar) {
                calls.add("top");
            }

            @Override
            public void touchEnd(SeekBar seekBar) {
                calls.add("end");
            }
        });
        // 49 ends at 5 with touchTop, while 50 ends at 95 with touchEnd, so 50 is the lowest value
        // sent to the high end.
        bar.setProgress(49);
        bar.onStopTrackingTouch(bar);
        assertEquals(5, bar.getProgress());
        bar.setProgress(50);
        bar.onStopTrackingTouch(bar);
        assertEquals(95, bar.getProgress());
        // setNewProgress must fire neither callback, so the list still holds only the two release
        // calls.
        bar.setNewProgress(30);
        assertEquals(List.of("top", "end"), calls);
    }
}
