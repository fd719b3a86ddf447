/*
 * Shows a web page whose title and url arrive as intent extras, set by newInstance. onCreate reads
 * the extras into fields and the title bar. It then gives the MyWebView a script bridge named
 * "android" for this activity, an alert handler and a page client, and loads the url. When no
 * title was passed, the title bar is filled once the page finishes, using a value taken from the
 * page.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.utils.StringUtils;
import com.talveza.view.MyWebView;

public class WebAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    MyWebView webview;
    String title, url;

    /**
     * Launches this screen with the extras that initView reads back under the same keys.
     */
    public static void newInstance(Context context, String title, String contentUrl) {
        Intent listine = new Intent(context, WebAty.class);
        listine.putExtra("title", title);
        listine.putExtra("url", contentUrl);
        context.startActivity(listine);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web);
        ButterKnife.bind(this);
        // initView must run first, because initWebview loads the url field that initView sets.
        initView();
        initWebview();
    }

    private void initWebview() {
        // Page scripts reach this activity under the name "android".
        webview.addJavascriptInterface(this, "android");
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(webViewClient);
        webview.loadUrl(url);
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {//调用js的alert时就到了这个函数参数包括了本地url和message
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());//创建一个简单的alert对话框并且让客户端弹出即可
            localBuilder.setMessage(message).setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();
            result.confirm();
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Only when no title was passed does the page's "msg_title" value, fetched through
            // MyWebView's helper, become the title bar text.
            if (StringUtils.isEmpt(title)){
                tvTitle.setText(webview.stringByEvaluatingJavaScriptFromString("msg_title"));
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps WebViewClient's default choice for every url.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field dropped when the activity is destroyed.
        webview.destroy();
        webview = null;
    }
}
