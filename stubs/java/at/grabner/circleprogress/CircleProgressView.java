// Stand-in for CircleProgressView's at.grabner.circleprogress.CircleProgressView (not served): a
// ring whose arc, drawn clockwise from startAngle (degrees, 0 at three o'clock), covers value out
// of 100, with the value as a whole percentage in the middle.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private static final float MAX_VALUE = 100f;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStartAngle;
    private float mValue;
    private ValueAnimator mAnimator;

    /**
     * Styling is fixed here: the attrs reach only View, so the XML attributes the library's view
     * reads for colours, widths and text have no effect.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(4 * density);
        mRimPaint.setColor(0xFFDDDDDD);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(4 * density);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(0xFF2E7D32);
        mTextPaint.setColor(0xFF212121);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    /** Animates the arc from the current value to value over duration milliseconds. */
    public void setValueAnimated(float value, long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mValue, value);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(animation -> {
            mValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mRimPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(mOval, mRimPaint);
        // The maximum is fixed at 100 in this stub, while the library's view lets callers change
        // it with setMaxValue.
        canvas.drawArc(mOval, mStartAngle, 360f * mValue / MAX_VALUE, false, mBarPaint);
        mTextPaint.setTextSize(size / 4f);
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(Math.round(mValue) + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
