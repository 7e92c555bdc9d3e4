/*
 * Renders an HTML string, passed in the fragment arguments under the key "obj", inside a WebView.
 * getBundle builds that argument bundle, so callers should use it to stay in step with the key
 * that initViews reads.
 */
package org.jy.dresshere.ui.order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import jerry.framework.core.BaseFragment;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.FragmentTextBinding;

@ContentView(R.layout.fragment_text)
public class TextFragment extends BaseFragment<FragmentTextBinding> {

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        // Without the argument the WebView is left blank.
        if (haveBundleParam("obj")) {
            String text = getArguments().getString("obj");
            WebSettings settings = mViewBinding.wvContent.getSettings();
            // SINGLE_COLUMN lays the content out to fit the screen width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The content is passed as-is, with UTF-8 as its encoding.
            mViewBinding.wvContent.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        }
    }

    public static Bundle getBundle(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", text);
        return bundle;
    }
}
