package com.elvonia.framwork.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: a y axis from 0 to the given maximum split into equal steps with a grid line and a
 * value label each, x labels 1..n under the points, and the points joined by a line with a dot on
 * each. Without data only the view's background shows. Wrapping its content it is 200dp high.
 */
public class LineChartView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLinePath = new Path();
    private final float mDensity;
    private final List<Double> mPoints = new ArrayList<>();
    private int mLabelCount;
    private int mSteps;
    private double mMax;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(10 * mDensity);
        mGridPaint.setColor(Color.parseColor("#EEEEEE"));
        mGridPaint.setStrokeWidth(mDensity);
        mLinePaint.setColor(Color.parseColor("#1560AD"));
        mLinePaint.setStrokeWidth(2 * mDensity);
    }

    /**
     * Number of x labels, 1..count; normally the number of points.
     */
    public void chartLabels(int count) {
        mLabelCount = count;
        invalidate();
    }

    /**
     * @param points the y values in x order
     * @param steps  how many equal parts the y axis is split into
     * @param max    the top of the y axis; 0 or less is drawn as 1 so the axis never collapses
     */
    public void chartDataSet(List<Double> points, int steps, Double max) {
        mPoints.clear();
        mPoints.addAll(points);
        mSteps = Math.max(1, steps);
        mMax = max == null || max <= 0 ? 1 : max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? (int) (300 * mDensity) : width,
                resolveSize((int) (200 * mDensity), heightMeasureSpec));
    }

    private static String format(double value) {
        return new BigDecimal(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Values outside 0..max are drawn on the nearest axis end.
     */
    private float pointY(int index, float top, float bottom) {
        double value = Math.max(0, Math.min(mPoints.get(index), mMax));
        return bottom - (float) (value / mMax) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPoints.isEmpty()) {
            return;
        }
        float gap = 6 * mDensity;
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        // The widest y label decides where the plot starts.
        float labelWidth = 0;
        for (int i = 0; i <= mSteps; i++) {
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(format(mMax * i / mSteps)));
        }
        float left = getPaddingLeft() + labelWidth + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float top = getPaddingTop() + textHeight / 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight - gap;
        if (right <= left || bottom <= top) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= mSteps; i++) {
            float y = bottom - (bottom - top) * i / mSteps;
            canvas.drawLine(left, y, right, y, mGridPaint);
            canvas.drawText(format(mMax * i / mSteps), left - gap, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        int count = Math.max(mPoints.size(), mLabelCount);
        float stepX = count > 1 ? (right - left) / (count - 1) : 0;
        // With many points only every n-th label is drawn so neighbours never overlap.
        int every = stepX > 0 ? (int) Math.ceil(mTextPaint.measureText(String.valueOf(count)) * 2 / stepX) : 1;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mLabelCount; i += Math.max(1, every)) {
            canvas.drawText(String.valueOf(i + 1), left + stepX * i, bottom + gap - mTextPaint.ascent(), mTextPaint);
        }
        mLinePath.reset();
        mLinePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < mPoints.size(); i++) {
            float x = left + stepX * i;
            float y = pointY(i, top, bottom);
            if (i == 0) {
                mLinePath.moveTo(x, y);
            } else {
                mLinePath.lineTo(x, y);
            }
        }
        canvas.drawPath(mLinePath, mLinePaint);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mPoints.size(); i++) {
            canvas.drawCircle(left + stepX * i, pointY(i, top, bottom), 3 * mDensity, mLinePaint);
        }
    }
}
