/*
 * Base fragment that registers with the default EventBus and inflates the layout named by the
 * nearest @ContentView annotation, through data binding when the annotated class passes a binding
 * type argument. It then sets up a toolbar with a back arrow and binds views with ButterKnife.
 * Title, menu and toolbar helpers reach the host activity, with special handling for BaseActivity.
 * Registration follows the view lifecycle: onCreateView restores what onDestroyView removes.
 */
package jerry.framework.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jerry.framework.R;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected EventBus mEventBus;
    protected Activity mActivity;
    protected Application mApplication;
    protected Toolbar mToolbar;
    protected TextView tvTitle;
    protected T mViewBinding;
    private boolean isDataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here; startActivity and setActivityTitle use this copy, while the menu and
        // toolbar getters read getActivity() afresh.
        mActivity = getActivity();
        mApplication = mActivity.getApplication();
        mEventBus = EventBus.getDefault();
        // Registered in onCreate, registered again when the view is recreated, and unregistered
        // in onDestroyView.
        mEventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // getLayoutId is evaluated first and sets isDataBinding as a side effect, so the flag read
        // on the next branch is current. A layout id of 0 falls back to the Fragment default view.
        if (getLayoutId() == 0) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else if (isDataBinding) {
            mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            view = mViewBinding.getRoot();
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        initViews(view);
        // After a back-stack return only the view is rebuilt, not the fragment, so the
        // registration removed in onDestroyView is restored here. The check avoids registering
        // twice on the first pass, when onCreate already did.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        return view;
    }

    protected int getLayoutId() {
        Class cls = this.getClass();
        int layoutId = 0;
        while (cls != Context.class) {
            ContentView contentView = (ContentView) cls.getAnnotation(ContentView.class);
            if (contentView == null) {
                cls = cls.getSuperclass();
            } else {
                isDataBinding = isDataBindingChild(cls);
                layoutId = contentView.value();
                break;
            }
        }
        return layoutId;
    }

    /**
     * 判断本类是否为DataBinding子类
     *
     * @param clazz
     * @return
     */
    private boolean isDataBindingChild(Class clazz) {
        // Example: Home extends BaseFragment<FragmentHomeBinding> yields one type argument, so
        // true; extending the raw BaseFragment yields a plain Class, so false.
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            return types.length > 0;
        }
        return false;
    }

    protected void initViews(View view) {
        initActionBar(view);
        ButterKnife.bind(this, view);
    }

    protected void initActionBar(View view) {
        mToolbar = ButterKnife.findById(view, R.id.toolbar);
        tvTitle = ButterKnife.findById(view, R.id.toolbar_title);

        if (mToolbar != null) {
            // The back arrow finishes the whole host activity rather than popping only this
            // fragment.
            mToolbar.setNavigationIcon(R.drawable.ic_back_black);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    protected void setBackDisabled(){
        if (mToolbar != null) {
            // Replaces the icon with a transparent drawable and removes the listener, so tapping
            // the navigation area does nothing.
            mToolbar.setNavigationIcon(new ColorDrawable(Color.TRANSPARENT));
            mToolbar.setNavigationOnClickListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the re-registration in onCreateView, so a fragment without a view receives no
        // events.
        mEventBus.unregister(this);
    }

    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(String title) {
        // Does nothing until initActionBar has found a toolbar_title view in this fragment's
        // layout.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置activity标题
     *
     * @param titleId
     */
    public void setActivityTitle(int titleId) {
        // Forwards only when the host is a BaseActivity, which updates its own title view; any
        // other host ignores the call.
        if (mActivity instanceof BaseActivity) {
            BaseActivity okActivity = (BaseActivity) mActivity;
            okActivity.setTitle(titleId);
        }
    }

    /**
     * 用于设置菜单
     */
    public MenuInflater getActivitySupportMenuInflater() {
        // The local variable shadows the field, so a detached fragment gets null here and reaches
        // the exception below.
        Activity mActivity = getActivity();
        if (mActivity instanceof AppCompatActivity) {
            return mActivity.getMenuInflater();
        }
        if (mActivity == null) {
            throw new RuntimeException("mActivity is null");
        }
        throw new RuntimeException("mActivity is not instanceof AppCompatActivity " + mActivity.toString());
    }

    /**
     * 获取activity的toolBar
     */
    public Toolbar getActivityToolBar() {
        Activity mActivity = getActivity();
        if (mActivity instanceof BaseActivity) {
            BaseActivity okActivity = (BaseActivity) mActivity;
            // May still return null when the host layout had no toolbar.
            return okActivity.getToolBar();
        }
        if (mActivity == null) {
            throw new RuntimeException("mActivity is null");
        }
        throw new RuntimeException("mActivity is not instanceof BaseActivity " + mActivity.toString());
    }

    protected boolean haveBundleParam(String key) {
        Bundle arguments = getArguments();
        // True for a key stored with a null value as well.
        if (arguments != null && arguments.containsKey(key)) {
            return true;
        }
        return false;
    }

    protected void startActivity(Class<? extends Activity> c) {
        // Uses the activity cached in onCreate.
        Intent intent = new Intent(mActivity, c);
        startActivity(intent);
    }

    /**
     * Empty default String subscriber; subclasses override it.
     */
    @Subscribe
    public void onEvent(String event) {
    }
}
