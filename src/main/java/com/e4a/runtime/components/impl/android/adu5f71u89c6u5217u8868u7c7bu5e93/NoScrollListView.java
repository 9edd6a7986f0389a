/*
 * A GridView that, when autoHeight is true, measures tall enough for every row instead of taking
 * the height its parent offers. Otherwise it measures as a plain GridView.
 */
package com.e4a.runtime.components.impl.android.adu5f71u89c6u5217u8868u7c7bu5e93;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollListView extends GridView {
    public boolean autoHeight=false ;

    public NoScrollListView(Context context) {
        super(context);
    }
    public NoScrollListView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollListView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if ( autoHeight == true ) {

        // Measure with the full content height so the grid does not scroll itself
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // Shifting right by 2 keeps the size within the 30 bits that MeasureSpec leaves beside its
        // 2-bit mode. With AT_MOST, the grid sizes itself to its rows below that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);}
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }
}
