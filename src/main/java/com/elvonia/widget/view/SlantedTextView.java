/*
 * Draws a corner ribbon: a filled band cut at 45° across the top-right square of the view, with
 * setText's text rotated along the middle of the band. onMeasure asks for a 60dp square, and
 * onDraw rebuilds the path from the current size on each draw.
 */
package com.elvonia.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * desc   : 斜角标签，在右上角画一条 45° 色带并在其中居中显示文字
 */
public class SlantedTextView extends View {

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reset and reused on each draw, not allocated again.
     */
    private final Path mPath = new Path();
    private String mText = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBandPaint.setColor(Color.parseColor("#E53935"));
        mTextPaint.setColor(Color.WHITE);
        // With CENTER alignment, the x passed to drawText is the middle of the text.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    /**
     * wrap_content gives a 60dp square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * The band runs from the top edge to the right edge, a third of the corner square wide; the
     * text is drawn along its middle line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // s is the side of the square used in the top-right corner. A wider view draws only in its
        // right part. t is the band's width along each edge.
        float s = Math.min(w, getHeight());
        float t = s / 3;
        mPath.reset();
        // Example with w=h=180: s=180, t=60, and the points are (0,0), (60,0), (180,120),
        // (180,180).
        mPath.moveTo(w - s, 0);
        mPath.lineTo(w - s + t, 0);
        mPath.lineTo(w, s - t);
        mPath.lineTo(w, s);
        mPath.close();
        canvas.drawPath(mPath, mBandPaint);

        // Divides the edge width t by 1.414 to get the width across the slanted band, then uses
        // 0.6 of it as the text size. With t=60, the size is about 25.5.
        mTextPaint.setTextSize(t / 1.414f * 0.6f);
        // cx and cy are the midpoint of the band's centre line, which runs from (w−s+t/2, 0) to
        // (w, s−t/2). With w=s=180 and t=60, that gives (105, 75).
        float cx = (2 * w - s + t / 2) / 2;
        float cy = (s - t / 2) / 2;
        canvas.save();
        canvas.rotate(45, cx, cy);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Lowering the baseline by half of ascent plus descent centres the glyphs on cy. restore
        // then undoes the rotation.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
