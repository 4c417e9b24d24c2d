/*
 * Robolectric tests open the video grid through its real request path and check the cards, the
 * grid spacing, the search filter and the ad log. openList reads stubs/videos.json as the expected
 * data and waits for one card per entry, so that file and the server's reply must agree. closeList
 * destroys the activity and fails if the activity object is still reachable. awaitCards is the
 * shared wait, because both the reply and the filtering arrive asynchronously.
 */
package com.mellaria.krishnabyrmsagar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Needs the stub server: python3 -m http.server 8000 --directory stubs */
@RunWith(RobolectricTestRunner.class)
public class ActRecycler_MainListTest {

    private JSONArray stubVideos;
    private ActivityController<ActRecycler_MainList> controller;
    private ActRecycler_MainList activity;
    private RecyclerView recycler;

    @Before
    public void openList() throws Exception {
        stubVideos = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/videos.json")), "UTF-8"));
        // setup() runs create, start and resume, so by now onCreate has queued the request and
        // started the ad load.
        controller = Robolectric.buildActivity(ActRecycler_MainList.class).setup();
        activity = controller.get();
        recycler = (RecyclerView) activity.findViewById(R.id.recycler);
        // Each test starts with the full list shown, so every test fails here if the fetch does
        // not deliver the stub's entries.
        awaitCards(stubVideos.length());
    }

    /** Closes the screen and expects nothing to keep it, for two seconds at most. */
    @After
    public void closeList() throws Exception {
        // Only a weak reference is kept, so the loop below can tell whether anything else still
        // holds the activity.
        WeakReference<ActRecycler_MainList> screen = new WeakReference<>(activity);
        controller.pause().stop().destroy();
        controller = null;
        activity = null;
        recycler = null;
        // Each round runs pending main-looper work, asks for a collection and sleeps 100 ms.
        // Twenty rounds give two seconds, and the loop stops early once the activity is gone.
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(100);
        }
        assertNull(screen.get());
    }

    /** Idles the main looper until the grid shows count cards, for ten seconds at most. */
    private void awaitCards(int count) throws InterruptedException {
        // The real sleep lets background threads make progress, and idleFor runs the main looper
        // so their posted results are delivered: 200 rounds of 50 ms.
        for (int i = 0; i < 200 && recycler.getChildCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // getChildCount counts only attached card views, so this matches the list size only while
        // every card fits on screen.
        assertEquals(count, recycler.getChildCount());
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneCardPerStubVideoInTheSpacedGrid() throws Exception {
        RecyclerView.LayoutManager grid = recycler.getLayoutManager();
        for (int i = 0; i < stubVideos.length(); i++) {
            View card = grid.findViewByPosition(i);
            assertEquals(stubVideos.getJSONObject(i).getString("description"), text(card, R.id.Vdesc));
            assertEquals(stubVideos.getJSONObject(i).getString("time"), text(card, R.id.Vtime));
        }
        View first = grid.findViewByPosition(0);
        View second = grid.findViewByPosition(1);
        View third = grid.findViewByPosition(2);
        // With two columns, positions 0 and 1 form the first row and position 2 starts the second.
        // So the decoration adds no space above the first row or at the outer edges,
        // GRID_SPACING_PX above later rows, and GRID_SPACING_PX between the columns. This needs at
        // least three stub entries.
        assertEquals(0, grid.getTopDecorationHeight(first));
        assertEquals(0, first.getTop());
        assertEquals(ActRecycler_MainList.GRID_SPACING_PX, grid.getTopDecorationHeight(third));
        assertEquals(0, first.getLeft());
        assertEquals(recycler.getWidth(), second.getRight());
        assertEquals(ActRecycler_MainList.GRID_SPACING_PX, second.getLeft() - first.getRight());
    }

    /** Types text into the search box and expects the cards whose description holds word. */
    private void search(String text, String word, int count) throws Exception {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
        awaitCards(count);
        for (int i = 0; i < count; i++) {
            // An empty word passes every contains check, so such calls check only the count.
            assertTrue(text(recycler.getChildAt(i), R.id.Vdesc).contains(word));
        }
    }

    @Test
    public void searchFindsTheDescriptionsThatHoldTheWordInAnyCase() throws Exception {
        // Two stub descriptions hold river, and nowhere matches none, which leaves the grid empty.
        search("river", "river", 2);
        search("nowhere", "", 0);
        ((Filterable) recycler.getAdapter()).getFilter().filter(null);
        awaitCards(stubVideos.length());
        // The capital letter still gives two matches, so matching ignores case.
        search("River", "river", 2);
        search("", "", stubVideos.length());
    }

    @Test
    public void adIsLoadedShownOnceTheListHasArrivedAndLoadedAgain() {
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            ads.add(item.msg);
        }
        String id = ActRecycler_MainList.interstitialAdUnitId;
        // The expected order is the load from onCreate, the show once the list arrives, then a
        // second load after the ad closes. InterstitialAd.show() calls onAdClosed at once.
        assertEquals(Arrays.asList("Ad loaded: " + id, "Ad shown: " + id, "Ad loaded: " + id), ads);
    }
}
