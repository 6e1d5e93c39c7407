/*
 * Robolectric tests click the links on the update screen and the UnApp screen. Each link must
 * start an ACTION_VIEW intent for the URL that the server settings give for that screen.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 4: the update screen and the UnApp screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest extends LibraryAppTest {

    /**
     * Clicks the view and returns the data URL of the activity this click started. If nothing was
     * started, the intent is null and getAction throws.
     */
    private static String opens(Activity screen, int view) {
        screen.findViewById(view).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void updateScreenLinks() {
        Activity update = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        String store = server.setting("UpdateAppActivity.getPlayStoreUrl");
        // Three views on the update screen (the store view, the bottom text and the broken icon)
        // open the same store URL.
        assertEquals(store, opens(update, R.id.viewUpdPlaySt));
        assertEquals(store, opens(update, R.id.textBottom3));
        assertEquals(store, opens(update, R.id.imageViewBrokenIcon));
        assertEquals(server.setting("UpdateAppActivity.getSandeepSite"), opens(update, R.id.imageViewSandeepLogo));
    }

    @Test
    public void unAppScreenLinks() {
        Activity unApp = Robolectric.buildActivity(UnAppActivity.class).setup().get();
        assertEquals(server.setting("UnAppActivity.getPlayStoreUrl"), opens(unApp, R.id.viewUpdPlaySt));
        assertEquals(server.setting("UnAppActivity.getSandeepSite"), opens(unApp, R.id.imageViewSandeepLogo));
    }
}
