/*
 * Binds each LocalMedia to a grid cell through Glide and keeps one extra position, equal to the
 * list size, for the add cell. The adapter works on the caller's own list, so setList refreshes
 * nothing; a caller that replaces or edits the list must notify the adapter itself. Click handlers
 * read the holder's position when tapped, so removals made after binding are respected.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos. While fewer than selectMax are picked, a last "add" cell calls
 * onAddPicClick. The delete mark removes the photo from the list passed to setList, so the caller's
 * list stays in step.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * Starts empty, so before setList the grid shows only the add cell, one item.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine unless setSelectMax changes it; changing it does not refresh the grid.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give four cells (three plus add) and nine photos give
        // nine with no add cell; a list longer than selectMax shows all its items.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Index list.size() exists only while the list is below selectMax. The delete mark is
        // hidden here because a recycled photo holder may be bound to this cell.
        if (position == list.size()) {
            holder.ivImage.setImageResource(R.drawable.ic_title_bar_add);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed copy is what gets uploaded, so it is also what is shown.
        Glide.with(holder.itemView).load(media.isCompressed() ? media.getCompressPath() : media.getPath()).centerCrop().into(holder.ivImage);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // Read at tap time, not captured at bind time, because an earlier delete shifts every
            // row after it.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= list.size()) return;
            list.remove(index);
            // A full grid gains its add cell back, so the whole grid is rebound.
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
