/*
 * Drives the grid as a host would under Robolectric: builds the form, makes one grid on it, prints
 * every raised event, adds three items, clicks one and prints the grid's size and each item's
 * fields; it asserts nothing.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, and no more: opens the form, makes the grid on it, prints each event it raises,
 * fills it and prints what it holds. Run alone: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void start() {
        mainActivity form = Robolectric.buildActivity(mainActivity.class).setup().get();
        adu5f71u89c6u5217u8868Impl grid = new adu5f71u89c6u5217u8868Impl(form);
        EventDispatcher.registerEventHandler(grid, (component, name, args) ->
                System.out.println("event " + name + Arrays.toString(args)));

        grid.添加项目("", "Spirited Away");
        grid.添加项目2("", "12集", "9.3", "Frieren", "Beyond Journey's End", "id-2");
        // Inserting at 1 leaves the order Spirited Away, Perfect Days, Frieren.
        grid.插入项目(1, "", "1集", "8.8", "Perfect Days", "Tokyo", "id-3");
        // Runs pending main-looper work so the cells exist before they are looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView cells = form.findViewById(R.取资源索引("ad_movie_gridview", "id"));
        // Position 2 is Frieren; performItemClick calls the grid's item-click listener, if one is
        // set, without any touch.
        cells.performItemClick(cells.getChildAt(2), 2, 2);

        System.out.println("grid " + grid.取列表宽度() + "x" + grid.取列表高度() + ", " + grid.取项目数() + " items:");
        for (int i = 0; i < grid.取项目数(); i++) {
            System.out.println(i + ": " + grid.取项目标题(i) + " | " + grid.取项目副标题(i) + " | "
                    + grid.取项目集数(i) + " | " + grid.取项目分数(i) + " | " + grid.取项目标记(i));
        }
    }
}
