/*
 * Inflates every XML file in the module's layout folder under the app theme, finding each layout
 * id on R.layout by file name. It fails once with all inflation errors listed, rather than
 * stopping at the first.
 */
package com.talveza;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates with the app theme and the classes the code expects. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            // The file name minus its extension is the R.layout field name, e.g. "item_addr.xml"
            // gives "item_addr".
            String name = file.replace(".xml", "");
            try {
                // A throwaway FrameLayout parent with attachToRoot false gives the root its layout
                // params without attaching it. A file with no matching field throws a checked
                // exception that ends the test outright instead of being collected.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(ctx), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
