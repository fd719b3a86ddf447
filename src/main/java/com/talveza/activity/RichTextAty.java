/*
 * Shows a title and an HTML body, both passed in by the caller as string extras and rendered once
 * in onCreate.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.talveza.R;
import com.talveza.base.BaseAty;

//富文本页面（如活动规则）
public class RichTextAty extends BaseAty {

    /**
     * Both values are read back in onCreate under the same keys, "title" and "richText".
     */
    public static void newInstance(Activity activity, String title, String richText) {
        Intent intent = new Intent(activity, RichTextAty.class);
        intent.putExtra("title", title);
        intent.putExtra("richText", richText);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_rich_text);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(getIntent().getStringExtra("richText"), Html.FROM_HTML_MODE_LEGACY));
        // Back only closes the page; there is no other action.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
