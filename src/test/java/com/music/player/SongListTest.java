/*
 * Tests the song list on MainActivity: 25 rows from songs.getAllSongs, tapping a row to play it,
 * per-row progress, favourite hearts stored in FavoriteDatabase, the favourites-only view and
 * search filtering. Each test first resets the favourites table and the static favorite flag,
 * since both outlive a single activity. Time is driven through the main looper. Analytics events
 * are counted from FirebaseAnalytics log lines, with the per-run limit set by an fs value in a
 * properties file.
 */
package com.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fasail.player.model.Audio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The song list of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MenuBuilder menu;

    @Before
    public void setUp() {
        // Every song lasts 10 s, so nothing ends within the 3 s the tests wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // FavoriteDatabase keeps a static instance, so rows from an earlier test would otherwise
        // still be present.
        FavoriteDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        // favorite is static on MainActivity; resetting it makes each test start in the full list.
        MainActivity.favorite = false;
    }

    @After
    public void tearDown() {
        // Clears the server file set by the analytics test, so later tests run without remote
        // values.
        System.clearProperty("firebase.remoteconfig.file");
    }

    private void start() {
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Drains the main looper so pending adapter updates and layout have run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private View row(int position) {
        RecyclerView list = list();
        // Rows far down aren't bound until scrolled to; 100 ms of fake time lets the layout place
        // the row, otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String playerTitle() {
        return ((TextView) activity.findViewById(com.example.fasail.player.R.id.txtCurrentMusic)).getText().toString();
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the static adapter's current list, which search and the favourites view replace.
        for (Audio audio : MainActivity.audioAdapter.audioList) {
            titles.add(audio.getTitle());
        }
        return titles;
    }

    private int events() {
        // Counts log lines under the FirebaseAnalytics tag as analytics events sent.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").size();
    }

    @Test
    public void showsTheSongsAndThePlayerBar() {
        start();
        List<Audio> all = songs.getAllSongs();
        assertEquals(25, list().getAdapter().getItemCount());
        // Checks the first and last rows, the last of which needs a scroll.
        for (int i : new int[]{0, 24}) {
            TextView title = row(i).findViewById(R.id.audio_title);
            assertEquals(all.get(i).getTitle(), title.getText().toString());
        }
        assertEquals(all.get(0).getTitle(), playerTitle());
        assertEquals("00:00", ((TextView) activity.findViewById(com.example.fasail.player.R.id.txtDuration)).getText().toString());
        // Starting the activity requests POST_NOTIFICATIONS with request code 112.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tappingARowPlaysItMovesItsProgressAndSendsOneEvent() throws Exception {
        File server = File.createTempFile("server", ".properties");
        // fs=1 caps analytics at one event, so the second tap below must send none.
        Files.writeString(server.toPath(), "fs=1\n");
        System.setProperty("firebase.remoteconfig.file", server.getPath());
        start();

        row(2).performClick();
        // The loading indicator shows at once, before the player has prepared the song.
        assertEquals(View.VISIBLE, activity.findViewById(com.example.fasail.player.R.id.progressBarPlayer).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(songs.getAllSongs().get(2).getTitle(), playerTitle());
        // The 10 000 ms length from the provider shows as 00:10.
        assertEquals("00:10", ((TextView) activity.findViewById(com.example.fasail.player.R.id.txtDuration)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(com.example.fasail.player.R.id.btnPause).getVisibility());
        assertTrue(activity.binding.jcplayer.isPlaying());
        assertEquals(1, events());
        // The event for the row at index 2 carries the item id song3.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_id=song3"));

        // A row's filled part is the weight of its progress view; about 3 s into a 10 s song, it
        // should fall between 0.1 and 0.5.
        float progress = ((LinearLayout.LayoutParams) row(2).findViewById(R.id.song_progress_view).getLayoutParams()).weight;
        assertTrue("progress " + progress, progress > 0.1f && progress < 0.5f);
        // A row that isn't playing keeps a weight of 0.
        assertEquals(0f, ((LinearLayout.LayoutParams) row(3).findViewById(R.id.song_progress_view).getLayoutParams()).weight, 0f);

        row(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(songs.getAllSongs().get(4).getTitle(), playerTitle());
        // With the limit already reached, playing row 4 logs no second event.
        assertEquals("max is 1", 1, events());
    }

    @Test
    public void theHeartTogglesAFavouriteThatSurvivesARestart() {
        start();
        // Favourites are keyed by the song's path parsed as an int.
        int key = Integer.parseInt(songs.getAllSongs().get(1).getPath());
        ImageView heart = row(1).findViewById(R.id.iv_fav_un);
        heart.performClick();
        assertEquals(activity.getString(R.string.The_song_has_been_added_to_favourites), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(FavoriteDatabase.getDatabase(activity).getDao().isFavorite(key));

        // Recreating rebuilds the activity and the adapter, so the filled heart must come from the
        // database.
        controller.recreate();
        activity = controller.get();
        heart = row(1).findViewById(R.id.iv_fav_un);
        assertEquals(R.drawable.fav, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        assertEquals(activity.getString(R.string.The_song_has_been_removed_from_my_favourites), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.un_fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertFalse(FavoriteDatabase.getDatabase(activity).getDao().isFavorite(key));
    }

    @Test
    public void theFavouritesViewShowsOnlyFavouritesAndBack() {
        start();
        row(3).findViewById(R.id.iv_fav_un).performClick();
        menu.performIdentifierAction(R.id.action_fav, 0);
        // Only the song marked at index 3 is listed, and the player's playlist is cut down to that
        // one song.
        assertEquals(List.of(songs.getAllSongs().get(3).getTitle()), shownTitles());
        assertEquals(1, activity.binding.jcplayer.getMyPlaylist().size());
        assertEquals(activity.getString(R.string.favourite_mune), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav, shadowOf(menu.findItem(R.id.action_fav).getIcon()).getCreatedFromResId());
        assertEquals(songs.getAllSongs().get(3).getTitle(), playerTitle());

        // A second tap on the same item returns to all 25 songs and the empty heart icon.
        menu.performIdentifierAction(R.id.action_fav, 0);
        assertEquals(25, shownTitles().size());
        assertEquals(activity.getString(R.string.main_mune), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.un_fav, shadowOf(menu.findItem(R.id.action_fav).getIcon()).getCreatedFromResId());
    }

    @Test
    public void withNoFavouritesThePlayerHidesAndTheEmptyTextShows() {
        start();
        // With no favourites, the favourites view has no songs, so the player hides and the
        // empty-list text takes its place.
        menu.performIdentifierAction(R.id.action_fav, 0);
        assertEquals(0, shownTitles().size());
        assertEquals(View.GONE, activity.binding.jcplayer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.tvNoRecode.getVisibility());
        assertEquals(activity.getString(R.string.no_recode_found), activity.binding.tvNoRecode.getText().toString());

        // Leaving the view restores the player and hides the empty text.
        menu.performIdentifierAction(R.id.action_fav, 0);
        assertEquals(25, shownTitles().size());
        assertEquals(View.VISIBLE, activity.binding.jcplayer.getVisibility());
        assertEquals(View.GONE, activity.binding.tvNoRecode.getVisibility());
    }

    /**
     * Polls up to 200 times, each with a 10 ms real sleep and a looper drain, about 2 s in all,
     * for work that finishes off the main looper; then asserts the condition.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void searchFiltersByTitleAsYouTypeAndClearingRestores() throws Exception {
        start();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // setQuery with submit false filters as if the text were typed, without submitting it.
        search.setQuery("ل", false);
        waitFor(() -> shownTitles().size() < 25);
        search.setQuery("ليالي", false);
        // Typing further narrows the list to exactly the two expected titles, in that order.
        waitFor(() -> shownTitles().equals(List.of("ليالي المصير", "ليالي الغربة")));
        search.setQuery("", false);
        // An empty query restores the full list rather than matching nothing.
        waitFor(() -> shownTitles().size() == 25);
    }
}
