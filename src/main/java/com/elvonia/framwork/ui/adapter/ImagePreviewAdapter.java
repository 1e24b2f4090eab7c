/*
 * Holds image paths for a preview pager built on AppAdapter. Each page inflates
 * image_preview_item, whose root view is taken as a zoomable PhotoView.
 */
package com.elvonia.framwork.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvonia.base.BaseAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppAdapter;

/**
 *    desc   : 图片预览适配器
 */
public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public ImagePreviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page uses the same holder, so viewType is ignored.
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder  {

        /**
         * The item view itself is cast, so the root of image_preview_item must be a PhotoView, or
         * creating a page throws ClassCastException.
         */
        private final PhotoView mPhotoView = (PhotoView) getItemView();

        private ViewHolder() {
            super(R.layout.image_preview_item);
        }

        @Override
        public void onBindView(int position) {
        }
    }
}
