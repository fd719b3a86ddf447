package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home tab's search bar; hot words from the server, a hot word searched, kept in the history, a result opens its store. */
public class HomeSearchTest extends AppTest {

    @Test
    public void searchStores() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.fragment.get(0).getView().findViewById(R.id.btn_search));
        HomeSearchAty search = next(HomeSearchAty.class);
        waitFor("hot words", () -> search.tflHot.getChildCount() == 5);
        click(search.tflHot.getChildAt(0));//小笼
        waitFor("results", () -> search.adapter.getData().size() == 1);
        assertEquals("老上海本帮菜馆", search.adapter.getData().get(0).getStore().getStoreName());
        assertEquals("小笼", ((TextView) search.tflHistory.getChildAt(0)).getText().toString());
        click(search.rvResult.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("1001", next(ShopDetailAty.class).shopId);
    }
}
