package com.welderex.simpledesigns.Contents;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderex.simpledesigns.R;

/**
 * Shows the "content" pref that the drawer saved as plain text; the text screens share it.
 */
public class ContentTextFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = (TextView) inflater.inflate(R.layout.fragment_text, container, false);
        text.setText(getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("content", ""));
        return text;
    }
}
