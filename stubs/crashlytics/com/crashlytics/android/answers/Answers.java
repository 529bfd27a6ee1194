// Stand-in for the crash-reporting SDK's analytics kit, which no registry serves: it sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
