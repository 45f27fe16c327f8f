/*
 * Fills a RecyclerView with one image per WorkExList entry. It inflates workex_layout for each new
 * holder and loads the entry's image into it with Picasso on every bind. Unlike the home and
 * social adapters, it attaches no click handling to its rows. The list is kept by reference, so
 * the caller must notify the adapter after changing it.
 */
package com.welderex.simpledesigns.Contents.WorkExperience;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welderex.simpledesigns.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkExAdapter extends RecyclerView.Adapter<WorkExAdapter.myviewholder> {
    private Context context;
    private List<WorkExList> workExLists;
    SharedPreferences prefs;

    public WorkExAdapter(Context context, List<WorkExList> list) {
        this.workExLists = list;
        this.context = context;
    }

    @Override
    public myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        myviewholder holder = new myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.workex_layout, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(myviewholder holder, int position) {
        // Runs on every reuse of a holder, so each bind replaces the picture left by the row the
        // holder showed before.
        Picasso.with(context)
                .load(workExLists.get(position).getImage()).into(holder.imageViewWorkEx);
    }

    @Override
    public int getItemCount() {
        return workExLists.size();
    }


    public class myviewholder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView imageViewWorkEx;

        public myviewholder(View itemView) {
            super(itemView);
            prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            container = itemView.findViewById(R.id.containerWorkEx);
            imageViewWorkEx = itemView.findViewById(R.id.imgViewWorkEx);
        }
    }

}
