/*
 * Each test drives activities through Robolectric, advances the main looper with idle or waitFor
 * so posted database, ad and image answers run, then checks lists, started intents, dialogs and
 * toasts. Robolectric's latest dialog and toast are read right after the action that should have
 * produced them, since a later one would replace them.
 */
package torridor.clashofclans;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import torridor.clashofclans.adapters.NativeAdAdapter;
import torridor.clashofclans.builder_lvls.LvlThree;
import torridor.clashofclans.fragments.WarFragment;

// One test a job of the app, on the maps of src/test/resources/database.json.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void menuStartsEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.menu);
        // Row 11 must read Town Hall 12, which pins the row-to-level offset in MainActivity.
        assertEquals("Town Hall 12", menu.getItemAtPosition(11));
        // Each click queues one intent and getNextStartedActivity takes the oldest, so each check
        // follows its click.
        shadowOf(menu).performItemClick(0);
        assertEquals(FavoritesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(menu).performItemClick(1);
        assertEquals("builder", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        shadowOf(menu).performItemClick(11);
        Intent townHall = shadowOf(main).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), townHall.getComponent().getClassName());
        assertEquals("th", townHall.getStringExtra("type"));
        assertEquals(12, townHall.getIntExtra("level", 0));
    }

    @Test
    public void townHallTabsListWarMapsNewestFirst() {
        RecyclerView list = firstTab(new Intent().putExtra("type", "th").putExtra("level", 5), WarFragment.class,
                "War", "Trophy", "Farming", "Hybird");
        assertEquals(2, list.getAdapter().getItemCount());
        // The top card, opened through its View button, must be th5-war-2, the second of the two
        // maps.
        assertEquals("file:///maps/th5-war-2.png", openTopCard(list, true));

        // A tab left before its maps arrive stops listening.
        ViewPager pager = (ViewPager) list.getParent();
        Fragment war = ((TabsActivity) list.getContext()).getSupportFragmentManager().getFragments().get(0);
        // ViewPager keeps one page on each side by default, so at page 2 the War page loses its
        // view, and returning to 0 without idling gives it a new view whose data is still queued.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        list = (RecyclerView) war.getView();
        // Leaving again before idle stops that new adapter with its delivery still pending.
        pager.setCurrentItem(2, false);
        idle();
        // Zero cards shows that the delivery which ran during idle was dropped for the removed
        // listener.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void builderTabsListLevelThreeMaps() {
        RecyclerView list = firstTab(new Intent().putExtra("type", "builder"), LvlThree.class,
                "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8");
        // Clicking the card itself, not its View button, must open the level 3 map as well.
        assertEquals("file:///maps/bb3-2.png", openTopCard(list, false));
    }

    @Test
    public void favoritesListLikesNewestFirstAndOpenMaps() {
        Activity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        RecyclerView list = favorites.findViewById(R.id.fav_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertLoadingDialogsClosed();
        assertEquals("file:///maps/like-2.png", openTopCard(list, false));
        assertEquals("file:///maps/like-2.png", openTopCard(list, true));

        // Created and destroyed before any idle, so the adapter stops while its answer is still
        // queued.
        favorites = Robolectric.buildActivity(FavoritesActivity.class).create().destroy().get();
        idle();
        assertEquals(0, ((RecyclerView) favorites.findViewById(R.id.fav_list)).getAdapter().getItemCount());
    }

    @Test
    public void downloadSavesTheMapInTheGalleryUnderANewName() throws InterruptedException {
        // A real PNG from the app's drawables as a file URL, so Picasso can decode it without
        // network access.
        String img = "file://" + new File("src/main/res/drawable/layout.png").getAbsolutePath();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("img", img)).setup().get();
        map.findViewById(R.id.download).performClick();
        // Taken right after the click, before the finish dialog is shown, so this is the progress
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The toast must match the success text exactly; waitFor idles until it appears.
        waitFor(() -> "Download Done! , Map Saved In Gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second tap makes a second helper with a fresh UUID, so the two inserts must carry
        // different names.
        map.findViewById(R.id.download).performClick();
        // The lambda below reads this same list, so it must be the shadow's live record for the
        // wait to end.
        List<InsertStatement> inserts = shadowOf(map.getContentResolver()).getInsertStatements();
        waitFor(() -> inserts.size() == 2);
        String name = inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertFalse(name.isEmpty());
        assertNotEquals(name, inserts.get(1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void failedDownloadClosesTheProgressAndSaysSo() throws InterruptedException {
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("img", "file:///no/map.png")).setup().get();
        map.findViewById(R.id.download).performClick();
        waitFor(() -> "Error: Something Went Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdLandsInTheContainerOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle lets NativeAd's posted answer run, after which the ad view must be the container's
        // only child.
        idle();
        LinearLayout container = main.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        // A second load before the first ad arrives makes the first one stale.
        container.removeAllViews();
        NativeAdAdapter adapter = new NativeAdAdapter(container, main.getString(R.string.native_ad_placement_id), main);
        // Two loads back to back post two answers, both run on the next idle, and only one ad view
        // may land.
        adapter.initAd();
        adapter.initAd();
        idle();
        assertEquals(1, container.getChildCount());

        // An empty placement id makes NativeAd report an error, which must end as a toast starting
        // with "E ".
        new NativeAdAdapter(container, "", main).initAd();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("E "));
    }

    /**
     * Starts TabsActivity, checks the titles in order, the first fragment's class and closed
     * loading dialogs, and returns that fragment's root view, which is the RecyclerView itself.
     */
    private static RecyclerView firstTab(Intent intent, Class<? extends Fragment> first, String... titles) {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
        idle();
        PagerAdapter pages = ((ViewPager) tabs.findViewById(R.id.pager)).getAdapter();
        assertEquals(titles.length, pages.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pages.getPageTitle(i));
        }
        Fragment fragment = tabs.getSupportFragmentManager().getFragments().get(0);
        assertEquals(first, fragment.getClass());
        assertLoadingDialogsClosed();
        return (RecyclerView) fragment.getView();
    }

    // Clicks the topmost card, or its View button, and returns the URL that MapActivity gets.
    private static String openTopCard(RecyclerView list, boolean viewButton) {
        // findChildViewUnder takes the child covering point (1, 1), so the top card must start at
        // the list's top-left corner.
        View top = list.findChildViewUnder(1, 1);
        (viewButton ? top.findViewById(R.id.viewBtn) : top).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("img");
    }

    private static void assertLoadingDialogsClosed() {
        // Fails if no dialog was ever shown, so it also proves a loading dialog appeared.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due by then, including
        // answers posted with no delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // Picasso answers from its own thread, through a delayed batch on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s of wall time, idling the looper each round; the last
        // assert fails the test on timeout.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
