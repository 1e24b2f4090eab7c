package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ConvenientBanner (not served by any reachable registry): a ViewPager2 of the pages
 * made by a CBViewHolderCreator, with a row of indicator dots at the bottom. With two or more pages
 * it turns to the next one every few seconds while shown; stopTurning stops that until pages are set
 * again.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private static final long TURN_MS = 3000;

    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private List<T> data = Collections.emptyList();
    private int[] indicatorRes;
    private OnItemClickListener listener;
    private boolean turning = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
                postDelayed(this, TURN_MS);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        this.data = data;
        turning = true;
        pager.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                // ViewPager2 pages must fill it.
                page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                Holder<T> holder = creator.createHolder(page);
                page.setOnClickListener(v -> {
                    if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(holder.getBindingAdapterPosition());
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(Holder<T> holder, int position) {
                holder.updateUI(ConvenientBanner.this.data.get(position));
            }

            @Override
            public int getItemCount() {
                return ConvenientBanner.this.data.size();
            }
        });
        notifyDataSetChanged();
        return this;
    }

    /** Two drawables: a dot for each page, then the one for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Redraws the pages and dots from the list given to setPages, after it changed. */
    public void notifyDataSetChanged() {
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        indicator.removeAllViews();
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; indicatorRes != null && i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
        showIndicator();
        scheduleTurn();
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    private void showIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorRes[i == pager.getCurrentItem() ? 1 : 0]);
        }
    }

    private void scheduleTurn() {
        removeCallbacks(turn);
        if (turning && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, TURN_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
