/*
 * Sets the main layout as the activity's content and gives the progress overlay of its superclass
 * the four views it works on: the content frame, the overlay, the overlay's text and its bar. Each
 * is looked up by id in that layout.
 */
package com.sellarel.jlimomapprototype.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sellarel.jlimomapprototype.R;
import com.sellarel.jlimomapprototype.view.TrTextView;

/**
 * The launcher: a content area and the progress overlay of AbstractProgressActivity.
 */
public class MainActivity extends AbstractProgressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four getters below find their views by id in this layout, so they depend on this
        // line having run first.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected RelativeLayout getProgressLayout() {
        return findViewById(R.id.progress_layout);
    }

    @Override
    protected FrameLayout getFragmentLayout() {
        return findViewById(R.id.fragment_layout);
    }

    @Override
    protected TrTextView getProgressLayoutTV() {
        return findViewById(R.id.progress_text);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return findViewById(R.id.progress_bar);
    }
}
