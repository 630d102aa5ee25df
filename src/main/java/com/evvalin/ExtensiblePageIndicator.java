/*
 * A custom View that draws one dot per page of a ViewPager's adapter, with a white rounded bar
 * over the current dot. initViewPager must be called to attach it; until then, or while the pager
 * has no adapter, the count is zero and nothing is drawn. The pager's scroll callbacks store the
 * current page and the drag fraction, and onDraw turns them into the bar's edges.
 */
package com.evvalin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a ViewPager. The dot of the current page is stretched into a bar, and
 * while a page is dragged the bar moves over to the next dot.
 */
public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * Both are in pixels, set from 4dp and 12dp in the constructor.
     */
    private float dotRadius;
    private float dotSpacing;
    /**
     * currentPage is the left of the two visible pages, and pageOffset is its 0..1 drag fraction
     * toward the next page.
     */
    private int currentPage;
    private float pageOffset;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 12 * density;
        dotPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0;
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width covers a diameter plus a spacing per page, plus one more diameter. For example, 3
        // pages at density 1 give 3*(8+12)+8 = 68 px before padding.
        int width = (int) (pageCount() * (2 * dotRadius + dotSpacing) + 2 * dotRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's EXACTLY or AT_MOST spec override or cap the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = 2 * dotRadius + dotSpacing;
        // total is the exact span of the dots. For example, 3 pages at density 1 give 3*8 + 2*12 =
        // 48 px, and left centres that span in the view.
        float total = count * 2 * dotRadius + (count - 1) * dotSpacing;
        float left = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + dotRadius + i * step, cy, dotRadius, dotPaint);
        }
        // The bar spans the current dot and grows toward the next one while dragging: first its
        // right end stretches, then its left end follows.
        float start = left + currentPage * step;
        // As pageOffset goes from 0 to 0.5, stretch grows from 0 to one step while follow stays 0.
        // From 0.5 to 1, stretch stays at one step and follow grows. For example, an offset of
        // 0.75 gives stretch = step and follow = step/2.
        float stretch = step * Math.min(1f, pageOffset * 2f);
        float follow = step * Math.max(0f, pageOffset * 2f - 1f);
        // At rest the bar runs from start-r to start+3r: four radii wide and centred on the dot at
        // start+r. At offset 1 both ends have moved one step, which centres the bar on the next
        // dot.
        bar.set(start + follow - dotRadius, cy - dotRadius, start + 2 * dotRadius + stretch + dotRadius, cy + dotRadius);
        canvas.drawRoundRect(bar, dotRadius, dotRadius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        // ViewPager reports the left of the two visible pages here. Dragging back from page 2
        // toward page 1 therefore gives position 1 with a shrinking offset, and the same formulas
        // work in both directions.
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection matching the pager's current item resets the offset; later
        // onPageScrolled calls overwrite it while the pager settles.
        if (viewPager != null && viewPager.getCurrentItem() == position) {
            currentPage = position;
            pageOffset = 0;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
