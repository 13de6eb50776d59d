/*
 * Checks under Robolectric that the splash reads its ad settings and moves on, and checks the
 * Near-by-places screen: its icon grid, the tap that shakes an icon and later starts a maps
 * search, and the banner's visibility. Each test starts with no ad settings because Splash.adds is
 * static. Activities are built by hand, and the main looper is driven by hand too, so delayed work
 * runs only when a test idles or steps the looper.
 */
package com.dalronor.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalronor.weather.activities.NearByPlaces;
import com.dalronor.weather.splash.Adds;
import com.dalronor.weather.splash.Splash;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void noSettings() {
        // Clearing the static field lets each test choose its own settings, including none at all.
        Splash.adds = null;
    }

    private static NearByPlaces open() {
        // setup() creates, starts, resumes and shows the activity, so its views are laid out and
        // ready for clicks.
        return Robolectric.buildActivity(NearByPlaces.class).setup().get();
    }

    private static ShadowLooper mainLooper() {
        return shadowOf(Looper.getMainLooper());
    }

    @Test
    public void splashReadsAdSettingsAndOpensPlaces() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // The ad_response resource must be exactly yes for the banner to be on by default.
        assertEquals("yes", Splash.adds.getResponse());
        assertEquals(splash.getString(R.string.banner_id), Splash.adds.getBanner_id());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NearByPlaces.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void screenShowsFortyTwoPlaceIcons() {
        NearByPlaces places = open();
        ViewGroup grid = (ViewGroup) places.findViewById(R.id.aquarium).getParent();

        // Every child is cast to ImageView, so a child of any other view type fails the test too.
        assertEquals(42, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void tapShakesIconThenSearchesMapsAfter200ms() {
        NearByPlaces places = open();
        View aquarium = places.findViewById(R.id.aquarium);

        long tapped = SystemClock.uptimeMillis();
        aquarium.performClick();
        assertNotNull(aquarium.getAnimation());
        // The shake's frames move the clock on too: run the looper one task at a time.
        for (int i = 0; i < 100 && shadowOf(places).peekNextStartedActivity() == null; i++) {
            mainLooper().runOneTask();
        }
        // The search must not start until at least 200 ms of clock time have passed since the tap.
        assertTrue(SystemClock.uptimeMillis() - tapped >= 200);

        Intent search = shadowOf(places).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:0,0?q=aquarium", search.getDataString());
        assertEquals("com.google.android.apps.maps", search.getPackage());
    }

    @Test
    public void tapWithoutMapsAppStartsNothing() {
        NearByPlaces places = open();
        // With this set, startActivity throws when no activity resolves the intent; the screen
        // must neither start anything nor finish.
        shadowOf(places.getApplication()).checkActivities(true);

        places.findViewById(R.id.university).performClick();
        mainLooper().idleFor(Duration.ofMillis(200));

        assertNull(shadowOf(places).getNextStartedActivity());
        assertFalse(places.isFinishing());
    }

    @Test
    public void yesShowsBannerWithUnitIdOnceLoaded() {
        // The response only contains yes, so this checks a contains match rather than equality.
        Splash.adds = new Adds("yes please", "unit-7");
        // Only create() runs here: the load callback is posted to the main looper, so the banner
        // stays gone until idle() runs it.
        NearByPlaces places = Robolectric.buildActivity(NearByPlaces.class).create().get();
        View addLayout = places.findViewById(R.id.add_layout);
        ViewGroup banner = places.findViewById(R.id.adMobView_compass);

        assertEquals("unit-7", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, addLayout.getVisibility());
        mainLooper().idle();
        assertEquals(View.VISIBLE, addLayout.getVisibility());
    }

    @Test
    public void otherResponseOrNoSettingsShowsNoBanner() {
        // Three cases are checked: a response without yes, a null response and no settings at all,
        // each on a fresh screen.
        for (Adds adds : new Adds[] {new Adds("no", "unit-7"), new Adds(null, "unit-7"), null}) {
            Splash.adds = adds;
            NearByPlaces places = open();
            mainLooper().idle();

            assertEquals(0, ((ViewGroup) places.findViewById(R.id.adMobView_compass)).getChildCount());
            assertEquals(View.GONE, places.findViewById(R.id.add_layout).getVisibility());
        }
    }
}
