/*
 * Shows videos in a two-column grid. The grid starts empty and is filled once, when a JSON array
 * arrives from the videos_url string resource. onCreate builds the grid, adapter and search box
 * around one list, starts loading the ad, then queues the request. The response listener fills the
 * list, refreshes the grid and displays the ad, while any failure shows a toast.
 */
package com.mellaria.krishnabyrmsagar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.mellaria.krishnabyrmsagar.Classes.AlbumDecoration;
import com.mellaria.krishnabyrmsagar.Classes.Cls_Interstital;
import com.mellaria.krishnabyrmsagar.Classes.Singelton;
import com.mellaria.krishnabyrmsagar.Classes.Videdos_api;
import com.mellaria.krishnabyrmsagar.Classes.Videos_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's start: the videos in a grid, fetched from the videos server.
 */
public class ActRecycler_MainList extends Activity {

    /** The interstitial ad unit id (Google's published test id). */
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    /**
     * The grid layout, the decoration and the tests all read these, so a change here moves the
     * column count and the spacing the tests expect.
     */
    public static final int GRID_COLUMNS = 2;
    public static final int GRID_SPACING_PX = 20;
    private static final String REQUEST_TAG = "videos";

    /**
     * The adapter is built on this list, and the response listener appends to it in place, so the
     * field being final keeps the adapter and the listener on the same list.
     */
    private final ArrayList<Videdos_api> videos = new ArrayList<>();
    private Videos_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        recycler.addItemDecoration(new AlbumDecoration(GRID_SPACING_PX, GRID_COLUMNS));
        adapter = new Videos_Adapter(this, videos);
        recycler.setAdapter(adapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including a delete back to empty. Android's Filter
                // works off the main thread and delivers its result later, so the grid changes
                // only after a delay.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The ad starts loading before the request is queued, and DisplayAd is called only from
        // the response listener below.
        new Cls_Interstital().AdLoad(this);
        JsonArrayRequest request = new JsonArrayRequest(getString(R.string.videos_url),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each element needs all five keys, since getString throws
                            // JSONException on a missing one, which ends the loop and shows the
                            // toast.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject video = response.getJSONObject(i);
                                videos.add(new Videdos_api(video.getString("id"), video.getString("time"),
                                        video.getString("description"), video.getString("youtubeid"),
                                        video.getString("thumbnail")));
                            }
                        } catch (JSONException e) {
                            showLoadFailed();
                        }
                        // The adapter is notified once, after the loop, even when the loop was cut
                        // short by a JSONException.
                        adapter.notifyDataSetChanged();
                        Cls_Interstital.DisplayAd();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors end here, so the list stays empty and no ad is
                        // displayed.
                        showLoadFailed();
                    }
                });
        // Volley delivers both listeners on the main thread, so the list and the adapter are only
        // touched there.
        Singelton.getInstance(this).addToRequestQueue(request, REQUEST_TAG);
    }

    private void showLoadFailed() {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
    }
}
