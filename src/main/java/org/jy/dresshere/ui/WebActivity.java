/*
 * Web page viewer that loads either a URL or an HTML string passed through intent extras, and
 * shows the title, load progress and an error state through the data binding. The WebViewClient
 * clears mIsError when a page starts, sets it on load errors and publishes it to the binding when
 * the page finishes, so the error view reflects the last completed load. Pages opened through
 * startAd carry KEY_AD, and finishing such a page sends the user to phone binding, the main screen
 * or login. Each static start method builds the intent with the keys initViews reads.
 */
package org.jy.dresshere.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityWebBinding;
import org.jy.dresshere.model.User;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.user.BindPhoneActivity;

@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Intent extra keys: KEY_URL and KEY_CONTENT choose the load mode, and for KEY_AD only its
     * presence matters, not its value.
     */
    private static final String KEY_TITLE = "key_title";

    private static final String KEY_URL = "key_url";

    private static final String KEY_CONTENT = "key_content";

    private static final String KEY_AD = "key_ad";

    private String mUrl;

    private boolean isAd;

    protected boolean mIsError;

    @Override
    protected void initViews() {
        super.initViews();

        // Reset before any load so the error layouts start cleared and the progress starts at 0.
        mViewBinding.setError(false);
        mViewBinding.layoutError.setError(false);
        mViewBinding.setProgress(0);

        // Settings and clients are installed before the load calls below, so the first page
        // already reports progress and errors.
        initWebView();

        Intent intent = getIntent();

        String title = intent.getStringExtra(KEY_TITLE);
        setTitle(title);

        // The URL wins when both extras exist; only this path sets mUrl, which the error view
        // reloads.
        if (intent.hasExtra(KEY_URL)) {
            mUrl = intent.getStringExtra(KEY_URL);
            mViewBinding.webContent.loadUrl(mUrl);
        } else if (intent.hasExtra(KEY_CONTENT)) {
            String content = intent.getStringExtra(KEY_CONTENT);
            // The content is passed as-is, with UTF-8 as its encoding.
            mViewBinding.webContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            // With neither extra there is nothing to show; isAd is still false here, so finish
            // starts no follow-up screen.
            finish();
        }

        if (intent.hasExtra(KEY_AD)) {
            isAd = true;
        }

    }

    private void initWebView() {

        WebSettings webSettings = mViewBinding.webContent.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不缓存

        // One app-private directory named database serves as both the database path and the app
        // cache path.
        String dir = mViewBinding.webContent.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabaseEnabled(true); // 参数和localStorage配合
        webSettings.setDatabasePath(dir);

        webSettings.setDomStorageEnabled(true); // 支持localstorage
        webSettings.setGeolocationEnabled(true); // 支持获取地理位置
        // 1024 * 1024 * 5 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5); // 设置缓存大小，我们设置为5M
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true); // 本地缓存
        webSettings.setAllowFileAccess(true); // 启用或禁用 webview 访问文件

        mViewBinding.webContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

                // Each progress value, from 0 to 100, is posted to the UI thread before the
                // binding is updated.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.setProgress(newProgress);
                    }
                });
            }
        });

        mViewBinding.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each page start so an error from an earlier load does not stick to a
                // successful reload.
                mIsError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The binding shows the error state only once the load ends, using
                        // whatever the error callbacks recorded.
                        mViewBinding.setError(mIsError);
                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document count; a failed image or script on a page
                // that otherwise loaded leaves mIsError false.
                if (request.isForMainFrame()) {
                    mIsError = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This four-argument callback carries no request to check, so any error it reports
                // marks the page as failed.
                mIsError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading tel: links and hands the number to
                // an ACTION_VIEW intent instead; other schemes fall through to the default
                // handling.
                if (url.startsWith("tel:")) {
                    // 如果为tel链接，执行Intent打开拨号界面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    });
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_error:
                // Retries the URL taken from KEY_URL after an error.
                mViewBinding.webContent.loadUrl(mUrl);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, releasing it together with the activity.
        mViewBinding.webContent.destroy();
    }

    @Override
    public void finish() {
        // Runs on every exit, including the toolbar back arrow, so an ad opened from the splash
        // still leads to a next screen; a logged-in user without a phone number goes to phone
        // binding.
        if (isAd) {
            if (UserManager.getInstance().isLogined()) {
                User user = UserManager.getInstance().getUser();
                if (TextUtils.isEmpty(user.getPhone())) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
            } else {
                startActivity(LoginChooseActivity.class);
            }
        }

        super.finish();
    }

    public static void startWithContent(Context context, String title, String content) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    public static void startAd(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        // An empty string is enough because initViews only checks that the key exists.
        intent.putExtra(KEY_AD, "");
        context.startActivity(intent);
    }
}
