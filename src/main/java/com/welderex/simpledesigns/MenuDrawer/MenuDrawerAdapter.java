/*
 * RecyclerView adapter that shows menu drawer entries as text rows, all in one custom font loaded
 * from assets. Each holder inflates a row layout. Binding sets the row's text to the entry's name
 * and applies the shared typeface. Taps on a row's container go to the listener given to
 * setOnMenuItemClickListener, along with the row view and its layout position. Each new holder
 * also reassigns the adapter's shared prefs and drawer layout fields.
 */
package com.welderex.simpledesigns.MenuDrawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderex.simpledesigns.R;

import java.util.List;

public class MenuDrawerAdapter extends RecyclerView.Adapter<MenuDrawerAdapter.myviewholder>{
    private List<MenuDrawerItems> menuDrawer;
    private Context context;
    SharedPreferences prefs;
    DrawerLayout drawlayout;
    Typeface typeface;
    private OnMenuItemClickListener menuItemListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemListener) {
        this.menuItemListener = itemListener;

    }

    public interface OnMenuItemClickListener {
        void onItemClick(View item, int position);
    }


    public MenuDrawerAdapter(Context context, List<MenuDrawerItems> list){
        this.menuDrawer = list;
        this.context=context;

        // The font is loaded once here and reused by every row bound later, rather than being
        // loaded again on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AC-POIRET.TTF");
    }
    @Override
    public myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_draw,  null);
        return new myviewholder(v);
    }

    @Override
    public void onBindViewHolder(myviewholder holder, int position) {
        holder.nameViewDraw.setText(menuDrawer.get(position).getName());
        holder.nameViewDraw.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        // The count tracks the list passed to the constructor, so changes to that list appear only
        // after the adapter is notified.
        return menuDrawer.size();
    }


    public class myviewholder extends RecyclerView.ViewHolder{

        TextView nameViewDraw;
        RelativeLayout container;

        public myviewholder(View item) {
            super(item);
            drawlayout = item.findViewById(R.id.drawer_layout);
            container = item.findViewById(R.id.containerd);
            prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            nameViewDraw = item.findViewById(R.id.navDrawerTextView);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps made before any listener is set are dropped.
                    if (menuItemListener != null) {
                        // getLayoutPosition is the row's index in the latest layout pass, so the
                        // third visible entry reports 2.
                        menuItemListener.onItemClick(itemView,getLayoutPosition());

                    }

                }
            });

        }
    }


}
