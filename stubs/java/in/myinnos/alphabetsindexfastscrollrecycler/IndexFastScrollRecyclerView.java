// Stand-in for AlphabetIndex Fast Scroll RecyclerView's
// in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (not served): a
// RecyclerView that draws its adapter's SectionIndexer sections down a rounded bar on the right;
// touching a section scrolls the list to that section's position.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads the adapter's sections anew on each draw, draws the bar from them, and scrolls to a
 * section on touches that begin on the bar. Its look comes only from the setters, which start from
 * fixed defaults. The constructor hands the layout's attributes to RecyclerView alone, so
 * index-bar attributes set in XML do nothing in this stub, unlike the library, which reads them
 * from the layout.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private final float mDensity;
    private float mCornerRadius;
    private int mBarColor = Color.BLACK;
    private float mBarAlpha = 0.6f;
    private int mTextColor = Color.WHITE;
    private int mHighlightTextColor = Color.WHITE;
    private boolean mBarVisible = true;
    private boolean mHighlightVisible;
    private Object[] mSections;
    private int mCurrentSection = -1;
    private boolean mDragging;

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mCornerRadius = 5 * mDensity;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setIndexTextSize(12);
        setWillNotDraw(false);
    }

    public void setIndexTextSize(int sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setIndexBarColor(String color) {
        mBarColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarCornerRadius(int dp) {
        mCornerRadius = dp * mDensity;
        invalidate();
    }

    public void setIndexBarTransparentValue(float alpha) {
        mBarAlpha = alpha;
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        mTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        mBarVisible = visible;
        invalidate();
    }

    public void setIndexbarHighLightTextColor(String color) {
        mHighlightTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        mHighlightVisible = visible;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        mSections = getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
        if (!mBarVisible || mSections == null || mSections.length == 0) {
            mBar.setEmpty();
            return;
        }
        float padding = mTextPaint.getTextSize() / 2;
        float textWidth = 0;
        for (Object section : mSections) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(String.valueOf(section)));
        }
        float margin = 5 * mDensity;
        mBar.set(getWidth() - margin - textWidth - 2 * padding, margin, getWidth() - margin, getHeight() - margin);
        mBarPaint.setColor(mBarColor);
        mBarPaint.setAlpha((int) (mBarAlpha * 255));
        canvas.drawRoundRect(mBar, mCornerRadius, mCornerRadius, mBarPaint);
        float sectionHeight = mBar.height() / mSections.length;
        float centring = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = 0; i < mSections.length; i++) {
            mTextPaint.setColor(mHighlightVisible && i == mCurrentSection ? mHighlightTextColor : mTextColor);
            canvas.drawText(String.valueOf(mSections[i]), mBar.centerX(),
                    mBar.top + sectionHeight * (i + 0.5f) - centring, mTextPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onBar(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mDragging && !onBar(e)) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            mCurrentSection = -1;
        } else {
            mDragging = true;
            scrollToSection(e.getY());
        }
        invalidate();
        return true;
    }

    private boolean onBar(MotionEvent e) {
        return e.getActionMasked() == MotionEvent.ACTION_DOWN && mBar.contains(e.getX(), e.getY());
    }

    private void scrollToSection(float y) {
        int count = mSections.length;
        mCurrentSection = Math.max(0, Math.min(count - 1, (int) ((y - mBar.top) / mBar.height() * count)));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(mCurrentSection);
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
