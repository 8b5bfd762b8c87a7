/*
 * Loads one task from the server by id and builds its detail screen from the reply: the header,
 * one of four step-one panels, the step-two sample image and the button actions. Control runs from
 * onCreate through initView to getData, whose callback fills the views and sets every listener.
 * The refresh and join calls both end by calling getData again, so the whole screen is rebuilt
 * from fresh data rather than patched. Submitting takes two server calls in order: uploadFile
 * returns the id kept in fid, then submit sends taskId with fid and closes the screen. The
 * save-QR-code path shares qrCode and loadingDialog with onRequestPermissionsResult, which repeats
 * the save once write permission is granted.
 */
package com.calranex.catmutual.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.ReFreshTaskInfo;
import com.calranex.catmutual.entity.ReceiveTaskInfo;
import com.calranex.catmutual.entity.TaskInfo;
import com.calranex.catmutual.entity.UploadFileInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.BitmapUtil;
import com.calranex.catmutual.utils.PicFileUtils;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.LoadingDialog;
import com.calranex.catmutual.view.RoundImgView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 任务详情. Screen for one task. Which of the four step-one layouts is shown, and what the buttons
 * do, is decided on each load from the task's type, platform, password and url. Views are bound by
 * ButterKnife in onCreate.
 */
public class TaskDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_count)
    TextView tvLeftCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * One of the four step-one panels; each load makes exactly one of llTypeQrcode, llTypeCode,
     * llTypeCode2 and llTypeUrl visible and hides the other three.
     */
    @BindView(R.id.ll_type_qrcode)
    LinearLayout llTypeQrcode;
    @BindView(R.id.tv_qrcode_step1)
    TextView tvQrcodeStep1;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qrcode_save)
    LinearLayout llQrcodeSave;
    @BindView(R.id.ll_qrcode_share)
    LinearLayout llQrcodeShare;
    @BindView(R.id.ll_type_code)
    LinearLayout llTypeCode;
    @BindView(R.id.tv_code_step1)
    TextView tvCodeStep1;
    @BindView(R.id.tv_code_open_app)
    TextView tvCodeOpenApp;
    @BindView(R.id.tv_code_copy)
    TextView tvCodeCopy;
    @BindView(R.id.tv_code_content)
    TextView tvCodeContent;
    @BindView(R.id.ll_type_code2)
    LinearLayout llTypeCode2;
    @BindView(R.id.tv_code2_step1)
    TextView tvCode2Step1;
    @BindView(R.id.tv_code2_content)
    TextView tvCode2Content;
    @BindView(R.id.tv_code2_copy)
    TextView tvCode2Copy;
    @BindView(R.id.ll_type_url)
    LinearLayout llTypeUrl;
    @BindView(R.id.tv_url_step1)
    TextView tvUrlStep1;
    @BindView(R.id.tv_url_content)
    TextView tvUrlContent;
    @BindView(R.id.tv_open_url)
    TextView tvOpenUrl;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    /**
     * Made visible only when the loaded task has status 0, and hidden for any other status.
     */
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Its label and click listener are both replaced on every load: a join action at status 0, and
     * an upload-then-submit action otherwise.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_task_rule)
    TextView tvTaskRule;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Gets its click listener only in the non-zero status branch of getData.
     */
    @BindView(R.id.ll_add_verify_pic)
    LinearLayout llAddVerifyPic;
    @BindView(R.id.iv_verify_pic2)
    ImageView ivVerifyPic2;
    /**
     * Hidden once a picture has been picked, and shown again nowhere in this class.
     */
    @BindView(R.id.icon_add_pic)
    ImageView iconAddPic;


    /**
     * Read from the "taskId" intent extra, with 0 when the extra is missing. Replaced by the new
     * id after a refresh, so later loads, joins, submits and reports all use the newest id.
     */
    private long taskId;
    /**
     * Starts empty and is set only when a QR-type task loads. It is a field so that
     * onRequestPermissionsResult, which cannot reach taskInfo, can load the same image.
     */
    private String qrCode = "";
    /**
     * Null until a picture is picked in the gallery; the submit button refuses to upload while it
     * is null or empty.
     */
    private String localVerifyImgPath;
    /**
     * Set from the upload reply just before submit() runs, and read by submit().
     */
    private String fid;
    /**
     * Created in initView with the text "保存中" and shown only around the QR image saves.
     */
    private LoadingDialog loadingDialog;

    /**
     * Holds the system clipboard service fetched in initView, used by both copy buttons.
     */
    private ClipboardManager cm;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when it sees
     * this value.
     */
    public static final int REQUEST_WRITE_PERMISSION = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the bindings look up views in
        // the layout set here; initView must come last, because getData writes into the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Reads the id before getData needs it, and creates the dialog and clipboard before any
     * listener can use them.
     */
    public void initView() {
        taskId = getIntent().getLongExtra("taskId", 0);
        // One dialog instance is reused for every save, whether it comes from the button or from
        // the permission callback.
        loadingDialog = new LoadingDialog(this,"保存中");
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Starts the first load; every later reload goes through the same method.
        getData();
    }

    /**
     * Fetches the task through apiManager.getTaskInfo(taskId, 1) wrapped in ResponseProcess;
     * onResult gets the parsed TaskInfo. Each run sets the texts, visibilities and click listeners
     * again, and setOnClickListener replaces the previous listener, so calling this again is how
     * the screen moves from one state to the next.
     */
    public void getData() {
        new ResponseProcess<TaskInfo>(this) {

            // taskInfo is final so the listeners made below can capture it; each listener
            // therefore reads the task as it was at the load that created it.
            @Override
            public void onResult(final TaskInfo taskInfo) {
                // The avatar shows the icon_avatar placeholder until the remote image arrives.
                Glide.with(TaskDetailsActivity.this)
                        .load(taskInfo.getTask().getUser_info().getAvatar())
                        .placeholder(R.mipmap.icon_avatar)
                        .centerCrop()
                        .crossFade()
                        .into(ivAvatar);

                tvTitle.setText(taskInfo.getTask().getTitle());
                // Prefixing with an empty string makes each count a String, so setText gets text
                // rather than a number.
                tvLeftCount.setText("" + taskInfo.getTask().getLast_amount());
                tvTotalCount.setText("" + taskInfo.getTask().getAmount());
                // The price is shown with a leading "+", for example a price of 5 shows as "+5".
                tvPrice.setText("+" + taskInfo.getTask().getPrice());


                // Status 0 selects the join flow (refresh row visible, button "报名任务"); any other
                // value, for example 1, selects the verify flow (refresh row hidden, button
                // "提交验证").
                if (taskInfo.getTask().getStatus() == 0) {
                    llRefresh.setVisibility(View.VISIBLE);
                    llRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(TaskDetailsActivity.this,"reFreshTask");
                            // The refresh reply carries a new task id. It replaces taskId before
                            // getData reloads, so the screen and every later call switch to the
                            // new task.
                            new ResponseProcess<ReFreshTaskInfo>(TaskDetailsActivity.this) {

                                @Override
                                public void onResult(ReFreshTaskInfo t) {
                                    taskId = t.getNew_task_id();
                                    getData();
                                }
                            }.processResult(apiManager.refreshTask(taskId));

                        }
                    });

                    tvSubmit.setText("报名任务");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(TaskDetailsActivity.this,"joinTask");
                            // After a successful join the screen reloads, and the buttons are
                            // rebuilt from whatever status the server now returns.
                            new ResponseProcess<ReceiveTaskInfo>(TaskDetailsActivity.this) {
                                @Override
                                public void onResult(ReceiveTaskInfo t) {
                                    getData();
                                }
                            }.processResult(apiManager.receiveTask(taskId));

                        }
                    });
                } else {
                    llRefresh.setVisibility(View.GONE);
                    tvSubmit.setText("提交验证");

                    // The picture picker is wired only here, so it only works once the task status
                    // is not 0.
                    llAddVerifyPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(TaskDetailsActivity.this,"addVerifyPic");
                            // Opens the gallery for a single image. The chosen image's original
                            // path is both shown in the preview and kept in localVerifyImgPath for
                            // the later upload.
                            RxGalleryFinalApi
                                    .openRadioSelectImage(TaskDetailsActivity.this, new RxBusResultDisposable<ImageRadioResultEvent>() {
                                        @Override
                                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                            //这里可以获取到选中的图片 imageRadioResultEvent.getResult()
                                            Glide.with(TaskDetailsActivity.this)
                                                    .load(imageRadioResultEvent.getResult().getOriginalPath())
                                                    .into(ivVerifyPic2);

                                            localVerifyImgPath = imageRadioResultEvent.getResult().getOriginalPath();
                                            iconAddPic.setVisibility(View.GONE);
                                        }
                                    }, true);
                        }
                    });

                    // Uploads the picked picture first and submits the task only from the upload's
                    // reply, so nothing reaches the server when no picture has been chosen or its
                    // extension is rejected.
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (localVerifyImgPath != null && !"".equals(localVerifyImgPath)) {
                                MobclickAgent.onEvent(TaskDetailsActivity.this,"submitTask");
                                File file = new File(localVerifyImgPath);
                                // Remains null only on the rejecting branch, which returns before
                                // the request body is used.
                                RequestBody requestFile = null;

                                String fileName = file.getName();
                                // Takes the text after the last dot, in lower case.
                                // "IMG_01.jpg" and "IMG_01.JPG" give "jpg" and are accepted;
                                // "IMG_01.gif" gives "gif" and is rejected. A name with no dot
                                // gives lastIndexOf -1, so the substring starts at 0 and the whole
                                // name is compared and rejected.
                                String fileNameEx = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                                // Each accepted extension maps to its own media type: "jpg" is
                                // sent as "image/jpg", "jpeg" as "image/jpeg" and "png" as
                                // "image/png".
                                if ("jpg".equals(fileNameEx)) {
                                    requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                                } else if ("jpeg".equals(fileNameEx)) {
                                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                                } else if ("png".equals(fileNameEx)) {
                                    requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                                } else {
                                    // An unsupported extension shows a toast and stops before any
                                    // upload is made.
                                    ShowToast.shortTime("请上传正确的图片文件");
                                    return;
                                }
                                // The multipart field is named "file" and carries the picture's
                                // own file name.
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                                // The upload is sent with the second argument 2 as given. The id
                                // from its reply must be stored in fid before submit() is called,
                                // because submit reads that field.
                                new ResponseProcess<UploadFileInfo>(TaskDetailsActivity.this) {

                                    @Override
                                    public void onResult(UploadFileInfo t) {
                                        fid = t.getId();
                                        submit();
                                    }

                                }.processResult(apiManager.uploadFile(body, 2));

                            } else {
                                // Shown when the submit button is tapped before any picture has
                                // been picked.
                                ShowToast.shortTime("请添加验证图");
                            }

                        }
                    });
                }

                // Task types 1, 2, 7 and 14 use the QR panel. For example, type 7 lands here,
                // while type 12 falls through to the checks below.
                if (taskInfo.getTask().getType() == 1 || taskInfo.getTask().getType() == 2 || taskInfo.getTask().getType() == 7 || taskInfo.getTask().getType() == 14) {
                    llTypeQrcode.setVisibility(View.VISIBLE);
                    llTypeCode.setVisibility(View.GONE);
                    llTypeUrl.setVisibility(View.GONE);
                    llTypeCode2.setVisibility(View.GONE);

                    // Loads the task's QR image from the address in getQrcode.
                    Glide.with(TaskDetailsActivity.this)
                            .load(taskInfo.getTask().getQrcode())
                            .crossFade()
                            .into(ivQrcode);

                    // The step-one text is replaced only when url_info is non-empty; otherwise the
                    // layout's own text stays.
                    if (taskInfo.getTask().getUrl_info() != null && !"".equals(taskInfo.getTask().getUrl_info())) {
                        tvQrcodeStep1.setText("第一步：" + taskInfo.getTask().getUrl_info());
                    }

                    // Kept in the field so that the save, share and permission-result paths all
                    // load the same address.
                    qrCode = taskInfo.getTask().getQrcode();

                    // Saving needs a joined task, meaning a status other than 0 in the captured
                    // taskInfo. On Android 6.0 (M) and later it also needs write permission, which
                    // is requested when missing.
                    llQrcodeSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (taskInfo.getTask().getStatus() == 0) {
                                ShowToast.shortTime("请先报名任务");
                            } else {
                                // Before M, storage permission is granted at install time, so the
                                // older branch loads and saves without checking.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    //运行时权限检查
                                    if (ContextCompat.checkSelfPermission(TaskDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        // The dialog is shown before the asynchronous load, and
                                        // each of the two callbacks dismisses it.
                                        loadingDialog.show();
                                        // asBitmap delivers the decoded image to onResourceReady,
                                        // which hands it to PicFileUtils.saveFile.
                                        Glide.with(TaskDetailsActivity.this).load(qrCode).asBitmap().into(new SimpleTarget<Bitmap>() {

                                            @Override
                                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                try {
                                                    // The dialog is dismissed before the file is
                                                    // written, and only if it is still showing.
                                                    if(loadingDialog.isShowing()){
                                                        loadingDialog.dismiss();
                                                    }
                                                    PicFileUtils.saveFile(TaskDetailsActivity.this, bitmap);
                                                } catch (IOException e) {
                                                    // An IOException from the save is printed to the
                                                    // log, and no toast is shown.
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                // A failed load closes the dialog without any
                                                // message.
                                                loadingDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // The save resumes in onRequestPermissionsResult when this
                                        // request code comes back with a grant; a refusal there
                                        // shows a toast.
                                        ActivityCompat.requestPermissions(TaskDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
                                    }
                                } else {
                                    // Same load-and-save steps as the M-and-later granted branch,
                                    // without the permission check.
                                    loadingDialog.show();
                                    Glide.with(TaskDetailsActivity.this).load(qrCode).asBitmap().into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                            try {
                                                if(loadingDialog.isShowing()){
                                                    loadingDialog.dismiss();
                                                }
                                                PicFileUtils.saveFile(TaskDetailsActivity.this, bitmap);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            loadingDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    });

                    // Shares the QR image to SHARE_MEDIA.WEIXIN, but only once the task has been
                    // joined.
                    llQrcodeShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (taskInfo.getTask().getStatus() == 0) {
                                ShowToast.shortTime("请先报名任务");
                            } else {
                                // The bitmap is loaded only to build the thumbnail; the shared
                                // image itself is built from the qrCode address.
                                Glide.with(TaskDetailsActivity.this).load(qrCode).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        UMImage image = new UMImage(TaskDetailsActivity.this, qrCode);//网络图片

                                        // The thumbnail is the loaded bitmap turned into bytes by
                                        // BitmapUtil.bitmap2Bytes with the argument 31 as given.
                                        image.setThumb(new UMImage(TaskDetailsActivity.this, BitmapUtil.bitmap2Bytes(resource, 31)));

                                        new ShareAction(TaskDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                .withMedia(image)
                                                .setCallback(new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {
                                                        //分享开始的回调
                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA platform) {
                                                        // Success shows a toast, an error shows the
                                                        // throwable's message, and start and cancel do
                                                        // nothing.
                                                        ShowToast.shortTime("分享成功");
                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA platform, Throwable t) {

                                                        ShowToast.shortTime(t.getMessage());
                                                        //分享失败的回调
                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA platform) {
                                                        //分享取消的回调
                                                    }
                                                }).share();
                                    }

                                });
                            }

                        }
                    });
                } else {
                    // The URL panel is used for type 12, for a password containing "http", or for
                    // a non-empty url. For example, a type 3 task with an empty url and a password
                    // containing "http" lands here, while a password "abc" with an empty url moves
                    // on to the next check.
                    if (taskInfo.getTask().getType() == 12 || taskInfo.getTask().getPassword().contains("http") || (taskInfo.getTask().getUrl() != null && !"".equals(taskInfo.getTask().getUrl()))) {
                        llTypeQrcode.setVisibility(View.GONE);
                        llTypeCode.setVisibility(View.GONE);
                        llTypeUrl.setVisibility(View.VISIBLE);
                        llTypeCode2.setVisibility(View.GONE);

                        if (taskInfo.getTask().getUrl_info() != null && !"".equals(taskInfo.getTask().getUrl_info())) {
                            tvUrlStep1.setText("第一步：" + taskInfo.getTask().getUrl_info());
                        }

                        // Shows url when it is non-empty, and the password otherwise.
                        if (taskInfo.getTask().getUrl() != null && !"".equals(taskInfo.getTask().getUrl())) {
                            tvUrlContent.setText(taskInfo.getTask().getUrl());
                        } else {
                            tvUrlContent.setText(taskInfo.getTask().getPassword());
                        }

                        // Opens only for a joined task. The source text is url when it is
                        // non-empty, otherwise the password.
                        tvOpenUrl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (taskInfo.getTask().getStatus() == 0) {
                                    ShowToast.shortTime("请先报名任务");
                                } else {
                                    if (taskInfo.getTask().getUrl() != null && !"".equals(taskInfo.getTask().getUrl())) {
                                        // Patterns.WEB_URL.find takes the first web-address-shaped
                                        // part of the text, so any words around the address are
                                        // dropped. When there is no match, the tap does nothing.
                                        Matcher m = Patterns.WEB_URL.matcher(taskInfo.getTask().getUrl());
                                        if (m.find()) {
                                            Uri uri = Uri.parse(m.group());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Matcher m = Patterns.WEB_URL.matcher(taskInfo.getTask().getPassword());
                                        if (m.find()) {
                                            Uri uri = Uri.parse(m.group());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });

                        // Shares a web card to SHARE_MEDIA.WEIXIN for a joined task. A non-empty
                        // url is shared as it stands, while the password is first passed through
                        // the WEB_URL matcher.
                        tvShareUrl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (taskInfo.getTask().getStatus() == 0) {
                                    ShowToast.shortTime("请先报名任务");
                                } else {
                                    if (taskInfo.getTask().getUrl() != null && !"".equals(taskInfo.getTask().getUrl())) {
                                        String url = taskInfo.getTask().getUrl();

                                        // Every card gets the same fixed title, the icon_task
                                        // thumbnail and a fixed description; only the address
                                        // changes.
                                        UMWeb web = new UMWeb(url);
                                        web.setTitle("喵互助-全民砍价互助神器");//标题
                                        web.setThumb(new UMImage(TaskDetailsActivity.this, R.mipmap.icon_task));  //缩略图
                                        web.setDescription("在家靠父母，出门靠朋友。动动手指点击链接，帮我完成这个任务领取奖励吧");//描述

                                        new ShareAction(TaskDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                .withMedia(web)
                                                .setCallback(new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {
                                                        //分享开始的回调
                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA platform) {
                                                        ShowToast.shortTime("分享成功");
                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                                        //分享失败的回调
                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA platform) {
                                                        //分享取消的回调
                                                    }
                                                }).share();

                                    } else {
                                        // When the password contains no web-address-shaped text,
                                        // nothing is shared.
                                        Matcher m = Patterns.WEB_URL.matcher(taskInfo.getTask().getPassword());

                                        if (m.find()) {
                                            String url = m.group();

                                            UMWeb web = new UMWeb(url);
                                            web.setTitle("喵互助-全民砍价互助神器");//标题
                                            web.setThumb(new UMImage(TaskDetailsActivity.this, R.mipmap.icon_task));  //缩略图
                                            web.setDescription("在家靠父母，出门靠朋友。动动手指点击链接，帮我完成这个任务领取奖励吧");//描述

                                            new ShareAction(TaskDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .withMedia(web)
                                                    .setCallback(new UMShareListener() {
                                                        @Override
                                                        public void onStart(SHARE_MEDIA share_media) {
                                                            //分享开始的回调
                                                        }

                                                        @Override
                                                        public void onResult(SHARE_MEDIA platform) {
                                                            ShowToast.shortTime("分享成功");
                                                        }

                                                        @Override
                                                        public void onError(SHARE_MEDIA platform, Throwable t) {
                                                            //分享失败的回调
                                                        }

                                                        @Override
                                                        public void onCancel(SHARE_MEDIA platform) {
                                                            //分享取消的回调
                                                        }
                                                    }).share();

                                        }
                                    }
                                }
                            }
                        });
                    } else if ((taskInfo.getTask().getPlatform() == 2 && !taskInfo.getTask().getPassword().contains("http")) || (taskInfo.getTask().getPlatform() == 3 && !taskInfo.getTask().getPassword().contains("http")) || (taskInfo.getTask().getPlatform() == 9 && taskInfo.getTask().getType()==18)) {
                        llTypeQrcode.setVisibility(View.GONE);
                        llTypeCode.setVisibility(View.VISIBLE);
                        llTypeUrl.setVisibility(View.GONE);
                        llTypeCode2.setVisibility(View.GONE);

                        if (taskInfo.getTask().getUrl_info() != null && !"".equals(taskInfo.getTask().getUrl_info())) {
                            tvCodeStep1.setText("第一步：" + taskInfo.getTask().getUrl_info());
                        }

                        // The password is shown as the code the user copies.
                        tvCodeContent.setText(taskInfo.getTask().getPassword());

                        // Every task reaching this branch has platform 2, 3 or 9, so one of the
                        // three cases below always sets the open-app button's label and the
                        // package it launches.
                        if (taskInfo.getTask().getPlatform() == 2) {
                            tvCodeOpenApp.setText("打开拼夕夕助力");

                            tvCodeOpenApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (taskInfo.getTask().getStatus() == 0) {
                                        ShowToast.shortTime("请先报名任务");
                                    } else if (checkInstallAPP("com.xunmeng.pinduoduo", "拼夕夕")) {
                                        // Launches the package through its launch intent from the
                                        // package manager.
                                        startActivity(getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo"));
                                    }
                                }
                            });
                        } else if (taskInfo.getTask().getPlatform() == 3) {
                            tvCodeOpenApp.setText("打开京冻助力");

                            tvCodeOpenApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (taskInfo.getTask().getStatus() == 0) {
                                        ShowToast.shortTime("请先报名任务");
                                    } else if (checkInstallAPP("com.jingdong.app.mall", "京冻")) {
                                        startActivity(getPackageManager().getLaunchIntentForPackage("com.jingdong.app.mall"));
                                    }
                                }
                            });
                        }else if(taskInfo.getTask().getPlatform() == 9){
                            tvCodeOpenApp.setText("打开钭喑助力");

                            tvCodeOpenApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (taskInfo.getTask().getStatus() == 0) {
                                        ShowToast.shortTime("请先报名任务");
                                    } else if (checkInstallAPP("com.ss.android.ugc.aweme", "钭喑")) {
                                        startActivity(getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme"));
                                    }
                                }
                            });
                        }

                        // Copies the password to the system clipboard under the label "Label", for
                        // a joined task only.
                        tvCodeCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (taskInfo.getTask().getStatus() == 0) {
                                    ShowToast.shortTime("请先报名任务");
                                } else {
                                    ClipData mClipData = ClipData.newPlainText("Label", taskInfo.getTask().getPassword());
                                    // 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                    ShowToast.shortTime("已复口令到剪切版");
                                }
                            }
                        });
                    } else {
                        // The fallback panel covers every task not matched above. It shows the
                        // password with a copy button and no open-app button.
                        llTypeQrcode.setVisibility(View.GONE);
                        llTypeCode.setVisibility(View.GONE);
                        llTypeUrl.setVisibility(View.GONE);
                        llTypeCode2.setVisibility(View.VISIBLE);

                        if (taskInfo.getTask().getUrl_info() != null && !"".equals(taskInfo.getTask().getUrl_info())) {
                            tvCode2Step1.setText("第一步：" + taskInfo.getTask().getUrl_info());
                        }
                        tvCode2Content.setText(taskInfo.getTask().getPassword());

                        tvCode2Copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (taskInfo.getTask().getStatus() == 0) {
                                    ShowToast.shortTime("请先报名任务");
                                } else {
                                    // Does the same as the code panel's copy: it puts the password
                                    // on the clipboard once the task is joined.
                                    ClipData mClipData = ClipData.newPlainText("Label", taskInfo.getTask().getPassword());
                                    // 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                    ShowToast.shortTime("已复口令到剪切版");
                                }
                            }
                        });
                    }
                }


                // The step-two text is replaced only when verify_pic_info is non-empty.
                if (taskInfo.getTask().getVerify_pic_info() != null && !"".equals(taskInfo.getTask().getVerify_pic_info())) {
                    tvStep2.setText("第二步：" + taskInfo.getTask().getVerify_pic_info());
                }

                // Shows the task's sample verification picture.
                Glide.with(TaskDetailsActivity.this)
                        .load(taskInfo.getTask().getVerify_pic())
                        .crossFade()
                        .into(ivVerifyPic);

                // Tapping the sample opens FullScreenImgActivity with its address passed as
                // "imgUrl".
                ivVerifyPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TaskDetailsActivity.this, FullScreenImgActivity.class);
                        intent.putExtra("imgUrl", taskInfo.getTask().getVerify_pic());
                        startActivity(intent);
                    }
                });
            }
        }.processResult(apiManager.getTaskInfo(taskId, 1));
    }

    /**
     * Must run only after fid has been set from the upload reply. On success it shows a toast,
     * returns result code 2 to the caller and closes this screen.
     */
    public void submit() {
        new ResponseProcess<List<String>>(this) {

            @Override
            public void onResult(List<String> t) {
                ShowToast.shortTime("提交成功");
                setResult(2);
                finish();
            }
        }.processResult(apiManager.submitTask(taskId, fid));
    }

    /**
     * Handles only REQUEST_WRITE_PERMISSION. An empty grantResults array counts as a refusal, just
     * like a denied first entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the QR save from the button. It reads the qrCode field because
                    // taskInfo is out of scope here.
                    loadingDialog.show();
                    Glide.with(TaskDetailsActivity.this).load(qrCode).asBitmap().into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            try {
                                if(loadingDialog.isShowing()){
                                    loadingDialog.dismiss();
                                }
                                PicFileUtils.saveFile(TaskDetailsActivity.this, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    // A refusal only shows a toast; the save is not retried until the button is
                    // tapped again.
                    ShowToast.shortTime("获取授权失败");
                }
                break;
        }
    }

    /**
     * ButterKnife sends clicks on the back arrow, the rule link and the report link to this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.tv_task_rule, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                // The report screen gets the type 1 and the current taskId, which after a refresh
                // is the new id.
                Intent intent = new Intent(TaskDetailsActivity.this, ReportActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
            case R.id.tv_task_rule:
                // The rule page comes from the app's bundled assets and is shown in
                // WebViewActivity titled "任务说明".
                intent = new Intent(TaskDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("title", "任务说明");
                intent.putExtra("url", "file:///android_asset/html/task-rule.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Every activity result also goes to UMShareAPI, where the share flows started above get their
     * results back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed. A normal
     * return means it is present, so the method returns true. Otherwise it shows a toast naming
     * appName and returns false. The GET_GIDS flag only shapes the returned info, which is
     * discarded.
     */
    public boolean checkInstallAPP(String packageName, String appName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ShowToast.shortTime("未安装" + appName + "app，请安装后重试");
        }
        return false;
    }

}
