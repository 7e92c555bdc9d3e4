/*
 * Base for fragments that inflate a layout named by a @ContentView annotation on the class or an
 * ancestor, bind views with ButterKnife, set up an optional toolbar whose back arrow finishes the
 * host activity, and stay registered on the default EventBus while their view exists. onCreate
 * caches the activity, application and bus and registers. onCreateView inflates, sets up the
 * toolbar, binds and registers again if needed. onActivityCreated then calls initViews, and
 * onDestroyView unregisters. Subclasses override initViews or add @Subscribe handlers, and call
 * setTitle, setBackDisabled or startActivity once the view exists.
 */
package org.jy.dresshere.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;

public abstract class BaseFragment extends Fragment {

    /**
     * Default EventBus instance, assigned in onCreate; the register and unregister calls in the
     * later lifecycle methods all go through it, so onCreate must run first.
     */
    protected EventBus mEventBus;

    protected Activity mActivity;

    protected Application mApplication;

    protected Toolbar mToolbar;

    protected TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so helpers such as startActivity(Class) can use it later; a fragment is already
        // attached when onCreate runs, so getActivity returns its host here.
        mActivity = getActivity();
        mApplication = mActivity.getApplication();
        mEventBus = EventBus.getDefault();

        // Registered here, and again in onCreateView when the view is made after onDestroyView
        // unregistered it. The empty onEvent(String) below means
        // every subclass has at least one @Subscribe method to register.
        mEventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A layout id of 0 means no @ContentView was found, so the stock Fragment view creation is
        // used instead of inflating.
        if (getLayoutId() == 0) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // The toolbar lookup and the ButterKnife binding both run on the new root view before it
        // is returned, so bound fields are ready when initViews runs later in onActivityCreated.
        initActionBar(view);
        ButterKnife.bind(this, view);
        // Checked first because on the first creation onCreate has already registered, and
        // EventBus throws on a second registration; after onDestroyView has unregistered, this
        // restores delivery for the new view.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        return view;
    }

    protected int getLayoutId() {
        int layoutId = 0;
        // 在继承链种找注解
        Class<?> clazz = getClass();
        // Walks from the runtime class up through its superclasses and takes the first
        // @ContentView found, so a subclass annotation wins over a parent's; if the chain runs out
        // or reaches Context, the result stays 0.
        while (clazz != null && clazz != Context.class) {
            ContentView contentView = clazz.getAnnotation(ContentView.class);
            if (contentView != null) {
                layoutId = contentView.value();
                break;
            }
            clazz = clazz.getSuperclass();
        }
        return layoutId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    protected void initViews() {
    }

    protected void initActionBar(View rootView) {
        // Both views are optional: a layout without R.id.toolbar leaves mToolbar null, and the
        // toolbar helpers then do nothing.
        mToolbar = ButterKnife.findById(rootView, R.id.toolbar);
        tvTitle = ButterKnife.findById(rootView, R.id.toolbar_title);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_back_black);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    protected void setBackDisabled() {
        if (mToolbar != null) {
            // A transparent icon hides the arrow, and clearing the listener stops that spot from
            // finishing the activity.
            mToolbar.setNavigationIcon(new ColorDrawable(Color.TRANSPARENT));
            mToolbar.setNavigationOnClickListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate or onCreateView, so events stop reaching a
        // fragment whose views are gone.
        mEventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
    }

    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setActivityTitle(int resId) {
        // Does nothing when the host is not a BaseActivity.
        if (mActivity instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mActivity;
            activity.setTitle(resId);
        }
    }

    /**
     * compat v7
     */
    public MenuInflater getActivitySupportMenuInflater() {
        // Reads getActivity at call time instead of the cached mActivity, so a detached fragment
        // gets a RuntimeException rather than an inflater.
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity)
            return activity.getMenuInflater();
        else if (activity == null)
            throw new RuntimeException("mActivity is null");
        else
            throw new RuntimeException("mActivity is not instanceof AppCompatActivity "
                    + activity.toString());
    }

    /**
     * 获得父Activity的Toolbar
     */
    public Toolbar getActivityToolBar() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity)
            return ((BaseActivity) activity).getToolBar();
        else if (activity == null)
            throw new RuntimeException("mActivity is null");
        else
            throw new RuntimeException("mActivity is not instanceof BaseActivity "
                    + activity.toString());
    }

    protected boolean haveBundleParam(String key) {
        Bundle bundle = getArguments();
        // False both when no arguments were set and when the key is absent; a key mapped to null
        // still counts as present.
        return bundle != null && bundle.containsKey(key);
    }

    protected void startActivity(Class<? extends Activity> cls) {
        // Uses the activity cached in onCreate as the Intent's context and starts through the
        // Fragment's own startActivity(Intent).
        Intent intent = new Intent(mActivity, cls);
        startActivity(intent);
    }
}
