/*
 * Checks the grid component under Robolectric by building the host form before each test,
 * collecting every raised event as its name plus bracketed arguments, and reading the resulting
 * views after running the main looper. Helpers find a cell's child views by resource name, feed
 * touches into the pull-to-refresh layout and advance the looper clock, so most tests act through
 * the component's methods and then assert on the laid-out cells, their images or the event list.
 * Column and spacing settings outlast a single grid, so the test that changes them restores them.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The component as the host creates it on its form, checked through the cells after layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class adu5f71u89c6u5217u8868ImplTest {

    private mainActivity form;
    private adu5f71u89c6u5217u8868Impl grid;
    private NoScrollListView gridView;
    /**
     * Each entry is an event name followed by its arguments in Arrays.toString form, such as
     * 表项被单击[1].
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void createOnForm() {
        form = Robolectric.buildActivity(mainActivity.class).setup().get();
        grid = new adu5f71u89c6u5217u8868Impl(form);
        gridView = form.findViewById(id("ad_movie_gridview"));
        EventDispatcher.registerEventHandler(grid, (component, name, args) -> events.add(name + Arrays.toString(args)));
    }

    static int id(String name) {
        return R.取资源索引(name, "id");
    }

    static void layOut() {
        // Runs all queued main-looper work, including the layout passes that rebuild cells after a
        // data change; cells read before it may not reflect the latest calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View cell(int position) {
        layOut();
        // Children are indexed from the first visible position, so with position 3 first on
        // screen, position 5 is child 2; a position off screen gives null.
        return gridView.getChildAt(position - gridView.getFirstVisiblePosition());
    }

    private TextView label(int position, String name) {
        return cell(position).findViewById(id(name));
    }

    private void assertShows(int position, String name, String text) {
        TextView label = label(position, name);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(text, label.getText().toString());
    }

    private void assertHidden(int position, String name) {
        assertEquals(View.GONE, label(position, name).getVisibility());
    }

    /** Fills one row and the first cell of the next, and checks where they are laid out. */
    private void assertLaidOutWith(int columns, int horizontalSpacing, int verticalSpacing) {
        // Adds columns + 1 items: with 3 columns, items 0 to 2 fill the first row and item 3 opens
        // the second, so cell 1 gives the horizontal gap, cell 3 the vertical gap, and matching
        // left edges show the wrap.
        for (int i = 0; i <= columns; i++) {
            grid.添加项目("", "t" + i);
        }
        View first = cell(0);
        assertEquals(horizontalSpacing, cell(1).getLeft() - first.getRight());
        assertEquals(verticalSpacing, cell(columns).getTop() - first.getBottom());
        assertEquals(first.getLeft(), cell(columns).getLeft());
    }

    @Test
    public void startsOnTheFormWithColumnsAndSpacings() {
        // 3 columns and 25 spacing both ways are the settings a new grid starts with here.
        assertLaidOutWith(3, 25, 25);
        assertTrue(gridView.isShown());
    }

    @Test
    public void addedItemsShowTheirFields() {
        // An item added with only a title shows the title and hides the other labels.
        grid.添加项目("", "Only title");
        grid.添加项目2("", "12集", "9.1", "Title", "Subtitle", "mark");

        assertShows(0, "ad_movie_title", "Only title");
        assertHidden(0, "ad_movie_subtitle");
        assertHidden(0, "ad_movie_jishu");
        assertHidden(0, "ad_movie_fenshu");
        assertShows(1, "ad_movie_jishu", "12集");
        assertShows(1, "ad_movie_fenshu", "9.1");
        assertShows(1, "ad_movie_title", "Title");
        assertShows(1, "ad_movie_subtitle", "Subtitle");
        // The mark is checked by its text alone, not by visibility.
        assertEquals("mark", label(1, "ad_movie_hidden").getText().toString());
    }

    @Test
    public void insertsAtAnIndexAndAppendsAtTheCount() {
        grid.添加项目("", "b");
        // Index 0 inserts before b; index 2 then equals the count and appends.
        grid.插入项目(0, "", "", "", "a", "", "");
        grid.插入项目(2, "", "", "", "c", "", "");

        assertShows(0, "ad_movie_title", "a");
        assertShows(1, "ad_movie_title", "b");
        assertShows(2, "ad_movie_title", "c");
    }

    @Test
    public void removesByIndexAndClearsAll() {
        grid.添加项目("", "a");
        grid.添加项目("", "b");
        grid.添加项目("", "c");

        grid.删除项目(1);
        assertEquals(2, grid.取项目数());
        // Removing index 1 shifts c down into position 1.
        assertShows(1, "ad_movie_title", "c");

        grid.清空项目();
        // The cleared list only drops its children after a layout pass.
        layOut();
        assertEquals(0, grid.取项目数());
        assertEquals(0, gridView.getChildCount());
    }

    @Test
    public void changedFieldsShowInTheCell() throws Exception {
        grid.添加项目2("", "1集", "5.0", "old", "old sub", "old mark");
        // A 4x3 PNG in a temp file; its width of 4 tells the cover loaded from this path apart
        // from the other covers.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(png(4, 3));
        }
        grid.置项目标题(0, "new");
        grid.置项目副标题(0, "new sub");
        grid.置项目集数(0, "2集");
        grid.置项目分数(0, "8.5");
        grid.置项目标记(0, "new mark");
        grid.置项目图片(0, cover.getAbsolutePath());

        assertShows(0, "ad_movie_title", "new");
        assertShows(0, "ad_movie_subtitle", "new sub");
        assertShows(0, "ad_movie_jishu", "2集");
        assertShows(0, "ad_movie_fenshu", "8.5");
        assertEquals("new mark", label(0, "ad_movie_hidden").getText().toString());
        assertEquals(4, coverBitmap().getWidth());
    }

    static byte[] png(int width, int height) {
        // Encodes a blank bitmap of this size as PNG bytes; the tests check only its size.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private ImageView cover() {
        return cell(0).findViewById(id("ad_movie_cover"));
    }

    private Bitmap coverBitmap() {
        // Casts the cell's drawable, so a cover that is not a BitmapDrawable throws
        // ClassCastException and a cleared one NullPointerException.
        return ((BitmapDrawable) cover().getDrawable()).getBitmap();
    }

    /**
     * Lets Picasso's threads work and its 200 ms batch reach the main thread, for at most 10 s,
     * while the cell shows the grey loading placeholder.
     */
    private Bitmap coverAfterLoading() throws InterruptedException {
        // The placeholder must show first, so a cover that loads synchronously fails here; after
        // the deadline the current bitmap is returned for the caller's assertion to judge.
        assertEquals(0xFF9E9E9E, coverBitmap().getPixel(0, 0));
        long end = System.currentTimeMillis() + 10_000;
        while (coverBitmap().getPixel(0, 0) == 0xFF9E9E9E && System.currentTimeMillis() < end) {
            // idle advances the looper clock so Picasso's batched delivery runs, and the real
            // sleep gives its download threads time.
            idle(200);
            Thread.sleep(20);
        }
        return coverBitmap();
    }

    @Test
    public void assetCoverShowsAndAnEmptyNameClearsIt() {
        // A bare name is read from the app's assets; a width of 6 and this first pixel identify
        // that asset.
        grid.添加项目("cover.png", "a");
        assertEquals(6, coverBitmap().getWidth());
        assertEquals(0xFF1976D2, coverBitmap().getPixel(0, 0));

        grid.置项目图片(0, "");
        // An empty name leaves the cover with no drawable at all, not a placeholder.
        assertNull(cover().getDrawable());
    }

    @Test
    public void httpCoverIsDownloadedAndAFailedOneShowsTheErrorImage() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // /missing.png answers 404, /slow.png sends a 7x2 PNG after 500 ms, and every
                    // other path sends it at once.
                    return request.getPath().equals("/missing.png")
                            ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setBody(new Buffer().write(png(7, 2))).setBodyDelay(
                                    request.getPath().equals("/slow.png") ? 500 : 0, TimeUnit.MILLISECONDS);
                }
            });
            grid.添加项目(server.url("/poster.png").toString(), "a");
            assertEquals(7, coverAfterLoading().getWidth());

            grid.置项目图片(0, server.url("/missing.png").toString());
            // The 404 makes the load fail, and the error image's first pixel replaces the grey
            // placeholder.
            assertEquals(0xFFD32F2F, coverAfterLoading().getPixel(0, 0));

            // A cell that turns to an asset cover while its web cover loads keeps the asset.
            grid.置项目图片(0, server.url("/slow.png").toString());
            // Lays the cell out so the slow download starts before the cover changes.
            cover();
            grid.置项目图片(0, "cover.png");
            // Ten rounds give 2 s of looper time and at least 1 s of real time, well past the 500
            // ms delay, so a late web result would have landed by now.
            for (int i = 0; i < 10; i++) {
                idle(200);
                Thread.sleep(100);
            }
            assertEquals(0xFF1976D2, coverBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void readsBackEachField() {
        grid.添加项目("", "first");
        // The path is stored as given; the file need not exist for it to read back.
        grid.添加项目2("/covers/a.png", "3集", "7.7", "T", "S", "H");

        assertEquals(2, grid.取项目数());
        assertEquals("first", grid.取项目标题(0));
        // Fields left out by 添加项目 read back as empty strings, not null.
        assertEquals("", grid.取项目副标题(0));
        assertEquals("/covers/a.png", grid.取项目图片(1));
        assertEquals("3集", grid.取项目集数(1));
        assertEquals("7.7", grid.取项目分数(1));
        assertEquals("T", grid.取项目标题(1));
        assertEquals("S", grid.取项目副标题(1));
        assertEquals("H", grid.取项目标记(1));
    }

    @Test
    public void gridLayoutCarriesOverToLaterGrids() {
        try {
            grid.置项目列数(2);
            grid.置项目横向间距(10);
            grid.置项目纵向间距(7);
            assertLaidOutWith(2, 10, 7);

            // A fresh form and grid made after the change lay out with the same 2 columns and
            // spacings of 10 and 7.
            createOnForm();
            assertLaidOutWith(2, 10, 7);
        } finally {
            // Restores 3, 25 and 25, which the other tests expect, even when an assertion above
            // fails.
            grid.置项目列数(3);
            grid.置项目横向间距(25);
            grid.置项目纵向间距(25);
        }
    }

    @Test
    public void cardLookAppliesAndSentinelsLeaveIt() {
        grid.添加项目("", "a");
        grid.置项目阴影大小(5);
        grid.置项目圆角大小(6);
        grid.置项目图片高度(200);
        CardView card = (CardView) cell(0);
        assertEquals(5f, card.getCardElevation(), 0f);
        assertEquals(6f, card.getRadius(), 0f);
        assertEquals(200, card.findViewById(id("ad_movie_pparent")).getHeight());

        // 8, 0 and 150 are values these setters ignore, so the card keeps 5, 6 and 200.
        grid.置项目阴影大小(8);
        grid.置项目圆角大小(0);
        grid.置项目图片高度(150);
        card = (CardView) cell(0);
        assertEquals(5f, card.getCardElevation(), 0f);
        assertEquals(6f, card.getRadius(), 0f);
        assertEquals(200, card.findViewById(id("ad_movie_pparent")).getHeight());
    }

    @Test
    public void labelsHideByFlagOrEmptyTextAndShowAgainOnRebind() {
        grid.添加项目2("", "1集", "9.0", "T", "", "");
        // An empty subtitle stays hidden while its flag is on; setting text shows it.
        assertHidden(0, "ad_movie_subtitle");
        grid.置项目副标题(0, "S");
        assertShows(0, "ad_movie_subtitle", "S");

        // The flags hide labels even when they have text.
        grid.置标题可视(false);
        grid.置副标题可视(false);
        grid.置集数可视(false);
        grid.置分数可视(false);
        for (String name : new String[] {"ad_movie_title", "ad_movie_subtitle", "ad_movie_jishu", "ad_movie_fenshu"}) {
            assertHidden(0, name);
        }

        // Turning the flags back on shows the labels again once the cell is bound anew, which the
        // layout pass in cell() brings about.
        grid.置标题可视(true);
        grid.置副标题可视(true);
        grid.置集数可视(true);
        grid.置分数可视(true);
        assertShows(0, "ad_movie_title", "T");
        assertShows(0, "ad_movie_subtitle", "S");
        assertShows(0, "ad_movie_jishu", "1集");
        assertShows(0, "ad_movie_fenshu", "9.0");
    }

    @Test
    public void gridSizeIsReadAfterLayout() {
        layOut();
        assertTrue(grid.取列表宽度() > 0);
        // The component reports the list view's own size as laid out.
        assertEquals(gridView.getWidth(), grid.取列表宽度());
        assertEquals(gridView.getHeight(), grid.取列表高度());
    }

    @Test
    public void autoHeightMeasuresTheWholeContent() {
        for (int i = 0; i < 12; i++) {
            grid.添加项目("", "t" + i);
        }
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        gridView.measure(width, height);
        // Without autoHeight the list takes the whole 500 px that AT_MOST allows.
        assertEquals(500, gridView.getMeasuredHeight());

        gridView.autoHeight = true;
        gridView.measure(width, height);
        View cell = cell(0);
        // 12 items in 3 columns make 4 rows with 3 gaps of the default 25 vertical spacing, so the
        // height is 4 cell heights plus 75.
        assertEquals(4 * cell.getHeight() + 3 * 25, gridView.getMeasuredHeight());
    }

    private SwipeRefreshLayout swipeLayout() {
        return form.findViewById(id("ad_movie_swipeLayout"));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Touches go to the pull-to-refresh layout, which passes them on to the list inside; each
        // event is one pointer at x, y with no modifier keys.
        swipeLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A slow vertical drag by a finger that stops before it lifts, so nothing is flung. */
    private void drag(float fromY, float toY) {
        layOut();
        touch(MotionEvent.ACTION_DOWN, 50, fromY);
        // Ten moves 20 ms apart, then a 300 ms rest and a move at the same spot, so the speed at
        // lift-off is near zero.
        for (int step = 1; step <= 10; step++) {
            idle(20);
            touch(MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * step / 10);
        }
        idle(300);
        touch(MotionEvent.ACTION_MOVE, 50, toY);
        touch(MotionEvent.ACTION_UP, 50, toY);
    }

    @Test
    public void tapAndLongPressOnACellReachTheHost() {
        for (int i = 0; i < 3; i++) {
            grid.添加项目("", "t" + i);
        }
        View second = cell(1);
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;

        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Idle time lets the click, which the list delivers from a posted task after the up, reach
        // the handler; index 1 is the second cell.
        idle(1000);
        assertEquals(Arrays.asList("表项被单击[1]"), events);

        events.clear();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Holding past the tap and long-press timeouts, plus 100 ms, fires the long press before
        // the finger lifts.
        idle(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(1000);
        assertEquals(Arrays.asList("表项被长按[1]"), events);
    }

    @Test
    public void idleStopsAtTheEndReportTheEndThenFurtherPullsAndStoppingAwayReArms() {
        for (int i = 0; i < 15; i++) {
            grid.添加项目("", "t" + i);
        }
        // 15 items make 5 rows, more than the list shows, so dragging up scrolls it to the end and
        // reports the end once.
        drag(1000, 100);
        assertEquals(Arrays.asList("滚动已到底部[]"), events);
        // A second pull up while already at the end reports that the user keeps pulling.
        drag(1000, 100);
        assertEquals(Arrays.asList("滚动已到底部[]", "用户继续上拉[]"), events);

        events.clear();
        // Scrolling back up reports nothing, and a later drag to the end reports the end again.
        drag(100, 1000);
        assertEquals(Arrays.asList(), events);
        drag(1000, 100);
        assertEquals(Arrays.asList("滚动已到底部[]"), events);
    }

    /**
     * A pull down from the top. Robolectric runs the spinner's animation without the end callback
     * that starts a refresh, so the callback that a drawing pass makes at its end is made here.
     */
    private void pull() throws Exception {
        drag(100, 900);
        // onAnimationEnd is protected on View, so it is reached by reflection.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(swipeLayout().getChildAt(1));
    }

    @Test
    public void pullRefreshesOnlyWhenEnabledAndStopsOnRequest() throws Exception {
        grid.添加项目("", "a");
        grid.停用下拉刷新();
        // With pull-to-refresh off, the pull neither starts the spinner nor raises the event.
        pull();
        assertFalse(swipeLayout().isRefreshing());
        assertFalse(events.contains("用户下拉刷新[]"));

        grid.启用下拉刷新();
        pull();
        assertTrue(swipeLayout().isRefreshing());
        assertTrue(events.contains("用户下拉刷新[]"));

        // 停止下拉刷新 ends the spinner that the enabled pull started.
        grid.停止下拉刷新();
        assertFalse(swipeLayout().isRefreshing());
    }
}
