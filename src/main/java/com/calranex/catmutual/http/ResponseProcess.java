/*
 * Runs one request and turns its response into callbacks. processResult subscribes to a Retrofit
 * Observable of BaseResponse and turns any non-zero code into a ServerException. The request runs
 * on an io thread, and its outcome comes back on the main thread to onResult, onResultComplete or
 * onResultError. The loading dialog is shown on subscribe and dismissed on completion or error
 * whenever a context was given. Server codes 2 and 31 start the login and recharge screens. Other
 * failures are shown as toasts or logged.
 */
package com.calranex.catmutual.http;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.calranex.catmutual.CatMutualApplication;
import com.calranex.catmutual.ui.LoginActivity;
import com.calranex.catmutual.ui.RechargeActivity;
import com.calranex.catmutual.utils.LogUtil;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.LoadingDialog;

import java.net.UnknownHostException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 响应结果处理
 */
public abstract class ResponseProcess<T> {

    private Context context;
    /**
     * When true, the dialog is never shown or dismissed by onCompleted, though onError still
     * dismisses it if it happens to be showing.
     */
    private boolean hasRefresh = false;
    /**
     * Guards each instance: it is set before subscribing and cleared on entry to onCompleted and
     * onError. A second processResult on the same instance while one is pending is dropped, with
     * no callback at all.
     */
    private boolean isGetting = false;
    public LoadingDialog loadingView;

    public void preDoOnSunscibe() {
        //called when the request is subscribed
    }

    /**
     * Each instance owns one dialog bound to this context, reused across its requests.
     */
    public ResponseProcess(Context context, boolean hasRerfresh) {
        this.context = context;
        this.hasRefresh = hasRerfresh;
        loadingView = new LoadingDialog(context);
        loadingView.setCanceledOnTouchOutside(false);
    }

    public ResponseProcess(Context context) {
        this(context, false);
    }

    /**
     * Leaves context and loadingView null. Every use of the dialog below is gated on context !=
     * null, so this form never touches it.
     */
    public ResponseProcess() {

    }

    public abstract void onResult(T t);

    public void onResultError(Throwable ex, int errorCode) { }

    public void onResultComplete() {
        //called after the request completed successfully
    }


    public void processResult(Observable<BaseResponse<T>> observable) {
        // 进行中的话，屏蔽重复请求
        if (isGetting) {
            return;
        }
        this.isGetting = true;

        observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse, Observable<?>>() {
                    @Override
                    public Observable<?> call(BaseResponse baseResponse) {
                        if (baseResponse.getCode() != 0) {
                            return Observable.error(new ServerException(baseResponse.getCode(),
                                    baseResponse.getMessage()));
                        } else {
                            return Observable.just(baseResponse.getData());
                        }
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (context != null && !hasRefresh) {
                            loadingView.show();
                        }
                        preDoOnSunscibe();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // Reached only after success, so onResultComplete always follows onResult.
                    @Override
                    public void onCompleted() {
                        // 完成，待请求
                        isGetting = false;
                        if (context != null && !hasRefresh) {
                            loadingView.dismiss();
                        }
                        onResultComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared first so that a retry started from the error's UI is not dropped
                        // as a duplicate.
                        isGetting = false;
                        if (context != null && loadingView.isShowing()) {
                            loadingView.dismiss();
                        }
                        e.printStackTrace();
                        // Gson failing to parse the body lands here. The caller is not told
                        // through onResultError.
                        if (e instanceof JsonSyntaxException) {
                            if (context != null) {
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                LogUtil.e(e.getMessage());
                            }
                        } else if (e instanceof ServerException) {
                            ServerException serverException = (ServerException) e;
                            // Code 2 opens login and code 31 opens recharge. Both return before
                            // onResultError, so the caller is not told. Calls made without a
                            // context (the fragments') open them from the application.
                            Context from = context != null ? context : CatMutualApplication.getInstance();
                            if (serverException.getCode() == 2) {
                                from.startActivity(new Intent(from, LoginActivity.class).addFlags(context != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                                return;
                            } else if (serverException.getCode() == 31) {
                                from.startActivity(new Intent(from, RechargeActivity.class).addFlags(context != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                                if (context != null) loadingView.dismiss();
                                ShowToast.shortTime("余额不足，请充值");
                                return;
                            }
                            // For every other server code, the server's message is shown and the
                            // caller then gets onResultError with that code.
                            ShowToast.shortTime(e.getMessage());
                            if (context != null) {
                                loadingView.dismiss();
                            } else {
                                LogUtil.e(e.getMessage());
                            }
                            onResultError(e, serverException.getCode());
                        } else if (e instanceof UnknownHostException) {
                            if (context != null) {
                                loadingView.dismiss();
                                Toast.makeText(context, "网络链接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                            } else {
                                LogUtil.e("请求失败");
                            }
                        } else {
                            if (context != null) {
                                loadingView.dismiss();
                                Toast.makeText(context, "请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            } else {
                                LogUtil.e("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the object is whatever Gson built for the data of
                        // BaseResponse<T>.
                        onResult((T) o);
                    }
                });
    }

}
