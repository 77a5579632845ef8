/*
 * Lays out children inside the largest square that fits the view after padding, centred in the
 * leftover space. Each child's SquareLayoutParams holds an anchorRect giving its edges as
 * fractions of that square. onMeasure and onLayout both compute the square and run layoutChild, so
 * measured and placed sizes agree. onMeasure also makes the view square when one dimension is not
 * EXACTLY. computeSquare records lastWidth, which ScaledLayoutParams reads to stretch a child's
 * right edge.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SquareLayout extends ViewGroup {
    public Rect lastBounds;
    public int lastWidth;

    /**
     * Copies the rect so later edits to the caller's RectF don't move the child; null clears the
     * anchor. The view must already hold SquareLayoutParams or the cast fails, and requestLayout
     * makes the change take effect.
     */
    public static void setLayoutRect(View view, RectF anchorRect) {
        RectF rectF = anchorRect;
        SquareLayoutParams layoutParams = (SquareLayoutParams)view.getLayoutParams();
        if (rectF != null) {
            rectF = new RectF(anchorRect);
        }
        layoutParams.anchorRect = rectF;
        view.requestLayout();

    }

    // Places a child by its fractional anchor rect inside the container rect
    public static Rect layoutChild(View view, Rect outRect, Rect containerRect) {
        int width;
        SquareLayoutParams layoutParams = (SquareLayoutParams)view.getLayoutParams();
        if (layoutParams.anchorRect != null) {
            width = containerRect.width();
            int height = containerRect.height();
            // Left, top and bottom scale anchor fractions by the container size; the right edge
            // comes from computeX so subclasses can change it. Example: container left 50, width
            // 400, anchor left 0.25 gives 50 + 100 = 150.
            outRect.set(containerRect.left + (int)((float)width * layoutParams.anchorRect.left),
                    containerRect.top + (int)(layoutParams.anchorRect.top * (float)height),
                    layoutParams.computeX(containerRect, width),
                    containerRect.top + (int)(layoutParams.anchorRect.bottom * (float)height));
        } else {
            // A child without an anchor gets an empty rect at the origin, so it is measured and
            // laid out at 0 by 0.
            outRect.set(0, 0, 0, 0);
        }
        
        return outRect;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // ViewGroup passes any other params through generateLayoutParams(LayoutParams) when a
        // child is added, so every child ends up with SquareLayoutParams.
        return layoutParams instanceof SquareLayoutParams;
    }

    // Largest square centered in the given size
    public final Rect computeSquare(int width, int height) {
        Rect tempRect = new Rect();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        // lastWidth is the full width including padding, not the square's side.
        this.lastWidth = width;
        // Example: width 600, height 400, no padding gives size 400, left (600-400)/2 = 100, top
        // 0, so the square spans 100,0 to 500,400.
        int size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom);
        tempRect.left = paddingLeft + (width - paddingLeft - paddingRight - size)/2;
        tempRect.top = paddingTop + (height - paddingTop - paddingBottom - size)/2;
        tempRect.right = tempRect.left + size;
        tempRect.bottom = tempRect.top + size;
        return tempRect;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(final AttributeSet set) {
        return new SquareLayoutParams(this.getContext(), set);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Sizes are taken from right-left and bottom-top, so the square is in the view's own
        // coordinates, as child.layout expects.
        final Rect computeSquare = this.computeSquare(right - left, bottom - top);
        final Rect tempRect = new Rect();
        for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            // Gone children are neither measured nor placed.
            if (child.getVisibility() != View.GONE) {
                layoutChild(child, tempRect, computeSquare);
                child.layout(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure supplies the default size from the specs and the suggested minimums
        // before squaring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        // If the height isn't exact it follows the width; otherwise, if the width isn't exact, it
        // follows the height. This keeps the view square.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            measuredHeight = ViewGroup.resolveSize(Math.max(measuredWidth, this.getSuggestedMinimumHeight()), heightMeasureSpec);
        }
        else if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            measuredWidth = ViewGroup.resolveSize(Math.max(measuredHeight, this.getSuggestedMinimumWidth()), widthMeasureSpec);
        }
        final Rect computeSquare = this.computeSquare(measuredWidth, measuredHeight);
        final Rect tempRect = new Rect();
        for (int childCount = this.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                layoutChild(child, tempRect, computeSquare);
                // Children are measured to exactly the rect they will be laid out in, so their own
                // width and height params play no part.
                child.measure(MeasureSpec.makeMeasureSpec(tempRect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(tempRect.height(), MeasureSpec.EXACTLY));
            }
        }

        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        final Rect computeSquare = this.computeSquare(width, height);
        // Keeps lastBounds equal to the current square; an unchanged square skips the copy.
        if (computeSquare.equals(this.lastBounds)) {
            return;
        }
        this.lastBounds.set(computeSquare);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        return new SquareLayoutParams(layoutParams);
    }

    public SquareLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.lastBounds = new Rect();
        this.lastWidth = 0;
    }

    /**
     * As an inner class it is bound to a SquareLayout whose lastWidth it reads, and it is built
     * through the no-argument SquareLayoutParams constructor.
     */
    public class ScaledLayoutParams extends SquareLayoutParams {

        @Override
        public int computeX(Rect rect, int n) {
            // When lastWidth is known, the right edge scales against the square's width plus
            // half the leftover width. Example: lastWidth 500, n 300, left 100, right 0.5 gives
            // 100 + 0.5*(300+100) = 300.
            if (SquareLayout.this.lastWidth != 0) {
                int left = rect.left;
                int padding = (SquareLayout.this.lastWidth - n) / 2;
                return left + (int)(this.anchorRect.right * (float)(n + padding));
            }
            return rect.left + (int)(this.anchorRect.right * (float)n);
        }
    }

    public static class SquareLayoutParams extends ViewGroup.LayoutParams
    {
        /**
         * Edges as fractions of the square's width and height; null gives the child an empty rect.
         */
        public RectF anchorRect;

        public SquareLayoutParams() {
            // Zero width and height are harmless here because onMeasure sizes children from
            // anchorRect.
            super(0, 0);
        }

        public SquareLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public SquareLayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }

        /**
         * n is the container width from layoutChild, so the right edge is the container's left
         * plus that fraction of it.
         */
        public int computeX(Rect rect, int n) {
            return rect.left + (int)(this.anchorRect.right * (float)n);
        }
    }
}
