package com.elvonia.framwork.widget.rv;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes and spaces the cards of a BannerRecyclerView adapter. Call it from the adapter's
 * onCreateViewHolder and onBindViewHolder; an adapter may still set its own card width afterwards.
 */
public class BannerAdapterHelper {

    private static final int CARD_GAP_DP = 10;

    /**
     * Gives the card a default width of 80% of the list, leaving the neighbours room to peek in.
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null && parent.getWidth() > 0) {
            lp.width = (int) (parent.getWidth() * 0.8f);
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * Neighbouring cards are CARD_GAP_DP apart and the first and last card keep the same gap to
     * the list's edges. Padding is used rather than margins so an adapter that replaces the layout
     * params keeps the gaps.
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int gap = (int) (CARD_GAP_DP * itemView.getResources().getDisplayMetrics().density);
        itemView.setPadding(position == 0 ? gap : gap / 2, itemView.getPaddingTop(),
                position == itemCount - 1 ? gap : gap / 2, itemView.getPaddingBottom());
    }
}
