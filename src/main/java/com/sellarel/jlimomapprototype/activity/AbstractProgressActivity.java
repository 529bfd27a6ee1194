/*
 * Base activity that swaps a fragment container for a progress overlay. showProgress hides the
 * fragment layout and shows the progress layout and its message, and hideProgress reverses this.
 * Subclasses supply the views through abstract getters, and a view returned as null is skipped.
 * currentMsg stops the same message from being shown twice in a row.
 */
package com.sellarel.jlimomapprototype.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sellarel.jlimomapprototype.view.TrTextView;

public abstract class AbstractProgressActivity extends PermissionActivity implements IProgressActivity {

    public static final String TAG = AbstractProgressActivity.class.getCanonicalName();
    private boolean isShowingCountdownProgress = false;

    private String currentMsg = null;

    @Override
    public void showProgress(String currentMsgIn) {
        // Delegates with a zero timeout and no callback.
        showProgress(currentMsgIn, 0, null);
    }

    @Override
    public void showProgress(String currentMsgIn, int timeoutInSeconds, final ProgressCallback callback) {

        // A repeated message is ignored: showProgress("Loading") twice does nothing the second
        // time. hideProgress clears currentMsg, so the same text can be shown again afterwards.
        if (currentMsg != null && currentMsg.equals(currentMsgIn)) {
            return;
        }
        currentMsg = currentMsgIn;

        if (getFragmentLayout() != null) {
            // INVISIBLE keeps the fragment's layout space, while hideProgress uses GONE for the
            // progress layout.
            getFragmentLayout().setVisibility(View.INVISIBLE);
        }
        if (getProgressLayout() != null) {
            getProgressLayout().setVisibility(View.VISIBLE);
        }

        if (getProgressLayoutTV() != null) {
            getProgressLayoutTV().setVisibility(View.VISIBLE);
            getProgressLayoutTV().setTrText(currentMsgIn);
        }
    }

    @Override
    public void hideProgress() {
        if (getProgressLayout() != null) {
            getProgressLayout().setVisibility(View.GONE);
        }
        if (getFragmentLayout() != null) {
            getFragmentLayout().setVisibility(View.VISIBLE);
        }
        currentMsg = null;
    }

    protected abstract RelativeLayout getProgressLayout();

    protected abstract FrameLayout getFragmentLayout();

    protected abstract TrTextView getProgressLayoutTV();

    protected abstract ProgressBar getProgressBar();

    @Override
    public boolean isShowingCountDownProgress() {
        return isShowingCountdownProgress;
    }

}
