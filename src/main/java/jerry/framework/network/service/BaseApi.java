/*
 * Base for API wrappers that resolve their Retrofit service interface from the subclass's type
 * argument and rebuild it on every ChangeHostEvent, so mService follows the current host.
 */
package jerry.framework.network.service;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jerry.framework.event.ChangeHostEvent;
import jerry.framework.network.request.CustomClient;

/**
 * http 接口方法统一继承此类
 */

public abstract class BaseApi<T> {

    protected T mService;

    public BaseApi() {
        EventBus.getDefault().register(this);
        setHost();
    }

    /**
     * 根据域名【host】变更网络客户端【CustomClient】
     */
    public void setHost() {
        // initialize(true) only sets the restful format if no CustomClient exists yet; otherwise
        // the existing instance and its format are reused.
        mService = CustomClient.initialize(true).loading(getHttpServiceClass());
    }

    /**
     * 获取泛型 T 的 Class
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getHttpServiceClass() {
        Class<T> clazz = null;
        Type genType = getClass().getGenericSuperclass();
        // This resolves only when the direct superclass is parameterized with a concrete class, as
        // in class UserApi extends BaseApi<UserService>; otherwise it returns null.
        if (genType instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            if (params != null && params.length >= 1 && params[0] != null && params[0] instanceof Class) {
                clazz = (Class<T>) params[0];
            }
        }
        return clazz;
    }

    @Subscribe
    public void onEvent(ChangeHostEvent event) {
        setHost();
    }

}
