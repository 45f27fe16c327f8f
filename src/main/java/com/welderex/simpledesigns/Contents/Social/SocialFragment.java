/*
 * Builds the social links list: it parses the content pref as a JSON array of objects, turns each
 * into a SocialList row shown by SocialAdapter in a vertical RecyclerView, and on a tap starts a
 * view intent for that row's link.
 */
package com.welderex.simpledesigns.Contents.Social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderex.simpledesigns.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per entry of the "content" pref, a JSON array of objects that the drawer saved. A tap
 * opens the row's link.
 */
public class SocialFragment extends Fragment {

    public static SocialFragment newInstance() {
        return new SocialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        final List<SocialList> socialLists = new ArrayList<SocialList>();
        try {
            // If the content pref is not a JSON array, such as plain text or the empty default,
            // parsing fails and the list stays empty.
            JSONArray entries = new JSONArray(getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getString("content", ""));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // All five keys must be present; the first entry missing one throws and stops the
                // loop, keeping only the entries before it.
                socialLists.add(new SocialList(entry.getString("name"), entry.getString("link"),
                        entry.getString("color"), entry.getString("imagelogo"), entry.getString("imageshape")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SocialAdapter adapter = new SocialAdapter(getActivity(), socialLists);
        adapter.setOnMenuItemClickListener(new SocialAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The list captured here is the one the adapter shows, so position maps straight
                // to its entry.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(socialLists.get(position).getLink())));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
