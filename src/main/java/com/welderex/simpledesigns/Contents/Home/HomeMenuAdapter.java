/*
 * Shows HomeMenuList entries in a RecyclerView, one image per row, and passes row taps to a
 * listener if one is set. The list given to the constructor is kept by reference, so a caller that
 * changes it must notify the adapter itself. Each new holder finds its views and attaches its
 * click handler once. onBindViewHolder then only loads the row's image with Picasso, so a recycled
 * holder keeps its click handler and just gets a new picture.
 */
package com.welderex.simpledesigns.Contents.Home;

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

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.myviewholder> {

    private Context context;
    private List<HomeMenuList> menulist;
    SharedPreferences prefs;
    private OnMenuItemClickListener menuItemListener;

    /**
     * The click handler reads this field when a tap happens, so the listener may be set before or
     * after rows exist; null turns taps into no-ops.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemListener = listener;
    }

    public HomeMenuAdapter(Context context, List<HomeMenuList> list) {
        this.menulist = list;
        this.context = context;
    }

    @Override
    public myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        myviewholder holder = new myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(myviewholder holder, int position) {
        // Picasso loads the image asynchronously, so the picture may appear after binding has
        // returned.
        Picasso.with(context)
                .load(menulist.get(position).getImage()).into(holder.imageViewMenu);
    }

    @Override
    public int getItemCount() {
        return menulist.size();
    }


    public class myviewholder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView imageViewMenu;

        public myviewholder(View itemV) {
            super(itemV);
            prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            container = itemV.findViewById(R.id.container);
            imageViewMenu = itemV.findViewById(R.id.imgViewMainImages);

            //clicked item
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemListener != null) {
                        // getLayoutPosition is read on each click rather than stored at creation,
                        // so a recycled holder reports the row it currently shows.
                        menuItemListener.onItemClick(itemView, getLayoutPosition());
                    }
                }

            });
        }
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
