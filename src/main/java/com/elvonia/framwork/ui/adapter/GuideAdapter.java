/*
 * Pages a list of drawable resource ids for the guide screen. Each page inflates guide_item and
 * shows the id at its position in that layout's image view.
 */
package com.elvonia.framwork.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvonia.base.BaseAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppAdapter;

/**
 *    desc   : 引导页适配器
 */
public final class GuideAdapter extends AppAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page uses the same holder, so viewType is ignored.
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        /**
         * The item view itself is cast, so the root of guide_item must be an ImageView, or
         * creating a page throws ClassCastException.
         */
        private final ImageView mImageView = (ImageView) getItemView();

        private ViewHolder() {
            super(R.layout.guide_item);
        }

        @Override
        public void onBindView(int position) {
            mImageView.setImageResource(getItem(position));
        }
    }
}
