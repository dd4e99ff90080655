/*
 * Base RxJava subscriber for network calls that shows a loading dialog while a request runs and
 * turns failures into user-facing reactions; subclasses supply onNext and may override onFinish.
 * onStart fails fast with a MessageException when offline and otherwise asks a LoadingHandler to
 * show the dialog. Both onCompleted and onError ask it to dismiss the dialog before calling
 * onFinish. Errors are sorted by type: network failures either start SynUrlService or force a new
 * login, server errors are toasted or end the session, and anything else gets a generic toast.
 */
package com.ralmetia.card.common.api;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.common.util.NetworkUtils;
import com.ralmetia.card.common.util.ToastUtil;
import com.ralmetia.card.common.widget.ConfirmDialog;
import com.ralmetia.card.service.SynUrlService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class HttpSubscriber<T> extends rx.Subscriber<T> implements CancelCallback {
    private LoadingHandler loadingHandler;
    private Context context;
    /**
     * Defaults to true; only the two-argument constructor can turn the dialog off.
     */
    private boolean showLoading = true;

    public HttpSubscriber(Context context) {
        this.context = context;
        // The handler is built with cancelable false, so the dialog gets no cancel listener. Being
        // a Handler, it attaches to the Looper of the thread running this constructor.
        loadingHandler = new LoadingHandler(false, this, context);
    }

    public HttpSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.loadingHandler = new LoadingHandler(false, this, context);
        this.showLoading = showLoading;
    }

    /**
     * 显示Dialog
     */
    private void showLoadingDialog() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(LoadingHandler.SHOW_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏dialog
     */
    private void hideLoadingDialog() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(LoadingHandler.DISMISS_DIALOG).sendToTarget();
            // Dropping the handler makes dismissal one-shot: later show or hide calls on this
            // subscriber do nothing.
            loadingHandler = null;
        }
    }

    @Override
    public void onStart() {
        // Without a network no loading dialog is shown; the error goes through onError(Throwable)
        // as a MessageException, which toasts its message.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
            onError(new MessageException("", "网络中断，请检查您的网络状态"));
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
    }

    @Override
    public void onCompleted() {
        hideLoadingDialog();
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Timeouts and refused connections take the same path. The first such error after launch
        // clears the shared MyApplication.isFirstLaunch flag and starts SynUrlService, and each
        // later one clears the session and offers the login screen.
        if (e instanceof SocketTimeoutException) {
            if (MyApplication.isFirstLaunch) {
                MyApplication.isFirstLaunch = false;
                SynUrlService.start(context);
            } else {
                showReloginDialog();
            }
        } else if (e instanceof ConnectException) {
            if (MyApplication.isFirstLaunch) {
                MyApplication.isFirstLaunch = false;
                SynUrlService.start(context);
            } else {
                showReloginDialog();
            }
        } else if (e instanceof ServerException) {
            // The code is the HttpResult.type that ResultFunc rejected. "-100" clears the session
            // and shows the kicked dialog, and any other code just toasts the server message.
            if ("-100".equals(((ServerException) e).code)) {
                showKickedDialog();
            } else {
                ToastUtil.showToast(e.getMessage());
            }
        } else if (e instanceof MessageException) {
            ToastUtil.showToast(e.getMessage());
        } else {
            ToastUtil.showToast("服务器异常！！！");
        }

        // Every error path ends by dismissing the loading dialog and calling onFinish, the same as
        // onCompleted().
        hideLoadingDialog();
        onFinish();
    }

    private void showKickedDialog() {
        // The session is cleared before the dialog appears, so it is gone whether or not the user
        // confirms.
        UserSession.getInstance().clearSession();

        new ConfirmDialog(context, "提示", "您的账号已在其他设备上登录", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LoginActivity.start(context);
            }
        }).show();
    }

    private void showReloginDialog() {
        UserSession.getInstance().clearSession();

        new ConfirmDialog(context, "提示", "网络繁忙，请重新登录", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LoginActivity.start(context);
            }
        }).show();
    }

    /**
     * Cancelling the loading dialog calls unsubscribe() unless isUnsubscribed() is true, the same
     * check as the no-network path.
     */
    @Override
    public void onCancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    /**
     * 网络访问结束后的回调
     */
    public void onFinish() {
    }
}
