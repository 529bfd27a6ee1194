/*
 * Drives MainActivity's progress overlay in Spanish. Showing a message hides the content, shows
 * the overlay and puts the translated text in it; repeating the same message leaves the views
 * alone; hiding removes the overlay and shows the content again.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sellarel.jlimomapprototype.activity.MainActivity;
import com.sellarel.jlimomapprototype.appdata.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void progressCoversTheContentWithTheTranslatedMessage() {
        // Set before the activity is built, so everything it creates sees ES as the current
        // language.
        AppState.setCurrentLangCode(RuntimeEnvironment.getApplication(), "ES");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragment_layout);
        View progress = activity.findViewById(R.id.progress_layout);
        assertEquals(View.GONE, progress.getVisibility());

        activity.showProgress("Loading...");
        // INVISIBLE rather than GONE, so the content keeps its layout space under the overlay.
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("Cargando...", ((TextView) activity.findViewById(R.id.progress_text)).getText().toString());

        // the same message again leaves the views alone
        content.setVisibility(View.VISIBLE);
        // The content was made visible by hand; if the repeat ran the show steps again it would be
        // hidden, so staying visible proves the repeat was skipped.
        activity.showProgress("Loading...");
        assertEquals(View.VISIBLE, content.getVisibility());

        activity.hideProgress();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
