/*
 * A RoundedImageView whose corner radius and width-to-height ratio come from XML attributes. When
 * the width is fixed, it forces the height to follow that ratio.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elvonia.framwork.R;

public class RatioImageView extends RoundedImageView {
    private float mRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Reads the ratio from index 1 and the radius from index 0 of the RatioImageView attribute
        // array. A missing ratio gives 0, which turns the height rule off.
        mRatio = array.getFloat(1, 0f);
        int radius = array.getDimensionPixelSize(0, 0);
        setCornerRadius(radius);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && mRatio > 0) {
            // Applies only to an exact width. For example, width 300 with ratio 1.5 gives 200 +
            // 0.5 = 200.5, which truncates to a height of exactly 200; the + 0.5 rounds to the
            // nearest pixel.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / mRatio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
