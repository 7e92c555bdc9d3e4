/*
 * Books a styling consultation by uploading one photo. choosePic opens a bottom sheet that offers
 * only the pick option, and picking launches the RxGalleryFinal gallery in multi-select mode. The
 * first chosen image is uploaded through UpYunUtil. picUrl is the shared state between the steps:
 * it is set only when an upload succeeds, and confirm will not call bookConsult until it is
 * non-empty. A single loading dialog covers both the upload and the booking request, and the
 * activity finishes once the booking succeeds.
 */
package org.jy.dresshere.ui.user;

import android.net.Uri;
import android.text.TextUtils;

import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.socks.library.KLog;

import java.io.File;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityBookConsultBinding;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.UpYunUtil;
import org.jy.dresshere.widget.SelectPhotoBottom;

@ContentView(R.layout.activity_book_consult)
public class BookConsultActivity extends BaseActivity<ActivityBookConsultBinding> {
    private SelectPhotoBottom photoDialog;
    /**
     * Holds the remote result of the last successful upload, not a local path; it stays null until
     * an upload succeeds.
     */
    private String picUrl;
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("预约穿搭顾问");
        initPhotoDialog();
    }

    private void initPhotoDialog() {
        photoDialog = new SelectPhotoBottom(this);
        // The take option is hidden, which matches the empty onTakePhoto and onTakeVideo
        // callbacks.
        photoDialog.hideTake();
        photoDialog.setPickText("照片");
        photoDialog.setOnSelectListener(new SelectPhotoBottom.OnSelectedListener() {
            @Override
            public void onTakePhoto() {
            }

            @Override
            public void onPickPhoto() {
                RxGalleryFinal.with(BookConsultActivity.this)
                        .image()
                        .multiple()
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                if (imageMultipleResultEvent != null
                                        && imageMultipleResultEvent.getResult() != null
                                        && !imageMultipleResultEvent.getResult().isEmpty()) {
                                    // Even though multiple selection is allowed, only the first
                                    // image is uploaded; a null or empty result does nothing.
                                    uploadImage(imageMultipleResultEvent.getResult().get(0).getOriginalPath());
                                }
                            }
                        }).openGallery();
            }

            @Override
            public void onTakeVideo() {
            }
        });
    }

    private void uploadImage(String path) {
        // Shown directly because the upload goes through a listener rather than an observable, so
        // onComplete must dismiss it on both outcomes.
        loadingDialog.show(getSupportFragmentManager());
        UpYunUtil.upload(path, new UpYunUtil.OnUploadListener() {
            @Override
            public void onRequestProgress(int progress) {
                KLog.d("上传进度：" + progress);
            }

            @Override
            public void onComplete(boolean isSuccess, String result) {
                loadingDialog.dismiss();
                if (isSuccess) {
                    // The preview shows the local file, while picUrl keeps the uploaded address
                    // that is sent when booking.
                    mViewBinding.ivImage.setImageURI(Uri.fromFile(new File(path)));
                    picUrl = result;
                } else {
                    // A failed upload leaves picUrl unchanged, so an image uploaded earlier can
                    // still be submitted.
                    ToastUtil.showToast("图片上传失败");
                }
                KLog.d("上传结果：" + isSuccess + "，" + result);
            }
        });
    }

    @OnClick(R.id.ll_pic)
    public void choosePic() {
        photoDialog.show();
    }

    @OnClick(R.id.btn_sure)
    public void confirm() {
        // Blocks booking until an upload has succeeded, because picUrl is assigned only in the
        // success branch.
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtil.showToast("请先选择图片");
            return;
        }
        RemoteApi.getInstance().bookConsult(picUrl)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(s -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("预约成功");
                    // Closes the screen only after the server accepts the booking; on error the
                    // screen stays open for a retry.
                    finish();
                }, throwable -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(throwable.getMessage());
                });
    }
}
