package com.sellarel.jlimomapprototype.activity;

/**
 * Told about a progress shown with a timeout.
 */
public interface ProgressCallback {
}
