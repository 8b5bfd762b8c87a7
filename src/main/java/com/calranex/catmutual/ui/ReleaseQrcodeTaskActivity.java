/*
 * Lets the user pick a QR or mini-program code image and an optional verification image, then
 * publishes a task built from them and from settings passed in by the previous screen. initView
 * reads the platform type (as JSON), price, amount and time from intent extras. Tapping submit
 * starts a chain where each step begins the next only from its upload's onResult callback: check,
 * then uploadQrcode, then uploadVerifyPic, then submit. Because of this order, the ids that the
 * final form needs are already stored in qrCode and verifyPicId when submit builds the form. After
 * the task is published, the screen sends a broadcast with the action "action.toMain".
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class ReleaseQrcodeTaskActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.tv_qrcode_note)
    TextView tvQrcodeNote;
    @BindView(R.id.ll_change_verify)
    LinearLayout llChangeVerify;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    @BindView(R.id.rl_verify_pic)
    RelativeLayout rlVerifyPic;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set by the gallery callback for rl_qrcode and null until the user picks an image; check
     * stops the submit chain while it is null or empty.
     */
    private String localQrcodeImgPath;
    /**
     * Optional. While it is null or empty, uploadVerifyPic skips the second upload and sends
     * showSysPic=1 instead of an uploaded image id.
     */
    private String localVerifyImgPath;
    /**
     * Deserialized from the "platType" extra. It stays null when the extra is missing, and then no
     * guide listener or default verification image is set up.
     */
    private PlatTypeInfo.ItemsEntity platType;
    private int taskPrice;
    private int taskAmount;
    private long taskTime;
    /**
     * Sent as the "show_sys_pic" form field: 1 when no custom verification image was chosen, 0
     * when one was uploaded. uploadVerifyPic assigns it before each submit.
     */
    private int showSysPic = 1;
    /**
     * Remains "" when no custom verification image is uploaded, and is sent as-is in the
     * "verify_pic" field.
     */
    private String verifyPicId = "";
    /**
     * Id returned by the QR image upload, sent as the "qrcode" form field.
     */
    private String qrCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_qrcode_task);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        String platTypeJson=getIntent().getStringExtra("platType");
        // Gson returns null for a null JSON string, so a missing extra leads to the null check
        // below rather than an exception here.
        platType=new Gson().fromJson(platTypeJson,PlatTypeInfo.ItemsEntity.class);
        // The price, amount and time fall back to 0 when the previous screen did not supply them.
        taskPrice=getIntent().getIntExtra("taskPrice",0);
        taskAmount=getIntent().getIntExtra("taskAmount",0);
        taskTime=getIntent().getLongExtra("taskTime", 0);
        if(platType!=null){
            tvQrcodeNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ReleaseQrcodeTaskActivity.this,BigImageActivity.class);
                    intent.putExtra("title","任务教程");
                    intent.putExtra("imgUrl",platType.getGuide_url());
                    startActivity(intent);
                }
            });
            // Shows the platform's default verification picture until the user picks one of their
            // own through ll_change_verify.
            Glide.with(this).load(platType.getVerify_pic()).crossFade().into(ivVerifyPic);
        }
    }

    public boolean check(){
        if(localQrcodeImgPath==null||"".equals(localQrcodeImgPath)){
            ShowToast.shortTime("请上传二维码/小程序码图片");
            return false;
        }
        return true;
    }

    /**
     * The MIME type is chosen from the file extension. Any extension other than jpg, jpeg or png
     * shows a toast and returns, which ends the chain before anything is submitted.
     */
    public void uploadQrcode(){
        File file=new File(localQrcodeImgPath);
        RequestBody requestFile;
        String fileName=file.getName();
        // Text after the last '.', e.g. "a.b.png" gives "png". With no '.' the index is -1 + 1 =
        // 0, so the whole name is compared. Case is ignored, so "x.JPG" is accepted.
        String suffix= fileName.substring(fileName.lastIndexOf(".")+1).toLowerCase();
        if("jpg".equals(suffix)){
            requestFile =RequestBody.create(MediaType.parse("image/jpg"),file);
        }else if("jpeg".equals(suffix)){
            requestFile =RequestBody.create(MediaType.parse("image/jpeg"),file);
        }else if("png".equals(suffix)){
            requestFile =RequestBody.create(MediaType.parse("image/png"),file);
        }else{
            ShowToast.shortTime("请上传正确的图片文件");
            return;
        }
        // The upload is sent as a multipart part named "file" that keeps the original file name.
        MultipartBody.Part part=MultipartBody.Part.createFormData("file",file.getName(),requestFile);
        new ResponseProcess<UploadFileInfo>(this){

            @Override
            public void onResult(UploadFileInfo uploadImgResultInfo) {
                // Stores the server id for the "qrcode" field before the verification step runs,
                // because submit reads qrCode.
                qrCode=uploadImgResultInfo.getId();
                uploadVerifyPic();
            }
        }.processResult(apiManager.uploadFile(part,3));
    }

    public void uploadVerifyPic(){
        // When no custom image was chosen, the form is submitted at once with showSysPic=1 and
        // verifyPicId left as "".
        if(localVerifyImgPath==null||"".equals(localVerifyImgPath)){
           showSysPic=1;
            submit();
        }else{
            // Assigned before the upload starts, so submit sees 0 once the upload's callback calls
            // it.
            showSysPic=0;
            File file=new File(localVerifyImgPath);
            RequestBody requestFile;
            String fileName=file.getName();
            String suffix= fileName.substring(fileName.lastIndexOf(".")+1).toLowerCase();
            if("jpg".equals(suffix)){
                requestFile =RequestBody.create(MediaType.parse("image/jpg"),file);
            }else if("jpeg".equals(suffix)){
                requestFile =RequestBody.create(MediaType.parse("image/jpeg"),file);
            }else if("png".equals(suffix)){
                requestFile =RequestBody.create(MediaType.parse("image/png"),file);
            }else{
                ShowToast.shortTime("请上传正确的图片文件");
                return;
            }
            MultipartBody.Part part=MultipartBody.Part.createFormData("file",file.getName(),requestFile);
            new ResponseProcess<UploadFileInfo>(this){

                @Override
                public void onResult(UploadFileInfo uploadImgResultInfo) {
                    // The returned id becomes the "verify_pic" field. submit is called only after
                    // this id is stored.
                    verifyPicId=uploadImgResultInfo.getId();
                    submit();
                }
            }.processResult(apiManager.uploadFile(part,1));
        }
    }

    /**
     * Every field is a text/plain part. url, url_info, verify_pic_info and password are sent
     * empty, and submit_type is fixed at "3", the same value ReleaseTaskStepOneActivity uses to
     * route to this screen.
     */
    public void submit(){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Concatenating with "" turns the numeric getters into strings, so platform 2 is sent as
        // "2".
        builder.addFormDataPart("platform", null, RequestBody.create(MediaType.parse("text/plain"),""+platType.getPlatform()));
        builder.addFormDataPart("plattype_id", null, RequestBody.create(MediaType.parse("text/plain"), ""+platType.getId()));
        builder.addFormDataPart("title", null, RequestBody.create(MediaType.parse("text/plain"), ""+platType.getType()));
        builder.addFormDataPart("url", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("url_info", null, RequestBody.create(MediaType.parse("text/plain"), ""));
        builder.addFormDataPart("qrcode", null, RequestBody.create(MediaType.parse("text/plain"), qrCode));
        builder.addFormDataPart("verify_pic", null, RequestBody.create(MediaType.parse("text/plain"), verifyPicId+""));
        builder.addFormDataPart("show_sys_pic", null, RequestBody.create(MediaType.parse("text/plain"),showSysPic+""));
        builder.addFormDataPart("verify_pic_info", null, RequestBody.create(MediaType.parse("text/plain"),""));
        // The amount, price and keep_time are sent unchanged from the intent extras; keep_time is
        // the duration in seconds chosen on the first step.
        builder.addFormDataPart("amount", null, RequestBody.create(MediaType.parse("text/plain"),taskAmount+""));
        builder.addFormDataPart("price", null, RequestBody.create(MediaType.parse("text/plain"),taskPrice+""));
        builder.addFormDataPart("keep_time", null, RequestBody.create(MediaType.parse("text/plain"),taskTime+""));
        builder.addFormDataPart("submit_type", null, RequestBody.create(MediaType.parse("text/plain"),"3"));
        builder.addFormDataPart("password", null, RequestBody.create(MediaType.parse("text/plain"),""));
        new ResponseProcess<ReleaseTaskResult>(this){

            @Override
            public void onResult(ReleaseTaskResult releaseTaskResult) {
                // Records an analytics event, then confirms with a toast.
                MobclickAgent.onEvent(ReleaseQrcodeTaskActivity.this,"releaseTaskSucc");
                ShowToast.shortTime("发布成功");
                Intent intent=new Intent();
                // Notifies any receiver registered for "action.toMain". This activity does not
                // finish itself here.
                intent.setAction("action.toMain");
                sendBroadcast(intent);

            }
        }.processResult(apiManager.releaseTask(builder.build()));
    }

    @OnClick({R.id.iv_back, R.id.rl_qrcode, R.id.ll_change_verify, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_qrcode:
                // Opens a single-image gallery picker. Its callback previews the original image,
                // keeps its path for the upload and hides the add icon so the preview is visible.
                RxGalleryFinalApi.openRadioSelectImage(this,new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Glide.with(ReleaseQrcodeTaskActivity.this).load(imageRadioResultEvent.getResult().getOriginalPath()).into(ivQrcode);
                        localQrcodeImgPath=imageRadioResultEvent.getResult().getOriginalPath();
                        ivAddIcon.setVisibility(View.GONE);
                    }
                }, true);
                break;
            case R.id.ll_change_verify:
                // Replaces the default verification preview with the chosen image and keeps its
                // path, which switches uploadVerifyPic to the upload branch.
                RxGalleryFinalApi.openRadioSelectImage(this,new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Glide.with(ReleaseQrcodeTaskActivity.this).load(imageRadioResultEvent.getResult().getOriginalPath()).into(ivVerifyPic);
                        localVerifyImgPath=imageRadioResultEvent.getResult().getOriginalPath();
                    }
                }, true);
                break;
            case R.id.tv_submit:
                // The upload chain starts only when a QR image path is set.
                if(check()){
                    uploadQrcode();
                }
                break;
        }
    }
}
