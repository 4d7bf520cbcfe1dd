/*
 * Checks under Robolectric that the host creates WWApplication from the manifest, so getInstance
 * is the runtime's application, and that its string resources resolve to English text.
 */
package com.belvarex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belvarex.mobile.de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WWApplicationTest {

    @Test
    public void hostStartsTheAppFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), WWApplication.getInstance());
        assertEquals("Track your food", WWApplication.getInstance().getString(R.string.alert_track_food_title));
    }
}
