/*
 * Builds the work experience list: it parses the content pref as a JSON array of picture paths and
 * hands one WorkExList per path to WorkExAdapter in a vertical RecyclerView.
 */
package com.welderex.simpledesigns.Contents.WorkExperience;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * One row per picture path of the "content" pref, a JSON array that the drawer saved.
 */
public class WorkExFragment extends Fragment {

    public static WorkExFragment newInstance() {
        return new WorkExFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        List<WorkExList> workExLists = new ArrayList<WorkExList>();
        try {
            // Plain text or the empty default is not an array, so parsing throws and the list is
            // shown empty.
            JSONArray pictures = new JSONArray(getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getString("content", ""));
            for (int i = 0; i < pictures.length(); i++) {
                // Elements are added in array order, so row i shows the path at index i.
                workExLists.add(new WorkExList(pictures.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new WorkExAdapter(getActivity(), workExLists));
        return recyclerView;
    }
}
