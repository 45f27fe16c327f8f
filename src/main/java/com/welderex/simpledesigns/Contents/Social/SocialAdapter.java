/*
 * Binds SocialList entries to rows of social_layout: each row shows a name, a logo, a shape image
 * and a background color, and row taps go to an optional listener with the row's current position.
 * Holders find their views and attach the click handler once, when created. Binding only fills in
 * data, so it runs again each time a holder is reused. The list is held by reference, so callers
 * must notify the adapter after changing it.
 */
package com.welderex.simpledesigns.Contents.Social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderex.simpledesigns.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.myviewholder> {
    private Context context;
    private List<SocialList> socialLists;
    SharedPreferences prefs;
    private OnMenuItemClickListener menuItemListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemListener = listener;
    }

    public SocialAdapter(Context context, List<SocialList> list) {
        this.socialLists = list;
        this.context = context;
    }

    @Override
    public myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        myviewholder holder = new myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_layout, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(myviewholder holder, int position) {
        holder.txtSocialName.setText(socialLists.get(position).getName());
        Picasso.with(context).load(socialLists.get(position).getImagelogo()).into(holder.socialmediaimage);
        Picasso.with(context).load(socialLists.get(position).getImageShape()).into(holder.imageshape);
        //color
        String color = socialLists.get(position).getColor();
        // The color is stored as decimal red, green and blue separated by commas; for example
        // "59,89,152" becomes Color.rgb(59, 89, 152). Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a part with spaces or letters throws
        // NumberFormatException. Parts after the third are ignored.
        String[] ColorArray = color.split(",");
        holder.backSocial.setBackgroundColor(Color.rgb(Integer.parseInt(ColorArray[0]), Integer.parseInt(ColorArray[1]), Integer.parseInt(ColorArray[2])));
    }

    @Override
    public int getItemCount() {
        return socialLists.size();
    }


    public class myviewholder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView txtSocialName;
        ImageView socialmediaimage;
        ImageView imageshape;
        RelativeLayout backSocial;

        public myviewholder(View itemV) {
            super(itemV);
            prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            container = itemV.findViewById(R.id.containerSocial);
            txtSocialName = itemV.findViewById(R.id.socialMediaText);
            socialmediaimage = itemV.findViewById(R.id.socialMediaImage);
            imageshape = itemV.findViewById(R.id.imageSocialArrow);
            backSocial = itemV.findViewById(R.id.BackgroundSocial);

            //clicked item
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemListener != null) {
                        // The position is read at tap time, so after recycling it matches the row
                        // on screen and not the row the holder was created for.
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
