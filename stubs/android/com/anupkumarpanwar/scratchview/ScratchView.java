// Stand-in for the ScratchView library (com.anupkumarpanwar.scratchview.ScratchView), which no package registry serves.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card: a layer hides what lies beneath the view until it is scratched away. Touching
 * clears the layer along the finger's path, and the share cleared so far (0..1) goes to the
 * {@link IRevealListener} each time it changes; a fully cleared layer is reported as revealed.
 * The share is counted on a grid of small cells, so it does not depend on how pixels are drawn.
 */
public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final float STROKE_WIDTH = 72f;
    private static final int CELL = 8;
    private static final int LAYER_COLOR = Color.rgb(192, 192, 192);

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private boolean[] cleared = new boolean[0];
    private int columns;
    private int rows;
    private int clearedCount;
    private float lastX;
    private float lastY;
    private float revealPercent;
    private IRevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(STROKE_WIDTH);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    /** Clears the whole layer. */
    public void reveal() {
        if (layerCanvas != null) {
            layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        java.util.Arrays.fill(cleared, true);
        clearedCount = cleared.length;
        invalidate();
        report(1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // A new size starts a fresh, fully covered layer.
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        layerCanvas.drawColor(LAYER_COLOR);
        columns = (w + CELL - 1) / CELL;
        rows = (h + CELL - 1) / CELL;
        cleared = new boolean[columns * rows];
        clearedCount = 0;
        revealPercent = 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) canvas.drawBitmap(layer, 0f, 0f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                scratch(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (cleared.length > 0) report((float) clearedCount / cleared.length);
        return true;
    }

    /** Clears the stroke from (x0, y0) to (x1, y1) on the layer and marks the cells it covers. */
    private void scratch(float x0, float y0, float x1, float y1) {
        if (layerCanvas == null) return;
        layerCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        float radius = STROKE_WIDTH / 2f;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int index = row * columns + column;
                if (cleared[index]) continue;
                float cx = column * CELL + CELL / 2f;
                float cy = row * CELL + CELL / 2f;
                if (distanceToSegment(cx, cy, x0, y0, x1, y1) <= radius) {
                    cleared[index] = true;
                    clearedCount++;
                }
            }
        }
    }

    private static float distanceToSegment(float px, float py, float x0, float y0, float x1, float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0f ? 0f : Math.max(0f, Math.min(1f, ((px - x0) * dx + (py - y0) * dy) / lengthSquared));
        return (float) Math.hypot(px - (x0 + t * dx), py - (y0 + t * dy));
    }

    /**
     * Reports a changed share; once revealed, nothing more is reported. The share is stored before
     * the listener runs, so a listener that calls {@link #reveal()} is told only once more.
     */
    private void report(float percent) {
        if (revealPercent == 1f || percent == revealPercent) return;
        revealPercent = percent;
        if (revealListener == null) return;
        revealListener.onRevealPercentChangedListener(this, percent);
        if (percent == 1f) revealListener.onRevealed(this);
    }
}
