/*
 * Application entry point that stores itself in a static field during onCreate. getInstance
 * therefore returns null before onCreate runs. Setup then runs in a fixed order: status tracker,
 * both preference utilities, toast utility, Fresco, and finally PageManager with the empty,
 * loading and error layouts. mTabletTime and mServerTime are public fields that are not assigned
 * here.
 */
package jerry.framework.context;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hss01248.pagestate.PageManager;

import jerry.framework.R;
import jerry.framework.util.AppStatusTracker;
import jerry.framework.util.PersistentPreferenceUtil;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;

/**
 * App入口
 */
public class CustomApplication extends Application {
    private static CustomApplication instance;
    /**
     * 客户端当前时间
     */
    public long mTabletTime;

    /**
     * 服务器当前时间
     */
    public long mServerTime;

    public static CustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any utility init, so code run during those inits can already reach the
        // instance.
        instance = this;
        AppStatusTracker.init(this);
        // 初始化Preference
        PreferenceUtil.init();
        PersistentPreferenceUtil.init();

        ToastUtil.init(this);

        Fresco.initialize(this);

        // 初始化状态页面：空数据页面、加载等待页面、错误页面
        PageManager.initInApp(this,
                R.layout.layout_empty,
                R.layout.layout_loading,
                R.layout.layout_error);
    }
}
