/*
 * Exercises the library's list adapters without a screen: BaseRecyclerAdapter's replace and append
 * calls and the insert notices they send, EmptyRecyclerView.bind switching visibility between a
 * list and its empty view as items come and go, and BaseListAdapter's getView refilling a recycled
 * row. Both adapters show strings in the platform's one-line list row.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every item uses the same row layout and shows its string in text1.
     */
    private static class TextAdapter extends BaseRecyclerAdapter<String> {
        @Override
        public int getItemLayoutId(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            holder.setText(android.R.id.text1, getItem(position));
        }
    }

    /** Records the inserted ranges the adapter announces. */
    private static class Inserts extends RecyclerView.AdapterDataObserver {
        final List<String> ranges = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Kept as "start+count" text, for example "1+2", so a whole run compares as one list.
            ranges.add(positionStart + "+" + itemCount);
        }
    }

    @Test
    public void newDataReplacesAndAppendedDataFollows() {
        TextAdapter adapter = new TextAdapter();
        Inserts inserts = new Inserts();
        adapter.registerAdapterDataObserver(inserts);

        adapter.setNewData(Arrays.asList("a", "b"));
        adapter.setNewData(Arrays.asList("c"));
        adapter.appendData(Arrays.asList("d", "e"));

        assertEquals(Arrays.asList("c", "d", "e"), adapter.getData());
        // Only the append shows as an insert: after "c" the two new items start at position 1,
        // giving "1+2"; neither setNewData call adds a range here.
        assertEquals(Arrays.asList("1+2"), inserts.ranges);
    }

    @Test
    public void emptyViewShowsWhileTheListHasNoItems() {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        View empty = new View(app);
        TextAdapter adapter = new TextAdapter();
        rv.setAdapter(adapter);

        // Binding with an adapter of zero items shows the empty view and hides the list straight
        // away.
        EmptyRecyclerView.bind(rv, empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, rv.getVisibility());

        adapter.appendData(Arrays.asList("a"));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());

        // Null data counts as an empty list, so the empty view comes back.
        adapter.setNewData(null);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void listAdapterFillsAndReusesRows() {
        BaseListAdapter<String> adapter = new BaseListAdapter<String>() {
            @Override
            public int getItemLayoutId(int position) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void inflateItem(ListViewHolder holder, int position) {
                holder.setText(android.R.id.text1, getItem(position));
            }
        };
        adapter.setNewData(Arrays.asList("x", "y"));
        FrameLayout parent = new FrameLayout(app);

        View first = adapter.getView(0, null, parent);
        // The first row is passed back as the convertView; the test expects the same view,
        // refilled for position 1.
        View second = adapter.getView(1, first, parent);

        assertEquals(2, adapter.getCount());
        assertSame(first, second);
        assertEquals("y", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
    }
}
