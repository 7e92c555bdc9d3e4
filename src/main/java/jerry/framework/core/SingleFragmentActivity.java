/*
 * Activity that hosts one fragment, named by its class name in the intent extra "name", with an
 * optional Bundle extra "obj" passed as the fragment's arguments. The static start methods build
 * that intent and launch it either plainly or for a result, from an activity or from a fragment.
 * initViews reads the intent back and places the fragment in fl_content.
 */
package jerry.framework.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import jerry.framework.R;

/**
 * 单Fragment启动容器
 *
 */
public class SingleFragmentActivity extends BaseActivity {

    @Override
    protected void initViews() {
        // Overrides the base initViews, which runs after setView in onCreate, so this layout
        // replaces any content set there; ButterKnife binding is skipped.
        setContentView(R.layout.activity_single_fragment);
        initActionBar();
        if (haveIntentParam("name")) {
            String className = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(className)) {
                Bundle params = null;
                // True even when a null Bundle was stored; getBundleExtra then returns null and
                // the fragment gets no arguments.
                if (haveIntentParam("obj")) {
                    params = getIntent().getBundleExtra("obj");
                }
                Fragment fragment = null;
                try {
                    // A name that is not a loadable Fragment class throws; the error is printed
                    // and the activity stays open with an empty container.
                    fragment = Fragment.instantiate(this, className, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
                }
            }
        } else {
            // Finishes only when the name extra is missing entirely; an empty name from a null
            // class leaves the activity open and empty.
            finish();
        }
    }

    public static void start(Context context, Class fragmentClass) {
        start(context, fragmentClass, null);
    }

    /**
     * 打开一个fragment并传递
     *
     * @param fragmentClass 被打开的fragment
     * @param params        传递参数
     */
    public static void start(Context context, Class fragmentClass, Bundle params) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtra("name", fragmentClass == null ? "" : fragmentClass.getName());
        // The key is written even when params is null.
        intent.putExtra("obj", params);
        context.startActivity(intent);
    }

    public static void startActivityForResult(int requestCode, Activity context, Class fragmentClass) {
        startActivityForResult(requestCode, context, fragmentClass, null);
    }

    /**
     * 打开一个fragment并传递
     *
     * @param fragmentClass 被打开的fragment
     * @param params        传递参数
     */
    public static void startActivityForResult(int requestCode, Activity context, Class fragmentClass, Bundle params) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtra("name", fragmentClass == null ? "" : fragmentClass.getName());
        intent.putExtra("obj", params);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(int requestCode, Fragment context, Class fragmentClass) {
        startActivityForResult(requestCode, context, fragmentClass, null);
    }

    public static void startActivityForResult(int requestCode, Fragment context, Class fragmentClass, Bundle params) {
        Intent intent = new Intent(context.getActivity(), SingleFragmentActivity.class);
        intent.putExtra("name", fragmentClass == null ? "" : fragmentClass.getName());
        intent.putExtra("obj", params);
        // Started through the fragment, so the result arrives in that fragment's onActivityResult;
        // the fragment must be attached for getActivity to build the intent.
        context.startActivityForResult(intent, requestCode);
    }
}
