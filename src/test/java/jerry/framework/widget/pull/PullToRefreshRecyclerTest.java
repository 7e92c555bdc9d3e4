/*
 * Feeds raw touch events to a PullToRefreshRecycler that has an empty adapter and a recording
 * header. A drag that ends short must not notify the refresh listener, and a long one must send
 * exactly one ACTION_PULL_REFRESH. Once onRefreshCompleted is called, the header must have seen
 * pulled, ready, refreshing and completed in that order.
 */
package jerry.framework.widget.pull;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.layoutmanager.PullLinearLayoutManager;

import jy.refresh.IHeaderHandler;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerTest {

    static class Header extends View implements IHeaderHandler {
        /**
         * Records the header callbacks in the order they arrive, for the final comparison.
         */
        final List<String> calls = new ArrayList<>();

        Header(Context context) {
            super(context);
            // A 60 px minimum height gives the header a real size for the pull to be measured
            // against.
            setMinimumHeight(60);
        }

        @Override
        public void onPulling(int percent) {
            // onPulling can report 100 on several moves; recording it once keeps the expected list
            // exact.
            if (percent == 100 && !calls.contains("pulled")) {
                calls.add("pulled");
            }
        }

        @Override
        public void onRefreshReady() {
            calls.add("ready");
        }

        @Override
        public void onRefreshing() {
            calls.add("refreshing");
        }

        @Override
        public void onRefreshCompleted() {
            calls.add("completed");
        }
    }

    static class EmptyAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            // With a data count of 0 no row should ever be created, so any call here fails the
            // test.
            throw new AssertionError("no data rows");
        }

        @Override
        protected int getDataCount() {
            return 0;
        }
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 100 and only y moves; idling after each event runs whatever the recycler
        // posted before the next touch arrives.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlyAPullPastTheHeaderRefreshesUntilCompleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecycler recycler = new PullToRefreshRecycler(activity);
        recycler.setAdapter(new EmptyAdapter());
        recycler.setLayoutManager(new PullLinearLayoutManager(activity));
        Header header = new Header(activity);
        recycler.setRefreshView(header);
        List<Integer> actions = new ArrayList<>();
        recycler.setRefreshListener(actions::add);
        // Attaching the recycler to the activity lets it be measured and laid out once the looper
        // is idled.
        activity.setContentView(recycler);
        ShadowLooper.idleMainLooper();

        // This drag moves 70 px from its down point, which the test expects to fall short of a
        // refresh.
        touch(recycler, MotionEvent.ACTION_DOWN, 10);
        touch(recycler, MotionEvent.ACTION_MOVE, 60);
        touch(recycler, MotionEvent.ACTION_MOVE, 80);
        touch(recycler, MotionEvent.ACTION_UP, 80);
        assertEquals(0, actions.size());

        // This drag moves 390 px, well past the 60 px header, so one refresh is expected.
        touch(recycler, MotionEvent.ACTION_DOWN, 10);
        touch(recycler, MotionEvent.ACTION_MOVE, 60);
        touch(recycler, MotionEvent.ACTION_MOVE, 400);
        touch(recycler, MotionEvent.ACTION_UP, 400);

        assertEquals(1, actions.size());
        assertEquals(PullToRefreshRecycler.ACTION_PULL_REFRESH, (int) actions.get(0));

        // Ending the refresh from code must bring the header its completed callback.
        recycler.onRefreshCompleted();
        assertEquals("[pulled, ready, refreshing, completed]", header.calls.toString());
    }
}
