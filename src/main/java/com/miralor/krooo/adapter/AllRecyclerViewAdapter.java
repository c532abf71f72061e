/*
 * Feeds a RecyclerView picker from a list of ModelData: each row is inflated from item_list and
 * bound to one entry's image resource and name, and the row count is the list's size.
 */
package com.miralor.krooo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miralor.krooo.R;
import com.miralor.krooo.utils.ModelData;

import java.util.List;

/**
 * Picker list: each item shows the image and the name of one coin or full set.
 */
public class AllRecyclerViewAdapter extends RecyclerView.Adapter<AllRecyclerViewAdapter.MyViewHolder> {
    /**
     * Holds the list that was passed in rather than a copy, so rows and count follow that list; it
     * must not be null, since getItemCount reads its size.
     */
    private List<ModelData> modelList;

    public AllRecyclerViewAdapter(List<ModelData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelData mod = modelList.get(position);
        holder.imItem.setImageResource(mod.getImage());
        holder.tvItem.setText(mod.getName());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imItem;
        TextView tvItem;

        public MyViewHolder(View view) {
            super(view);
            imItem = view.findViewById(R.id.im_item);
            tvItem = view.findViewById(R.id.tv_item);
        }
    }
}
