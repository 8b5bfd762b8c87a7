/*
 * Shows one joined task's failure reason and lets the user either appeal or resubmit a proof
 * picture. onCreate reads taskId and rid, prepares the appeal dialog, and loads the details for
 * rid to fill the avatar, title, price and reason. Resubmission runs in three ordered steps: the
 * gallery callback stores localVerifyImgPath, the submit click uploads that file, and the upload's
 * result id is passed to submit along with taskId. rid is used for the detail and appeal requests,
 * and taskId only for the resubmission.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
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
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.MyOrderTaskDetailInfo;
import com.calranex.catmutual.entity.UploadFileInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.ConfirmDialog;
import com.calranex.catmutual.view.RoundImgView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A joined task (extras taskId, rid) with its failed reason: appeal it, or resubmit a picture.
 */
public class MyOrderTaskDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;
    @BindView(R.id.ll_add_verify_pic)
    LinearLayout llAddVerifyPic;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    @BindView(R.id.icon_add_pic)
    ImageView iconAddPic;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * taskId identifies the task for resubmission, and rid identifies this record for the detail
     * and appeal requests. Both default to 0 when the extra is missing.
     */
    private long taskId;
    private long rid;
    /**
     * Set only by the gallery callback; null means no picture has been chosen, which the submit
     * click rejects with a toast.
     */
    private String localVerifyImgPath;
    /**
     * Built once in onCreate and reused for every appeal tap; its sure button sends the appeal for
     * rid.
     */
    private ConfirmDialog appealDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_task_detail);
        ButterKnife.bind(this);
        taskId = getIntent().getLongExtra("taskId", 0);
        rid = getIntent().getLongExtra("rid", 0);
        appealDialog = new ConfirmDialog(this, ConfirmDialog.TYPE_APPEAL);
        appealDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onCancel() {
                appealDialog.dismiss();
            }

            @Override
            public void onSure() {
                new ResponseProcess<List<String>>(MyOrderTaskDetailActivity.this) {
                    @Override
                    public void onResult(List<String> t) {
                        // The dialog is dismissed in the result callback, not on the tap, so it
                        // stays visible until the appeal result arrives.
                        appealDialog.dismiss();
                        ShowToast.shortTime("申诉已提交");
                        finish();
                    }
                }.processResult(apiManager.appealSubmit(rid));
            }
        });

        // The details are fetched by rid, not by taskId.
        new ResponseProcess<MyOrderTaskDetailInfo>(this) {
            @Override
            public void onResult(MyOrderTaskDetailInfo t) {
                Glide.with(MyOrderTaskDetailActivity.this).load(t.getTask().getUser_info().getAvatar())
                        .placeholder(R.mipmap.icon_avatar).into(ivAvatar);
                tvTitle.setText(t.getTask().getTitle());
                // A price of 5 is shown as +5.
                tvPrice.setText("+" + t.getTask().getPrice());
                tvFailedReason.setText(t.getTask().getCheck_failed_reason());
            }
        }.processResult(apiManager.getMyOrderTaskDetails(rid, 1));
    }

    @OnClick({R.id.iv_back, R.id.ll_add_verify_pic, R.id.tv_appeal, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_verify_pic:
                RxGalleryFinalApi.openRadioSelectImage(this, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // The original path of the chosen image is kept; picking again replaces
                        // both it and the preview.
                        localVerifyImgPath = imageRadioResultEvent.getResult().getOriginalPath();
                        Glide.with(MyOrderTaskDetailActivity.this).load(localVerifyImgPath).into(ivVerifyPic);
                        // The add icon is hidden once a picture is previewed, and it is not shown
                        // again on this screen.
                        iconAddPic.setVisibility(View.GONE);
                    }
                }, true);
                break;
            case R.id.tv_appeal:
                appealDialog.show();
                break;
            case R.id.tv_submit:
                if (localVerifyImgPath == null) {
                    ShowToast.shortTime("请添加验证图");
                    return;
                }
                File file = new File(localVerifyImgPath);
                // Same check as TaskDetailsActivity: jpg, jpeg or png, sent as image/<extension>.
                String fileNameEx = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();
                // photo.JPG gives jpg and passes. For a name with no dot, lastIndexOf returns -1,
                // so the whole lower-cased name is used and fails this check.
                if (!"jpg".equals(fileNameEx) && !"jpeg".equals(fileNameEx) && !"png".equals(fileNameEx)) {
                    ShowToast.shortTime("请上传正确的图片文件");
                    return;
                }
                // The media type follows the extension, so a jpg file goes as image/jpg and a png
                // file as image/png.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + fileNameEx), file);
                // The file is sent under the form field named file, with its original file name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                new ResponseProcess<UploadFileInfo>(this) {
                    @Override
                    public void onResult(UploadFileInfo t) {
                        // Only the uploaded file's id, not the local path, is sent with the task.
                        submit(t.getId());
                    }
                }.processResult(apiManager.uploadFile(body, 2));
                break;
        }
    }

    /**
     * Resubmits taskId with the uploaded file id; a result shows a toast and closes the screen.
     */
    private void submit(String fid) {
        new ResponseProcess<List<String>>(this) {
            @Override
            public void onResult(List<String> t) {
                ShowToast.shortTime("提交成功");
                finish();
            }
        }.processResult(apiManager.submitTask(taskId, fid));
    }
}
