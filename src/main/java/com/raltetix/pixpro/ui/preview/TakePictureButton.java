/*
 * Draws a round shutter-style button as two filled concentric circles, and on each click plays a
 * short shrink-then-grow pulse of the inner circle while notifying a registered handler. The click
 * listener drives everything: it starts an AnimatorSet whose two animators write the shared level
 * field and invalidate, and onDraw reads level to size the inner circle. The loading flag is set
 * on click and cleared when the set ends, so clicks during the pulse do nothing.
 */
package com.raltetix.pixpro.ui.preview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DensityUtil;
import com.raltetix.pixpro.utils.listener.AnimatorListener;

public class TakePictureButton extends View {
    private Paint mPaint;

    private int mInsideColor;
    private int mOutsideColor;

    /**
     * True from a click until the 400 ms pulse finishes; while it is true, further clicks return
     * at once, so neither a second animation nor a second handler call can start.
     */
    private boolean loading = false;

    private static final float default_outsideSpace = 6f;
    private static final float default_animatorSpace = 2f;
    private float animatorSpace;
    private float outsideSpace;
    /**
     * Animation progress from 0 to 1; it scales how far the inner circle shrinks beyond
     * outsideSpace.
     */
    private float level = 0;
    private TakePictureHandler takePictureHandler;

    public TakePictureButton(Context context) {
        this(context, null);
    }

    public TakePictureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePictureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        mInsideColor = CommonUtils.getColor(R.color.live_view_take_picture_button_inside_color);
        mOutsideColor = CommonUtils.getColor(R.color.live_view_take_picture_button_outside_color);
        outsideSpace = DensityUtil.dip2px(context, default_outsideSpace);
        animatorSpace = DensityUtil.dip2px(context, default_animatorSpace);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loading) {
                    return;
                }
                loading = true;
                ValueAnimator vaSmall = ValueAnimator.ofFloat(0f, 1f);
                vaSmall.setDuration(200);
                vaSmall.setInterpolator(new LinearInterpolator());
                vaSmall.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        level = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                ValueAnimator vaBig = ValueAnimator.ofFloat(1f, 0f);
                vaBig.setDuration(200);
                vaBig.setInterpolator(new LinearInterpolator());
                vaBig.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        level = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                // Playing in sequence gives 200 ms of level rising from 0 to 1, then 200 ms
                // falling from 1 to 0, so the inner circle ends back at its resting size.
                animatorSet.playSequentially(vaSmall, vaBig);
                animatorSet.addListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        loading = false;
                    }
                });
                animatorSet.start();

                // The handler runs right after the animation starts, not after it ends, so the
                // picture request is not delayed by the pulse.
                if (takePictureHandler != null) {
                    takePictureHandler.handle();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // The radius is half the width, so the outer circle spans the view horizontally. The inner
        // radius is radius - outsideSpace - animatorSpace * level, so at level 0.5 it is radius
        // minus outsideSpace minus half of animatorSpace, all in pixels.
        float radius = centerX;

        mPaint.setColor(mOutsideColor);
        canvas.drawCircle(centerX, centerY, radius, mPaint);
        mPaint.setColor(mInsideColor);
        canvas.drawCircle(centerX, centerY, radius - outsideSpace - animatorSpace * level, mPaint);
    }

    public void setTakePictureHandler(TakePictureHandler takePictureHandler) {
        this.takePictureHandler = takePictureHandler;
    }

    public interface TakePictureHandler {
        void handle();
    }
}
