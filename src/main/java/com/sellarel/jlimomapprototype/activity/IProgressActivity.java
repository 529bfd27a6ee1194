package com.sellarel.jlimomapprototype.activity;

/**
 * An activity that can cover its content with a progress message.
 */
public interface IProgressActivity {

    void showProgress(String msg);

    /**
     * The timeout is in seconds, and the callback is told about this progress.
     */
    void showProgress(String msg, int timeoutInSeconds, ProgressCallback callback);

    void hideProgress();

    boolean isShowingCountDownProgress();
}
