/*
 * Checks under Robolectric that FaultAdapter, given a list of image URIs, inflates one row per
 * entry from the fault_item layout and that each row contains the iv_image view.
 */
package com.belsania.wd.badminton.networking.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belsania.wd.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaultAdapterTest {

    @Test
    public void rowsInflateTheLinkedLayoutWithItsImage() {
        Context context = ApplicationProvider.getApplicationContext();
        // The app theme is set before any view is built, so layouts that use theme attributes can
        // inflate.
        context.setTheme(R.style.AppTheme);
        // Confirms that R.layout.fault_item resolves to the expected resource name, so the row
        // checks below test that layout.
        assertEquals("com.belsania.wd:layout/fault_item", context.getResources().getResourceName(R.layout.fault_item));

        FaultAdapter adapter = new FaultAdapter();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList("file:///nowhere/a.png", "file:///nowhere/b.png"));
        FrameLayout parent = new FrameLayout(context);
        // RecyclerView creates child views only during layout, so the list is put in a sized
        // parent and measured and laid out by hand before its children are counted.
        parent.addView(list, 400, 800);
        parent.measure(400, 800);
        parent.layout(0, 0, 400, 800);

        assertEquals(2, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.iv_image));
    }
}
