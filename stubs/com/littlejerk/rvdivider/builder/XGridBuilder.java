// Stand-in for RVDivider's com.littlejerk.rvdivider.builder.XGridBuilder (library not served): an ItemDecoration
// for a GridLayoutManager with a gap between columns (VLine, in dp) and between rows (HLine, in dp), optionally also
// on the left/right edges (includeEdge) and the top/bottom edges (verticalIncludeEdge); columns stay equal width.
package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XGridBuilder {

    private final Context context;
    private float vLineSpacing, hLineSpacing;
    private boolean includeEdge, verticalIncludeEdge;

    public XGridBuilder(Context context) {
        this.context = context;
    }

    public XGridBuilder setVLineSpacing(float spacingDp) {
        this.vLineSpacing = spacingDp;
        return this;
    }

    public XGridBuilder setHLineSpacing(float spacingDp) {
        this.hLineSpacing = spacingDp;
        return this;
    }

    public XGridBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public XGridBuilder setVerticalIncludeEdge(boolean verticalIncludeEdge) {
        this.verticalIncludeEdge = verticalIncludeEdge;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        float density = context.getResources().getDisplayMetrics().density;
        final int vGap = Math.round(vLineSpacing * density);
        final int hGap = Math.round(hLineSpacing * density);
        // This decoration only sets item offsets and draws nothing in the gaps, unlike the
        // library's grid divider, which paints lines there.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) return;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                int column = position % spans;
                int row = position / spans;
                int lastRow = (count - 1) / spans;
                if (includeEdge) {
                    outRect.left = vGap - column * vGap / spans;
                    outRect.right = (column + 1) * vGap / spans;
                } else {
                    outRect.left = column * vGap / spans;
                    outRect.right = vGap - (column + 1) * vGap / spans;
                }
                outRect.top = row == 0 ? (verticalIncludeEdge ? hGap : 0) : hGap;
                outRect.bottom = row == lastRow && verticalIncludeEdge ? hGap : 0;
            }
        };
    }
}
