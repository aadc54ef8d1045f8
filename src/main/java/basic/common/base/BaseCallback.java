package basic.common.base;

import android.os.Looper;

import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.Utils;

import com.dalteren.school.app.App;
import com.dalteren.school.model.manager.UserModel;
import com.dalteren.school.util.StringUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

public abstract class BaseCallback<T extends BaseBean>
        extends DisposableObserver<T> {
    private static long time;
    public final static String MARK = "::___::";

    private BaseView view;

    public BaseCallback() {
    }

    public BaseCallback(BaseView view) {
        this.view = view;
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T data);

    @Override
    public void onNext(T returnData) {
        if (returnData == null || returnData.getCode() != 200) {
            // 400/401: session expired, log out at most once per second
            if (returnData.getCode() == 400 || returnData.getCode() == 401) {
                if (System.currentTimeMillis() - time < 1000) return;
                time = System.currentTimeMillis();
                App.getHandler().post(() -> UserModel.loginOut());
                return;
            }
            String error;
            if (returnData != null && !StringUtil.isEmpty(returnData.getMsg())) {
                error = returnData.getCode() + MARK + returnData.getMsg();
            } else {
                error = returnData.getCode() + MARK + "请求失败，请重试！";
            }
            onError(new Throwable(error));
        } else {
            onSuccess(returnData);
        }
    }

    @Override
    public void onError(Throwable e) {
        dispose();

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null) view.dismissLoading();
            if (!Utils.isNetworkAvailable()) UiUtil.toast("无网络");
            else {
                if (e instanceof SocketTimeoutException)
                    UiUtil.toast("连接超时请重试");
                else if (e.getMessage() != null && e.getMessage().contains(MARK)) {
                    UiUtil.toast(e.getMessage().split(MARK)[1]);
                } else UiUtil.toast("服务器连接失败，请重试!");
            }
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (view != null) view.dismissLoading();
        }
    }
}
