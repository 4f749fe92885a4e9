// Stand-in for RVDivider's com.littlejerk.rvdivider.builder.XLinearBuilder (library not served): an ItemDecoration
// that leaves a gap (in dp) between neighbouring items of a LinearLayoutManager list, along its orientation.
package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XLinearBuilder {

    private final Context context;
    private float spacing;

    public XLinearBuilder(Context context) {
        this.context = context;
    }

    public XLinearBuilder setSpacing(float spacingDp) {
        this.spacing = spacingDp;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int gap = Math.round(spacing * context.getResources().getDisplayMetrics().density);
        // Only the offset is set and nothing is drawn in the gap, unlike the library's divider,
        // which paints a line.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position <= 0) return;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                boolean horizontal = lm instanceof LinearLayoutManager
                        && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
                if (horizontal) outRect.left = gap;
                else outRect.top = gap;
            }
        };
    }
}
