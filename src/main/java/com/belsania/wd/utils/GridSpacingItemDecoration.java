/*
 * Gives each grid cell offsets based on its adapter position. Its column sets its share of the
 * horizontal gap, and every row after the first gets the vertical gap on top.
 */
package com.belsania.wd.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows, both
 * given in dp. The outer edges get none.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(Context context, int spanCount, float horizontalSpacingDp, float verticalSpacingDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // which becomes 8.
        this.horizontalSpacing = (int) (horizontalSpacingDp * density + 0.5f);
        this.verticalSpacing = (int) (verticalSpacingDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // A column's left offset plus the previous column's right offset add up to the full gap.
        // With 3 columns and a 30 px gap, column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
