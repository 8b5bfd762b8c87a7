/*
 * Collects the second step of publishing a task and submits it, with the step-one inputs (title,
 * platform type, submit type, amount, price, time, tutorial image paths) arriving as intent
 * extras. initView adapts step one to the submit type: 1 and 2 use a text dialog, 3 uses a QR-code
 * dialog. Every type shares one verification-picture dialog for step two. Each dialog's onAdd
 * stores its values in fields and shows them on screen, and submit reads those fields. Submitting
 * chains calls in a fixed order: check, the QR upload (type 3 only), the verification-picture
 * upload, then the form post, each step starting only from the previous one's onResult.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.ReleaseTaskResult;
import com.calranex.catmutual.entity.UploadFileInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.AddPassWordTaskDialog;
import com.calranex.catmutual.view.AddQrcodeTaskDialog;
import com.calranex.catmutual.view.AddVerifyPicDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布任务第二步：按提交方式（网址/口令/二维码）填写任务信息并添加验证图
 */

public class ReleaseOtherTaskStepTwoActivity extends BaseActivity{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_info_step1)
    TextView tvInfoStep1;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.tv_add_step1)
    TextView tvAddStep1;
    @BindView(R.id.tv_info_step2)
    TextView tvInfoStep2;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    @BindView(R.id.tv_add_step2)
    TextView tvAddStep2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Built only for submit types 1 and 2, so it stays null for type 3, while addQrcodeTaskDialog
     * is built only for type 3.
     */
    private AddPassWordTaskDialog addPassWordTaskDialog;
    private AddQrcodeTaskDialog addQrcodeTaskDialog;//第一步添加任务口令和说明/添加二维码
    private AddVerifyPicDialog addVerifyPicDialog;//第二步添加验证图

    /**
     * These six values are read once in initView from the intent and are only copied into the
     * final form parts.
     */
    private String title;
    private int platType;
    private int submitType;
    private int taskAmount;
    private int taskPrice;
    private long taskTime;

    private String urlInfo;//所有步骤都需要填写的任务说明：网址/任务口令/二维码
    private String password;//密码（口令网址任务的 网址/口令）

    /**
     * Filled from the upload response in uploadVerifyPic's onResult, which runs before either
     * submit method, so it is never read unset on that path.
     */
    private String verifyPic;//验证图id

    /**
     * Set only after the QR image upload succeeds, and read only by submitQrcodeTask, which is
     * reached through that same callback chain.
     */
    private String qrcode;//二维码id
    private String verifyNotePath;//验证图说明图地址
    private String qrcodeNotePath;//二维码说明图地址

    private String verifyPicInfo;//验证截图说明
    private String qrcodeImagePath;//二维码图片地址
    private String verifyPicImgPath;//验证截图地址
    @BindView(R.id.ll_content_step1)
    LinearLayout llContentStep1;
    @BindView(R.id.ll_content_step2)
    LinearLayout llContentStep2;

    /**
     * The views must be bound before initView, because initView writes to them and attaches
     * listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_other_task_step_two);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Configures the page once per creation: the warning text, the intent values, the step-one
     * dialog chosen by submitType, and the step-two dialog that every type shares.
     */
    public void initView(){
        SpannableString spannableString=new SpannableString("如有违反将永久封禁账号和设备，不退还账户余额，敬请周知。");
        // Colours the characters from index 5 up to, but not including, 22, which is the span from
        // 永 through 额 in the sentence above; the surrounding words keep the default colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_bg2)),5,22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvComment.setText(spannableString);


        title = getIntent().getStringExtra("title");
        platType = getIntent().getIntExtra("platType",0);
        // A missing extra defaults to 1, the URL flow. Any value outside 1–3 matches no case
        // below, so no step-one listener is attached and check then always fails without a toast.
        submitType = getIntent().getIntExtra("submitType",1);
        taskAmount = getIntent().getIntExtra("taskAmount",0);
        taskPrice = getIntent().getIntExtra("taskPrice",0);
        taskTime = getIntent().getLongExtra("taskTime",0);

        verifyNotePath = getIntent().getStringExtra("verifyNotePath");
        qrcodeNotePath = getIntent().getStringExtra("qrcodeNotePath");


        switch (submitType){
            case 1://网址
                tvStep1.setText("第一步：上传任务网址");
                // After onAdd, the first value shown is the URL and the second is kept in the
                // password field, matching what submitPasswordTask later sends for type 1.
                addPassWordTaskDialog = new AddPassWordTaskDialog(this,1);
                addPassWordTaskDialog.setOnButtonClickListener(new AddPassWordTaskDialog.OnButtonClickListener() {
                    @Override
                    public void onAdd(String url, String password) {
                        urlInfo = url;
                        // The qualified this is needed because the callback's own parameter named
                        // password shadows the field.
                        ReleaseOtherTaskStepTwoActivity.this.password = password;

                        // The content block starts hidden and is revealed only once data exists.
                        // The password line is shown and the QR area hidden, because this type has
                        // text and no image.
                        llContentStep1.setVisibility(View.VISIBLE);
                        tvPassword.setVisibility(View.VISIBLE);
                        rlQrcode.setVisibility(View.GONE);
                        tvInfoStep1.setText(url);
                        tvPassword.setText(password);
                        tvAddStep1.setText("+ 修改");
                        addPassWordTaskDialog.dismiss();
                    }
                });
                // Opening the dialog again after a value was added pre-fills it with the stored
                // pair, so "+ 修改" edits the earlier entry. The first time, with urlInfo null or
                // empty, it opens without setContent.
                tvAddStep1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPassWordTaskDialog.show();
                        if(urlInfo!=null&&!"".equals(urlInfo)){
                            addPassWordTaskDialog.setContent(urlInfo,password);
                        }
                    }
                });
                break;
            case 2://口令
                tvStep1.setText("第一步：添加任务口令和说明");
                // Same flow as the URL case. Here the first value is the command's description and
                // the second is the command itself.
                addPassWordTaskDialog = new AddPassWordTaskDialog(this,2);
                addPassWordTaskDialog.setOnButtonClickListener(new AddPassWordTaskDialog.OnButtonClickListener() {
                    @Override
                    public void onAdd(String passWordInfo, String password) {
                        urlInfo = passWordInfo;//口令说明
                        ReleaseOtherTaskStepTwoActivity.this.password = password;//口令


                        llContentStep1.setVisibility(View.VISIBLE);
                        tvPassword.setVisibility(View.VISIBLE);
                        rlQrcode.setVisibility(View.GONE);
                        tvInfoStep1.setText(passWordInfo);
                        tvPassword.setText(password);
                        tvAddStep1.setText("+ 修改");
                        addPassWordTaskDialog.dismiss();
                    }
                });
                tvAddStep1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPassWordTaskDialog.show();
                        if(urlInfo!=null&&!"".equals(urlInfo)){
                            addPassWordTaskDialog.setContent(urlInfo,password);
                        }
                    }
                });
                break;
            case 3://二维码
                tvStep1.setText("第一步：上传二维码(小程序码)");
                // For QR tasks the description goes to urlInfo and the local image path goes to
                // qrcodeImagePath. That path is what uploadQrcodeImg later reads.
                addQrcodeTaskDialog = new AddQrcodeTaskDialog(this);
                addQrcodeTaskDialog.setOnButtonClickListener(new AddQrcodeTaskDialog.OnButtonClickListener() {
                    @Override
                    public void onAdd(String qrcodeInfo, String qrcodeFilePath) {
                        urlInfo = qrcodeInfo;
                        qrcodeImagePath = qrcodeFilePath;


                        llContentStep1.setVisibility(View.VISIBLE);
                        // This is the reverse of the text flows: the password line is hidden and
                        // the QR preview is shown, with Glide loading it from the chosen file
                        // path.
                        tvPassword.setVisibility(View.GONE);
                        rlQrcode.setVisibility(View.VISIBLE);
                        tvInfoStep1.setText(qrcodeInfo);
                        Glide.with(ReleaseOtherTaskStepTwoActivity.this).load(qrcodeFilePath).into(ivQrcode);
                        tvAddStep1.setText("+ 修改");
                        addQrcodeTaskDialog.dismiss();

                    }

                    // Opens the tutorial image passed in as qrcodeNotePath in a separate screen. A
                    // null path is passed through unchanged.
                    @Override
                    public void onOpenNote() {
                        Intent intent = new Intent(ReleaseOtherTaskStepTwoActivity.this,BigImageActivity.class);
                        intent.putExtra("title","二维码教程");
                        intent.putExtra("imgUrl",qrcodeNotePath);
                        startActivity(intent);
                    }
                });
                tvAddStep1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addQrcodeTaskDialog.show();
                        if(urlInfo!=null&&!"".equals(urlInfo)){
                            addQrcodeTaskDialog.setContent(urlInfo,qrcodeImagePath);
                        }
                    }
                });
                break;
        }

        // Step two is the same for all submit types. It stores the explanation text and the local
        // screenshot path, which uploadVerifyPic reads.
        addVerifyPicDialog = new AddVerifyPicDialog(this);
        addVerifyPicDialog.setOnButtonClickListener(new AddVerifyPicDialog.OnButtonClickListener() {
            @Override
            public void onAdd(String verifyPicInfo, String verifyPicImgPath) {
                ReleaseOtherTaskStepTwoActivity.this.verifyPicInfo = verifyPicInfo;
                ReleaseOtherTaskStepTwoActivity.this.verifyPicImgPath = verifyPicImgPath;


                llContentStep2.setVisibility(View.VISIBLE);
                tvInfoStep2.setText(verifyPicInfo);

                Glide.with(ReleaseOtherTaskStepTwoActivity.this).load(verifyPicImgPath).into(ivVerifyPic);
                tvAddStep2.setText("+ 修改");
                addVerifyPicDialog.dismiss();
            }

            @Override
            public void onOpenNote() {
                Intent intent = new Intent(ReleaseOtherTaskStepTwoActivity.this,BigImageActivity.class);
                intent.putExtra("title","验证图教程");
                intent.putExtra("imgUrl",verifyNotePath);
                startActivity(intent);
            }
        });
        tvAddStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVerifyPicDialog.show();
                // Pre-filling is keyed on the explanation text only, so a stored image path is
                // reloaded only when explanation text also exists.
                if(verifyPicInfo!=null&&!"".equals(verifyPicInfo)){
                    addVerifyPicDialog.setContent(verifyPicInfo,verifyPicImgPath);
                }
            }
        });
    }

    /**
     * Back just closes the screen. Submit starts the upload chain only when check passes, and QR
     * tasks start one step earlier, with the QR image upload.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //发布任务
                if(check()){
                    // Type 3 must upload the QR image first, because its returned id is a required
                    // part of the final form.
                    if(submitType==3){
                        uploadQrcodeImg();
                    }else{
                        uploadVerifyPic();
                    }
                }
                break;
        }
    }

    /**
     * Presence is tested on the text fields only (urlInfo and verifyPicInfo), and a null or empty
     * string counts as missing. Step one is checked first, so with both missing only the step-one
     * toast appears.
     */
    public boolean check(){
        if(urlInfo==null||"".equals(urlInfo)){
            switch (submitType){
                case 1://网址
                    ShowToast.shortTime("请添加网址相关信息");
                    break;
                case 2://口令
                    ShowToast.shortTime("请添加口令相关信息");
                    break;
                case 3://二维码
                    ShowToast.shortTime("请添加二维码相关信息");
                    break;
            }
            return false;
        }
        if(verifyPicInfo==null||"".equals(verifyPicInfo)){
            ShowToast.shortTime("请添加验证图相关信息");
            return false;
        }
        return true;
    }



    /**
     * Uploads the chosen QR image file and, on success, records its id and continues straight into
     * the verification-picture upload.
     */
    public void uploadQrcodeImg(){
        File file = new File(qrcodeImagePath);
        String imgName = file.getName();
        // The suffix is the text after the last dot, e.g. "shot.v2.png" gives "png". With no dot,
        // lastIndexOf gives -1, so the whole name becomes the suffix. Case is ignored, so "JPG"
        // passes and "webp" shows the toast and aborts.
        String suffix = imgName.substring(imgName.lastIndexOf(".") + 1).toLowerCase();

        // The content type is picked from the suffix: jpg sends image/jpg, jpeg sends image/jpeg,
        // and png sends image/png.
        RequestBody body;
        if("jpg".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/jpg"),file);
        }else if("jpeg".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/jpeg"),file);
        }else if("png".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/png"),file);
        }else{
            ShowToast.shortTime("请上传正确的图片文件");
            return;
        }
        // The server receives the file under the form field name "file", with the file's own name
        // as the filename.
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file",file.getName(),body);


        // onResult runs when processResult delivers the response data, and only then does the
        // chain move on. If it is not called, nothing further is sent.
        new ResponseProcess<UploadFileInfo>(this){
            @Override
            public void onResult(UploadFileInfo data) {//二维码图片上传成功
                qrcode = data.getId();
                uploadVerifyPic();
            }
        }.processResult(apiManager.uploadFile(imgBody,3));
    }




    /**
     * Uploads the verification screenshot with the same suffix check as the QR upload. On success
     * it stores the returned id and sends the form that matches submitType.
     */
    public void uploadVerifyPic(){
        File file = new File(verifyPicImgPath);
        String imgName = file.getName();
        // The suffix is derived the same way as in uploadQrcodeImg, so "proof.JPEG" passes as
        // jpeg, while a name with no dot is tested whole.
        String suffix = imgName.substring(imgName.lastIndexOf(".") + 1).toLowerCase();

        RequestBody body;
        if("jpg".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/jpg"),file);
        }else if("jpeg".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/jpeg"),file);
        }else if("png".equals(suffix)){
            body = RequestBody.create(MediaType.parse("image/png"),file);
        }else{
            ShowToast.shortTime("请上传正确的图片文件");
            return;
        }
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file",file.getName(),body);


        new ResponseProcess<UploadFileInfo>(this){
            @Override
            public void onResult(UploadFileInfo data) {//验证图上传成功
                verifyPic = data.getId();
                // This is the branch point for the final request: 3 sends the QR form, and 1 or 2
                // send the text form with the empty QR part.
                if(submitType==3){
                    submitQrcodeTask();
                }else{
                    submitPasswordTask();
                }
            }
        }.processResult(apiManager.uploadFile(imgBody,1));
    }


    //口令任务和网址任务提交网络任务
    public void submitPasswordTask(){
        // Builds a plain-text multipart form with one part per server field. platform and
        // show_sys_pic are fixed at "0", and qrcode is sent empty for these two types.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("platform",null, RequestBody.create(MediaType.parse("text/plain"),"0"));//账号平台
        builder.addFormDataPart("plattype_id",null, RequestBody.create(MediaType.parse("text/plain"),platType+""));//平台类型
        // The + "" concatenation turns a missing title extra into the text "null" instead of
        // failing.
        builder.addFormDataPart("title",null, RequestBody.create(MediaType.parse("text/plain"),title+""));//任务标题
        // For URL tasks the url part carries the value stored in password, the second dialog
        // value. For command tasks it is sent empty, and the command goes into the password part
        // further down.
        if(submitType==1){
            builder.addFormDataPart("url",null,RequestBody.create(MediaType.parse("text/plain"),password));//网址
        }else{
            builder.addFormDataPart("url",null,RequestBody.create(MediaType.parse("text/plain"),""));//口令任务 网址为空
        }
        builder.addFormDataPart("url_info",null, RequestBody.create(MediaType.parse("text/plain"),urlInfo));//任务网址说明
        builder.addFormDataPart("qrcode",null, RequestBody.create(MediaType.parse("text/plain"),""));//二维码id
        // Numbers are sent as decimal text. For example, taskPrice 5 becomes "5", and a missing
        // taskTime extra becomes "0".
        builder.addFormDataPart("verify_pic",null, RequestBody.create(MediaType.parse("text/plain"),verifyPic+""));//验证图id
        builder.addFormDataPart("show_sys_pic",null, RequestBody.create(MediaType.parse("text/plain"),"0"));//是否显示系统账号验证示例图
        builder.addFormDataPart("verify_pic_info",null, RequestBody.create(MediaType.parse("text/plain"),verifyPicInfo));//验证图说明
        builder.addFormDataPart("amount",null, RequestBody.create(MediaType.parse("text/plain"),taskAmount+""));//任务量
        builder.addFormDataPart("price",null, RequestBody.create(MediaType.parse("text/plain"),taskPrice+""));//价格
        builder.addFormDataPart("keep_time",null, RequestBody.create(MediaType.parse("text/plain"),taskTime+""));//保持时间
        builder.addFormDataPart("submit_type",null, RequestBody.create(MediaType.parse("text/plain"),submitType+""));//提交方式  1:网址 2:口令
        // The password part mirrors the url part: it is empty for URL tasks and holds the command
        // for command tasks.
        if(submitType==1){
            builder.addFormDataPart("password",null, RequestBody.create(MediaType.parse("text/plain"),""));//口令
        }else{
            builder.addFormDataPart("password",null, RequestBody.create(MediaType.parse("text/plain"),password));//口令
        }


        // Success is reported by a toast and an analytics event, then a broadcast with the action
        // "action.toMain". This screen is not finished here.
        new ResponseProcess<ReleaseTaskResult>(this){
            @Override
            public void onResult(ReleaseTaskResult data) {
                //友盟统计发布任务成功事件
                MobclickAgent.onEvent(ReleaseOtherTaskStepTwoActivity.this,"releaseTaskSucc");

                ShowToast.shortTime("发布成功");
                Intent intent = new Intent();
                intent.setAction("action.toMain");
                sendBroadcast(intent);

            }
        }.processResult(apiManager.releaseTask(builder.build()));

    }

    //二维码任务提交网络任务
    public void submitQrcodeTask(){
        // Same form layout as submitPasswordTask, but url and password are always sent empty and
        // qrcode carries the uploaded image id.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("platform",null, RequestBody.create(MediaType.parse("text/plain"),"0"));//账号平台
        builder.addFormDataPart("plattype_id",null, RequestBody.create(MediaType.parse("text/plain"),platType+""));//平台类型
        builder.addFormDataPart("title",null, RequestBody.create(MediaType.parse("text/plain"),title+""));//任务标题
        builder.addFormDataPart("url",null,RequestBody.create(MediaType.parse("text/plain"),""));//二维码任务传空
        builder.addFormDataPart("url_info",null, RequestBody.create(MediaType.parse("text/plain"),urlInfo));//任务网址说明
        // qrcode is not turned into text with + "" here, so this relies on the QR upload callback
        // having set it first, as the submit chain does.
        builder.addFormDataPart("qrcode",null, RequestBody.create(MediaType.parse("text/plain"),qrcode));//二维码id
        builder.addFormDataPart("verify_pic",null, RequestBody.create(MediaType.parse("text/plain"),verifyPic+""));//验证图id
        builder.addFormDataPart("show_sys_pic",null, RequestBody.create(MediaType.parse("text/plain"),"0"));//是否显示系统账号验证示例图
        builder.addFormDataPart("verify_pic_info",null, RequestBody.create(MediaType.parse("text/plain"),verifyPicInfo));//验证图说明
        builder.addFormDataPart("amount",null, RequestBody.create(MediaType.parse("text/plain"),taskAmount+""));//任务量
        builder.addFormDataPart("price",null, RequestBody.create(MediaType.parse("text/plain"),taskPrice+""));//价格
        builder.addFormDataPart("keep_time",null, RequestBody.create(MediaType.parse("text/plain"),taskTime+""));//保持时间
        // Because only the type 3 chain reaches this method, submit_type here is always "3".
        builder.addFormDataPart("submit_type",null, RequestBody.create(MediaType.parse("text/plain"),submitType+""));//提交方式  3：二维码
        builder.addFormDataPart("password",null, RequestBody.create(MediaType.parse("text/plain"),""));//密码



        // The success handling is the same as for text tasks: a toast, the analytics event, and
        // the "action.toMain" broadcast, after which the screen stays open.
        new ResponseProcess<ReleaseTaskResult>(this){
            @Override
            public void onResult(ReleaseTaskResult data) {
                //友盟统计发布任务成功事件
                MobclickAgent.onEvent(ReleaseOtherTaskStepTwoActivity.this,"releaseTaskSucc");

                ShowToast.shortTime("发布成功");
                Intent intent = new Intent();
                intent.setAction("action.toMain");
                sendBroadcast(intent);
            }
        }.processResult(apiManager.releaseTask(builder.build()));

    }



}
