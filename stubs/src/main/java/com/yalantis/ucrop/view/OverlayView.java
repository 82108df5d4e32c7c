// Stand-in for uCrop's OverlayView: the crop frame over the image, moved and resized by touch.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;

    private static final int MOVE_FRAME = 4;

    private final RectF mCropViewRect = new RectF();
    private final RectF mImageBounds = new RectF();
    private float mAspectRatio = -1;
    private int mFreestyleCropMode;
    private int mDimmedColor = 0x8c000000;
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private int mCropGridRowCount = 2;
    private int mCropGridColumnCount = 2;
    private final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mCropRectMinSize;
    private final float mTouchPointThreshold;
    private int mCurrentTouchCorner = -1;
    private float mPreviousTouchX;
    private float mPreviousTouchY;

    public OverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mCropRectMinSize = (int) (64 * density);
        mTouchPointThreshold = 30 * density;
        mCropFramePaint.setStyle(Paint.Style.STROKE);
        mCropFramePaint.setColor(Color.WHITE);
        mCropFramePaint.setStrokeWidth(2 * density);
        mCropGridPaint.setColor(Color.WHITE);
        mCropGridPaint.setStrokeWidth(density);
    }

    public void setFreestyleCropMode(int mode) {
        mFreestyleCropMode = mode;
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        mShowCropFrame = showCropFrame;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
        invalidate();
    }

    public void setCropGridRowCount(int rowCount) {
        mCropGridRowCount = rowCount;
        invalidate();
    }

    public void setCropGridColumnCount(int columnCount) {
        mCropGridColumnCount = columnCount;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mCropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    public int getCropRectMinSize() {
        return mCropRectMinSize;
    }

    /**
     * The frame's corners in view coordinates as x,y pairs: left-top, right-top, right-bottom,
     * left-bottom. Throws while no frame has been laid out.
     */
    public float[] getCropGridCorners() {
        if (mCropViewRect.isEmpty()) {
            throw new IllegalStateException("crop frame not laid out yet");
        }
        RectF r = mCropViewRect;
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    RectF getCropViewRect() {
        return mCropViewRect;
    }

    /**
     * Called when the image is laid out again; a new image area or aspect ratio starts a new frame,
     * the largest one of that ratio centred on the image (the whole image for ratio 0).
     */
    void setImageBounds(RectF bounds, float aspectRatio) {
        if (bounds.equals(mImageBounds) && aspectRatio == mAspectRatio && !mCropViewRect.isEmpty()) {
            return;
        }
        mImageBounds.set(bounds);
        mAspectRatio = aspectRatio;
        float width = bounds.width();
        float height = bounds.height();
        // The frame is fitted inside the laid-out image rectangle, while uCrop sizes the frame
        // from the view's own padded area and then moves the image to cover it.
        if (aspectRatio > 0) {
            if (width / height > aspectRatio) {
                width = height * aspectRatio;
            } else {
                height = width / aspectRatio;
            }
        }
        mCropViewRect.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                bounds.centerX() + width / 2, bounds.centerY() + height / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only mode 1 lets the frame be dragged, unlike uCrop, whose pass-through mode 2 also
        // allows it; here mode 2 gets no touch handling at all.
        if (mFreestyleCropMode != FREESTYLE_CROP_MODE_ENABLE || mCropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mCurrentTouchCorner = getCurrentTouchIndex(x, y);
                mPreviousTouchX = x;
                mPreviousTouchY = y;
                return mCurrentTouchCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentTouchCorner == -1) {
                    return false;
                }
                updateCropViewRect(x, y);
                mPreviousTouchX = x;
                mPreviousTouchY = y;
                invalidate();
                return true;
            // The drag ends without telling anyone, while uCrop reports the new frame to a
            // callback at this point so the image can follow it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentTouchCorner = -1;
                return true;
            default:
                return false;
        }
    }

    /**
     * Index of the nearest corner (0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom) within
     * the touch threshold, MOVE_FRAME inside the frame, else -1.
     */
    private int getCurrentTouchIndex(float x, float y) {
        float[] corners = getCropGridCorners();
        int closest = -1;
        double closestDistance = mTouchPointThreshold;
        for (int i = 0; i < 4; i++) {
            double distance = Math.hypot(x - corners[i * 2], y - corners[i * 2 + 1]);
            if (distance <= closestDistance) {
                closestDistance = distance;
                closest = i;
            }
        }
        if (closest == -1 && mCropViewRect.contains(x, y)) {
            return MOVE_FRAME;
        }
        return closest;
    }

    private void updateCropViewRect(float x, float y) {
        RectF r = mCropViewRect;
        RectF b = mImageBounds;
        x = Math.max(b.left, Math.min(b.right, x));
        y = Math.max(b.top, Math.min(b.bottom, y));
        switch (mCurrentTouchCorner) {
            case 0:
                r.left = Math.min(x, r.right - mCropRectMinSize);
                r.top = Math.min(y, r.bottom - mCropRectMinSize);
                break;
            case 1:
                r.right = Math.max(x, r.left + mCropRectMinSize);
                r.top = Math.min(y, r.bottom - mCropRectMinSize);
                break;
            case 2:
                r.right = Math.max(x, r.left + mCropRectMinSize);
                r.bottom = Math.max(y, r.top + mCropRectMinSize);
                break;
            case 3:
                r.left = Math.min(x, r.right - mCropRectMinSize);
                r.bottom = Math.max(y, r.top + mCropRectMinSize);
                break;
            case MOVE_FRAME:
                float dx = Math.max(b.left - r.left, Math.min(b.right - r.right, x - mPreviousTouchX));
                float dy = Math.max(b.top - r.top, Math.min(b.bottom - r.bottom, y - mPreviousTouchY));
                r.offset(dx, dy);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropViewRect.isEmpty()) {
            return;
        }
        Path hole = new Path();
        if (mCircleDimmedLayer) {
            hole.addOval(mCropViewRect, Path.Direction.CW);
        } else {
            hole.addRect(mCropViewRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(hole);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            for (int i = 1; i < mCropGridRowCount; i++) {
                float gy = mCropViewRect.top + mCropViewRect.height() * i / mCropGridRowCount;
                canvas.drawLine(mCropViewRect.left, gy, mCropViewRect.right, gy, mCropGridPaint);
            }
            for (int i = 1; i < mCropGridColumnCount; i++) {
                float gx = mCropViewRect.left + mCropViewRect.width() * i / mCropGridColumnCount;
                canvas.drawLine(gx, mCropViewRect.top, gx, mCropViewRect.bottom, mCropGridPaint);
            }
        }
        // No corner handles are drawn, unlike uCrop, which adds them while freestyle cropping is
        // on.
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mCropFramePaint);
        }
    }
}
