/*
 * Custom view that draws a split horizontal bar: a left segment whose length is progress/max of
 * the track and a right segment filling the rest, each with its own gradient and a half-circle
 * end, separated by a slanted gap. onMeasure stores the resolved width and height in fields that
 * drawView reads, and the height doubles as the end-cap diameter. setMax rebuilds state through
 * init, and setProgress caps the value and schedules a redraw.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WProgressBar extends View {

    private float max = 100;
    private float progress;
    private Paint rightPaint;
    private Paint leftPaint;
    /**
     * Horizontal width of the slanted gap between the two segments.
     */
    private int spaceSize;
    /**
     * Square bounding box, heightSize on each side, for the left half-circle end cap.
     */
    private RectF leftPoint;
    private RectF rightPoint;
    private RectF leftArea;
    private RectF rightArea;
    private Path rightPath;
    private Path leftPath;
    private int wDefaultSize;
    private int hDefaultSize;
    private int widthSize;
    private int heightSize;

    public WProgressBar(Context context) {
        this(context, null);
    }

    public WProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * init() resets progress to max / 2, so call setMax before setProgress. max must be nonzero or
     * the draw math divides by zero.
     */
    public void setMax(float max) {
        this.max = max;
        init();
    }

    public void setProgress(float progress) {
        // Only values above max are capped; postInvalidate lets this be called off the UI thread.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    private void init() {
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);

        leftArea = new RectF();
        rightArea = new RectF();

        leftPoint = new RectF();
        rightPoint = new RectF();

        spaceSize = dpToPx(6);

        rightPath = new Path();
        leftPath = new Path();

        // A freshly built bar shows the two segments at equal length.
        progress = max / 2;
        hDefaultSize = dpToPx(6);
        wDefaultSize = dpToPx(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, such as wrap_content, falls back to 0 px wide and 6 dp
        // tall, so the width must be set exactly for the bar to show.
        widthSize = (widthMode == MeasureSpec.EXACTLY) ? widthSize : wDefaultSize;
        heightSize = (heightMode == MeasureSpec.EXACTLY) ? heightSize : hDefaultSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawView(canvas);
    }

    private void drawView(Canvas canvas) {
        // Track length shared by both segments after removing padding, the gap and one end-cap
        // diameter; e.g. width 300, no padding, height 18, gap 18 gives 264.
        int maxProgressWidth = widthSize - getPaddingLeft() - getPaddingRight() - spaceSize - heightSize;
        // Both gradients span the whole view, so each segment shows the part of its gradient under
        // its position; they are rebuilt on every draw.
        LinearGradient rightColors = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                new int[]{0xff4b9ffe, 0xff3a73fa}, null, Shader.TileMode.CLAMP);
        rightPaint.setShader(rightColors);
        LinearGradient leftColors = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                new int[]{0xffed4825, 0xffff6b34}, null, Shader.TileMode.CLAMP);
        leftPaint.setShader(leftColors);

        leftPoint.left = getPaddingLeft();
        leftPoint.right = leftPoint.left + heightSize;
        leftPoint.top = getPaddingTop();
        leftPoint.bottom = getPaddingTop() + heightSize;

        leftArea.top = getPaddingTop();
        leftArea.bottom = getPaddingTop() + heightSize;
        // Starts at the centre of the left cap so the arc and the rectangle meet; in the example,
        // 18 - 9 = 9.
        leftArea.left = leftPoint.right - heightSize / 2f;
        // With progress 50 of 100: 9 + 132 + 9 = 150 is the bottom edge end.
        leftArea.right = leftArea.left + (progress / max) * maxProgressWidth + spaceSize / 2f;

        leftPath.reset();
        leftPath.addArc(leftPoint, 90, 180);
        leftPath.moveTo(leftArea.left, leftArea.top);
        // The top edge reaches half a gap further, to 159, giving the slanted cut.
        leftPath.lineTo(leftArea.right + spaceSize / 2f, leftArea.top);
        leftPath.lineTo(leftArea.right, leftArea.bottom);
        leftPath.lineTo(leftArea.left, leftArea.bottom);

        // With the default fill style, the open contour is closed and filled.
        canvas.drawPath(leftPath, leftPaint);

        // Right cap box spans 282 to 300 in the example, centred on rightArea.right.
        rightPoint.left = widthSize - getPaddingRight() - heightSize;
        rightPoint.top = leftArea.top;
        rightPoint.bottom = leftArea.bottom;
        rightPoint.right = widthSize - getPaddingRight();

        // Starts half a gap past the left segment, at 159, so the right segment's bottom meets the
        // slant while its top starts at 168, leaving a parallel gap.
        rightArea.left = leftArea.right + spaceSize / 2f;
        // In the example, 159 + 132 = 291, the right cap's centre.
        rightArea.right = rightArea.left + (1 - (progress / max)) * maxProgressWidth;
        rightArea.top = leftArea.top;
        rightArea.bottom = getPaddingTop() + heightSize;

        rightPath.reset();
        rightPath.addArc(rightPoint, -90, 180);
        rightPath.moveTo(rightArea.left + spaceSize / 2f, rightArea.top);
        rightPath.lineTo(rightArea.right, rightArea.top);
        rightPath.lineTo(rightArea.right, rightArea.bottom);
        rightPath.lineTo(rightArea.left, rightArea.bottom);
        canvas.drawPath(rightPath, rightPaint);
    }

    private int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; at density 3, 6 dp gives (int) 18.5 = 18.
        return (int) (scale * dpValue + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }

    private int spToPx(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the result follows the user's font scale, and rounds by adding
        // 0.5.
        return (int) (sp * scale + 0.5f);
    }

}
