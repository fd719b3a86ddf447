/*
 * Opens the address picker three times from the home tab's address text. It chooses a base
 * location each way: the second saved address, the only result of searching 外滩, and the current
 * GPS location. After each pick it checks both the home address text and Constent's latitude, so
 * the view and the shared location are tested together. An @After step puts the shared location
 * back for later tests.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.SelReceiveAddrAdapter;
import com.talveza.adapter.SelReceivePoiAdapter;
import com.talveza.constent.Constent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home tab's address opens SelReceiveAddrAty; a saved address, a searched place and the GPS location each become the base location. */
public class SelReceiveAddrTest extends AppTest {

    @After
    public void resetLocation() {
        Constent.setLatLng(new LatLng(31.230416, 121.473701));
    }

    /**
     * Clicks the given address text and returns the picker it opens. Each pick returns to the same
     * home screen, so the same addr view is reused.
     */
    private static SelReceiveAddrAty open(TextView addr) {
        click(addr);
        return next(SelReceiveAddrAty.class);
    }

    @Test
    public void chooseBaseLocation() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        TextView addr = home.fragment.get(0).getView().findViewById(R.id.tv_addr);
        RecyclerView saved = open(addr).findViewById(R.id.rv_my_addr);
        // The test waits for exactly three saved addresses so that position 1 exists before it is
        // clicked.
        waitFor("saved addresses", () -> ((SelReceiveAddrAdapter) saved.getAdapter()).getData().size() == 3);
        click(saved.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("上海市静安区南京西路1266号", addr.getText().toString());
        // The delta of 1e-9 makes this an exact check against the chosen address's latitude.
        assertEquals(31.229, Constent.getLat(), 1e-9);

        SelReceiveAddrAty s = open(addr);
        EditText search = s.findViewById(R.id.et_search);
        search.setText("外滩");
        // The search is started from the keyboard's search action, not a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView poi = s.findViewById(R.id.rv_search_poi);
        waitFor("places", () -> ((SelReceivePoiAdapter) poi.getAdapter()).getData().size() == 1);
        click(poi.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("黄浦区中山东一路", addr.getText().toString());
        assertEquals(31.2402, Constent.getLat(), 1e-9);

        TextView gps = open(addr).findViewById(R.id.tv_location);
        // The location row is clicked only after it shows 人民广场. Its expected latitude is the same
        // value that resetLocation restores.
        waitFor("located", () -> gps.getText().toString().equals("人民广场"));
        click(gps);
        assertEquals("人民广场", addr.getText().toString());
        assertEquals(31.230416, Constent.getLat(), 1e-9);
    }
}
