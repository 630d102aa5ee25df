// Stand-in for the PatternLock library (not served by any registry here): only the members this app calls.
package me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots. A finger drawn across it collects the dots it passes into a pattern, which
 * the listener receives when the finger lifts.
 */
public class PatternView extends View {

    public static class Cell {
        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2)
                throw new IllegalArgumentException("row and column must be 0 to 2");
            return new Cell(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Cell))
                return false;
            Cell cell = (Cell) o;
            return row == cell.row && column == cell.column;
        }

        @Override
        public int hashCode() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final ArrayList<Cell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode = false;
    private boolean inProgress = false;
    private float lastX, lastY;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public boolean isInStealthMode() {
        return inStealthMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public List<Cell> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        inProgress = false;
        displayMode = DisplayMode.Correct;
        invalidate();
        if (listener != null)
            listener.onPatternCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            height = width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            width = height;
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /**
     * The dot under (x, y), if the point is within 40% of a cell from its centre.
     */
    private Cell cellAt(float x, float y) {
        float cw = cellWidth(), ch = cellHeight();
        if (cw <= 0 || ch <= 0)
            return null;
        int column = (int) ((x - getPaddingLeft()) / cw);
        int row = (int) ((y - getPaddingTop()) / ch);
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return null;
        float dx = x - centerX(column), dy = y - centerY(row);
        float radius = Math.min(cw, ch) * 0.4f;
        if (dx * dx + dy * dy > radius * radius)
            return null;
        return Cell.of(row, column);
    }

    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell == null || pattern.contains(cell))
            return;
        // A dot passed over on a straight line between two chosen dots is taken too.
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow(), dColumn = cell.getColumn() - last.getColumn();
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                if ((dRow % 2 == 0) && (dColumn % 2 == 0) && !pattern.contains(middle)) {
                    pattern.add(middle);
                    if (listener != null)
                        listener.onPatternCellAdded(getPattern());
                }
            }
        }
        pattern.add(cell);
        if (listener != null)
            listener.onPatternCellAdded(getPattern());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                displayMode = DisplayMode.Correct;
                // Any touch starts a pattern and calls onPatternStart here; the library starts one
                // only when the touch lands on a dot, and otherwise reports onPatternCleared.
                inProgress = true;
                if (listener != null)
                    listener.onPatternStart();
                lastX = event.getX();
                lastY = event.getY();
                addCellAt(lastX, lastY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress)
                    return true;
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                lastX = event.getX();
                lastY = event.getY();
                addCellAt(lastX, lastY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!inProgress)
                    return true;
                inProgress = false;
                addCellAt(event.getX(), event.getY());
                invalidate();
                if (listener != null) {
                    if (pattern.isEmpty())
                        listener.onPatternCleared();
                    else
                        listener.onPatternDetected(getPattern());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    clearPattern();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Animate mode is drawn exactly like Correct here, while the library replays the pattern
        // step by step in that mode.
        int pathColor = displayMode == DisplayMode.Wrong ? Color.parseColor("#F44336") : Color.WHITE;
        boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
        float radius = Math.min(cellWidth(), cellHeight()) * 0.1f;
        linePaint.setColor(pathColor);
        linePaint.setAlpha(160);
        linePaint.setStrokeWidth(radius);
        if (showPath && !pattern.isEmpty()) {
            for (int i = 1; i < pattern.size(); i++) {
                Cell a = pattern.get(i - 1), b = pattern.get(i);
                canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), linePaint);
            }
            if (inProgress) {
                Cell last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), lastX, lastY, linePaint);
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean chosen = showPath && pattern.contains(Cell.of(row, column));
                dotPaint.setColor(chosen ? pathColor : Color.parseColor("#B0FFFFFF"));
                canvas.drawCircle(centerX(column), centerY(row), chosen ? radius * 1.6f : radius, dotPaint);
            }
        }
    }
}
