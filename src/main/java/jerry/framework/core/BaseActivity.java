/*
 * Base activity that loads a font from assets into an inflater hook, then sets the content view
 * from the nearest @ContentView annotation in the class chain. The content goes through data
 * binding when the annotated class passes a binding type argument. After that it registers with
 * the default EventBus, finds the toolbar and title view, and binds views with ButterKnife. The
 * order in onCreate matters: the hook must exist before anything is inflated, and the content must
 * be set before the toolbar lookup.
 */
package jerry.framework.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jerry.framework.R;
import jerry.framework.util.SoftInputUtil;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected Toolbar mToolbar;
    public T mViewBinding;
    public EventBus mEventBus;
    protected Application mApplication;
    private TextView tvTitle;
    /**
     * Created with each activity instance, before onCreate runs.
     */
    protected LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so this factory is in place before AppCompat installs its
        // own; a LayoutInflater accepts only one factory, and the hook below hands creation back
        // to the AppCompat delegate.
        initTypeFace();
        addDrawSystemBarFlag(this);
        super.onCreate(savedInstanceState);
        // Must precede initViews, which looks up toolbar ids inside the content set here.
        setView();
        mApplication=getApplication();
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        initViews();
    }

    protected void initViews() {
        initActionBar();
        ButterKnife.bind(this);
    }

    protected void initActionBar() {
        mToolbar = ButterKnife.findById(this, R.id.toolbar);
        tvTitle = ButterKnife.findById(this, R.id.toolbar_title);
        if (tvTitle != null) {
            // Shows the activity label; later setTitle calls only update this TextView.
            tvTitle.setText(getTitle());
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO
                    | ActionBar.DISPLAY_HOME_AS_UP);
        }
    }

    /**
     * Per-instance cache, so each new activity loads the font again.
     */
    private Typeface typeface;
    private void initTypeFace() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "PingFang-Medium.ttf");
        }
        LayoutInflaterCompat.setFactory(
                getLayoutInflater(), new LayoutInflaterFactory() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        AppCompatDelegate delegate = getDelegate();
                        // Delegates to AppCompat so standard widgets still get their AppCompat
                        // versions; the typeface is then applied to TextView and its subclasses.
                        View view = delegate.createView(parent, name, context, attrs);
                        if (view != null && view instanceof TextView) {
                            ((TextView) view).setTypeface(typeface);
                        }
                        if (view != null && view instanceof EditText) {
                            ((EditText) view).setTypeface(typeface);
                        }
                        return view;
                    }
                });
    }

    protected void setBackDisabled(){
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    protected void setView() {
        Class cls = this.getClass();
        // Walks from the runtime class up through its superclasses and uses the first class that
        // carries @ContentView, so a subclass without the annotation inherits its parent's layout.
        while (cls != Context.class) {
            ContentView contentView = (ContentView) cls.getAnnotation(ContentView.class);
            if (contentView == null) {
                cls = cls.getSuperclass();
                continue;
            }
            if (isDataBindingChild(cls)) {
                // mViewBinding is set only on this path; otherwise it stays null.
                mViewBinding = DataBindingUtil.setContentView(this, contentView.value());
            } else {
                setContentView(contentView.value());
            }
            break;
        }
    }

    /**
     * 判断本类是否为DataBinding子类
     *
     * @param clazz
     * @return
     */
    private boolean isDataBindingChild(Class clazz) {
        // Inspects the superclass as written on the annotated class. For Main extends
        // BaseActivity<ActivityMainBinding> the type is parameterized with one argument, so the
        // result is true. For a raw extends BaseActivity it is a plain Class, so the result is
        // false.
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            return types.length > 0;
        }
        return false;
    }

    @Override
    public void setTitle(int titleId) {
        // Overridden without calling super, so only the toolbar title view changes, and the call
        // does nothing until initActionBar has found that view.
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        mEventBus.unregister(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        SoftInputUtil.hideSoftInput(this);
        super.finish();
    }

    protected boolean haveIntentParam(String key) {
        Intent intent = getIntent();
        // True whenever the key was put, even with a null value.
        if (intent != null && intent.hasExtra(key)) {
            return true;
        }
        return false;
    }

    public void startActivity(Class<? extends Activity> c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }

    /**
     * Empty default subscriber for String events on the default bus; subclasses override it to
     * react.
     */
    @Subscribe
    public void onEvent(String event) {
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    public static void addDrawSystemBarFlag(Activity activity) {
        // The flag exists from API 21; on older versions the window is left unchanged. It lets the
        // window paint the status and navigation bar backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
