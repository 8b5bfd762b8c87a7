/*
 * Publishes a task whose payload is a password or web address typed by the user. The launching
 * intent supplies the platform type as JSON, plus price, amount and keep time, and the screen
 * shows that type's verification picture, which the user may replace with a gallery image. Tapping
 * submit runs check, which stores the typed text, then uploadVerifyPic. That method either submits
 * at once, using the platform picture, or first uploads the local picture and calls submit from
 * the upload's callback with the returned id. submit reads the fields set along this path
 * (password, showSysPic, verifyPicId and the intent values) to build a multipart form, and on
 * success it broadcasts action.toMain.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.PlatTypeInfo;
import com.calranex.catmutual.entity.ReleaseTaskResult;
import com.calranex.catmutual.entity.UploadFileInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布口令/网址类任务
 */

public class ReleasePasswordTaskActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_password_note)
    TextView tvPasswordNote;
    @BindView(R.id.ll_change_verify)
    LinearLayout llChangeVerify;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    @BindView(R.id.rl_verify_pic)
    RelativeLayout rlVerifyPic;
    @BindView(R.id.et_password)
    EditText etPassword;


    /**
     * Parsed from the "platType" extra in initView; it stays null when the extra is absent, and
     * then the tutorial link and default picture are never set up.
     */
    private PlatTypeInfo.ItemsEntity platType;
    private String password;
    /**
     * Set by the gallery callback; it stays null until the user picks a picture, and that null is
     * what sends uploadVerifyPic down the direct-submit path.
     */
    private String localVerifyImgPath;
    /**
     * Sent as show_sys_pic: 1 while the platform's own picture is used, and 0 once a local picture
     * is being uploaded.
     */
    private int showSysPic = 1;
    /**
     * Sent as verify_pic; it stays empty unless an upload succeeds and stores the returned id.
     */
    private String verifyPicId = "";
    /**
     * The price, amount and keep time are read from the intent once, defaulting to 0, and are sent
     * unchanged by submit.
     */
    private int taskPrice;
    private int taskAmount;
    private long taskTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_password_task);
        // Binding must come before initView, because initView sets a listener on, and loads an
        // image into, bound views.
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        String platTypeJson = getIntent().getStringExtra("platType");
        platType = new Gson().fromJson(platTypeJson, PlatTypeInfo.ItemsEntity.class);

        taskPrice = getIntent().getIntExtra("taskPrice", 0);
        taskAmount = getIntent().getIntExtra("taskAmount", 0);
        taskTime = getIntent().getLongExtra("taskTime", 0);
        // Both the tutorial click and the picture load read platType, so they are skipped together
        // when it is null.
        if (platType != null) {
            tvPasswordNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ReleasePasswordTaskActivity.this,BigImageActivity.class);
                    intent.putExtra("title","任务教程");
                    intent.putExtra("imgUrl",platType.getGuide_url());
                    startActivity(intent);
                }
            });

            // This default picture stays on screen until a gallery pick replaces it.
            Glide.with(this)
                    .load(platType.getVerify_pic())
                    .crossFade()
                    .into(ivVerifyPic);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_change_verify, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Picking an image only shows it and records its path; nothing is uploaded until
            // submit is tapped.
            case R.id.ll_change_verify:
                //修改验证码
                RxGalleryFinalApi.openRadioSelectImage(this, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Glide.with(ReleasePasswordTaskActivity.this)
                                .load(imageRadioResultEvent.getResult().getOriginalPath())
                                .into(ivVerifyPic);

                        // uploadVerifyPic reads this path later, so it must be set for the chosen
                        // picture to be sent.
                        localVerifyImgPath = imageRadioResultEvent.getResult().getOriginalPath();
                    }
                }, true);
                break;
            case R.id.tv_submit:
                // An empty entry stops here with a toast, and no upload or request is made.
                if (check()) {
                    uploadVerifyPic();
                }
                break;
        }
    }


    /**
     * Besides validating, this stores the text in password, which submit sends later. Only an
     * exactly empty string is refused, so text made only of spaces passes.
     */
    public boolean check() {
        password = etPassword.getText().toString();

        if ("".equals(password)) {
            ShowToast.shortTime("口令/网址不能为空");
            return false;
        }

        return true;
    }

    /**
     * 上传验证码照片
     */
    public void uploadVerifyPic() {
        //判断是否上传本地验证码照片
        if (localVerifyImgPath == null || "".equals(localVerifyImgPath)) {
            // No local picture, so the platform picture is used: verifyPicId keeps its current
            // value and the form is sent at once.
            showSysPic = 1;
            submit();
            return;
        }

        // From here on a local picture is used, so show_sys_pic is sent as 0.
        showSysPic = 0;

        File mainPicFile = new File(localVerifyImgPath);
        RequestBody mainPic = null;
        String nameStr = mainPicFile.getName();
        // The type is the text after the last dot, in lower case. For example, "IMG_01.jpeg"
        // gives "jpeg" and "IMG_01.JPG" gives "jpg", both accepted. A name with no dot yields the
        // whole name, which is rejected.
        String pictureType = nameStr.substring(nameStr.lastIndexOf(".") + 1).toLowerCase();
        // Each accepted extension maps to its own media type, so "a.PNG" is sent as image/png.
        if ("jpg".equals(pictureType)) {
            mainPic = RequestBody.create(MediaType.parse("image/jpg"), mainPicFile);
        } else if ("jpeg".equals(pictureType)) {
            mainPic = RequestBody.create(MediaType.parse("image/jpeg"), mainPicFile);
        } else if ("png".equals(pictureType)) {
            mainPic = RequestBody.create(MediaType.parse("image/png"), mainPicFile);
        } else {
            // Any other extension ends the flow with a toast; nothing is uploaded or submitted.
            ShowToast.shortTime("请上传正确的图片文件");
            return;
        }
        // The picture is sent as the multipart part "file", under its original file name.
        MultipartBody.Part mainPicPart = MultipartBody.Part.createFormData("file", mainPicFile.getName(), mainPic);
        // submit runs only from this success callback, so the task is created only after the
        // upload returns an id to use as verify_pic.
        new ResponseProcess<UploadFileInfo>(this) {

            @Override
            public void onResult(UploadFileInfo resultEntity) {
                verifyPicId = resultEntity.getId();
                submit();
            }
        }.processResult(apiManager.uploadFile(mainPicPart, 1));
    }


    /**
     * Every field is a plain-text part. The url, url_info, qrcode and verify_pic_info parts are
     * sent empty, and submit_type is always "2".
     */
    public void submit() {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Appending "" turns each value into text; for example, a taskPrice of 5 is sent as "5".
        builder.addFormDataPart("platform", null, RequestBody.create(MediaType.parse("text/plain"), platType.getPlatform() + ""));
        builder.addFormDataPart("plattype_id", null, RequestBody.create(MediaType.parse("text/plain"), platType.getId() + ""));
        builder.addFormDataPart("title", null, RequestBody.create(MediaType.parse("text/plain"), platType.getType() + ""));
        builder.addFormDataPart("url", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("url_info", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("qrcode", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("verify_pic", null, RequestBody.create(MediaType.parse("text/plain"), verifyPicId + ""));
        builder.addFormDataPart("show_sys_pic", null, RequestBody.create(MediaType.parse("text/plain"), showSysPic + ""));
        builder.addFormDataPart("verify_pic_info", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("amount", null, RequestBody.create(MediaType.parse("text/plain"), taskAmount + ""));
        builder.addFormDataPart("price", null, RequestBody.create(MediaType.parse("text/plain"), taskPrice + ""));
        builder.addFormDataPart("keep_time", null, RequestBody.create(MediaType.parse("text/plain"), taskTime + ""));
        builder.addFormDataPart("submit_type", null, RequestBody.create(MediaType.parse("text/plain"), "2"));
        // This is the value stored by check, which only lets non-empty text through to this point.
        builder.addFormDataPart("password", null, RequestBody.create(MediaType.parse("text/plain"), password));

        new ResponseProcess<ReleaseTaskResult>(this) {
            @Override
            public void onResult(ReleaseTaskResult releaseTaskResult) {
                // On success the screen records an analytics event, shows a toast and broadcasts
                // action.toMain; it does not call finish itself.
                MobclickAgent.onEvent(ReleasePasswordTaskActivity.this,"releaseTaskSucc");
                ShowToast.shortTime("发布成功");
                Intent intent = new Intent();
                intent.setAction("action.toMain");
                sendBroadcast(intent);
            }
        }.processResult(apiManager.releaseTask(builder.build()));

    }

}
