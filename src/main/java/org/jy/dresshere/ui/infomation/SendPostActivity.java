/*
 * Builds a post from text plus up to nine images and publishes it. The adapter's list holds the
 * picked images followed by one bare Pic that stands for the add button. Picking from the gallery
 * inserts new Pic entries ahead of that placeholder and starts an upload for each; the upload
 * listener writes progress and the returned URL back into the same Pic. Sending checks that the
 * text is present and that each image has finished with a URL, then publishes, posts a refresh
 * event and closes. Pressing back asks for confirmation before leaving.
 */
package org.jy.dresshere.ui.infomation;

import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivitySendPostBinding;
import org.jy.dresshere.event.RefreshPostListEvent;
import org.jy.dresshere.model.Pic;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.UpYunUtil;
import org.jy.dresshere.widget.ImageDetailDialog;
import org.jy.dresshere.widget.SelectPhotoBottom;

/**
 * 发布帖子
 */
@ContentView(R.layout.activity_send_post)
public class SendPostActivity extends BaseActivity<ActivitySendPostBinding> {

    //最多九张图片
    private final int MAX_IMAGE_COUNT = 9;
    /**
     * Its data list is where the selected images live; send, the picker and the preview all read
     * it and expect the add-button placeholder to be the last entry.
     */
    private PicAdapter picAdapter;
    private SelectPhotoBottom photoDialog;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("分享时尚片段");
        mToolbar.setNavigationIcon(R.drawable.ic_close_black);

        // Five images per grid row.
        mViewBinding.rvPics.setLayoutManager(new GridLayoutManager(this, 5));
        picAdapter = new PicAdapter(R.layout.item_pic_post);
        mViewBinding.rvPics.setAdapter(picAdapter);
        // Seeds the list with the single placeholder, so an empty post shows only the add button.
        List<Pic> pics = new ArrayList<>();
        pics.add(new Pic());
        picAdapter.replaceData(pics);
        initPhotoDialog();
        mViewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. 12 characters gives "12/1000"; this listener only
                // displays the count and does not cut the text.
                mViewBinding.tvWordCount.setText(s.length() + "/1000");
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ab_send) {
            send();
        }
        // The send item still falls through to the default handling after send() starts.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 发布帖子
     */
    private void send() {
        // Trimming makes whitespace-only text count as empty.
        String content = mViewBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请先输入文字");
            return;
        }
        List<String> images = new ArrayList<>();
        // A size above 1 means at least one real image besides the placeholder.
        if (picAdapter.getData().size() > 1) {
            for (Pic pic : picAdapter.getData()) {
                if (!pic.isAddButton()) {
                    // Progress alone is not enough because onComplete sets it to 100 whether or
                    // not the upload succeeded; the URL must also be non-empty.
                    if (pic.getProgress() == 100 && !TextUtils.isEmpty(pic.getUrl())) {

                        images.add(pic.getUrl());
                    } else {
                        ToastUtil.showToast("有资料未上传完成");
                        return;
                    }
                }
            }
            //图片准备就绪,发送
            RemoteApi.getInstance().publishPost(content, images)
                    .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                    .subscribe(result -> {
                        // The dialog is dismissed on both the success and error paths so it never
                        // stays open.
                        loadingDialog.dismiss();
                        ToastUtil.showToast("发布成功");
                        // Lets post list screens listening on the bus reload before this screen
                        // closes.
                        mEventBus.post(new RefreshPostListEvent());
                        finish();
                    }, e -> {
                        loadingDialog.dismiss();
                        ToastUtil.toastError(e.getMessage());
                    });
        } else {
            ToastUtil.showToast("请至少选择一张图片");
        }

    }

    /**
     * 上传文件
     */
    private void uploadImage(Pic pic) {
        UpYunUtil.upload(pic.getPath(), new UpYunUtil.OnUploadListener() {
            @Override
            public void onRequestProgress(int progress) {

                // Progress is kept on the Pic even when no bar is bound yet, because send() checks
                // it; the bar is only set once convert has bound this item.
                pic.setProgress(progress);
                if (pic.getProgressBar() != null) {
                    pic.getProgressBar().setVisibility(View.VISIBLE);
                    pic.getProgressBar().setProgress(progress);
                }
            }

            @Override
            public void onComplete(boolean isSuccess, String url) {
                // isSuccess is not checked, so a failed upload still ends at progress 100 with
                // whatever URL is passed.
                pic.setUrl(url);
                pic.setProgress(100);
                if (pic.getProgressBar() != null) {
                    pic.getProgressBar().setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPhotoDialog() {
        photoDialog = new SelectPhotoBottom(this);
        // Only picking from the gallery is offered; the take-photo and take-video callbacks do
        // nothing.
        photoDialog.hideTake();
        photoDialog.setPickText("照片");
        photoDialog.setOnSelectListener(new SelectPhotoBottom.OnSelectedListener() {
            @Override
            public void onTakePhoto() {

            }

            // The limit counts the placeholder: with 3 images plus the placeholder, size is 4, so
            // 10 - 4 = 6 more may be chosen, for 9 in total.
            @Override
            public void onPickPhoto() {
                // 列表中含有一个添加按钮
                RxGalleryFinal.with(SendPostActivity.this)
                        .image()
                        .maxSize(10 - picAdapter.getData().size())
                        .multiple()
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent baseResultEvent) {
                                if (baseResultEvent != null && baseResultEvent.getResult() != null && !baseResultEvent.getResult().isEmpty()) {
                                    for (MediaBean mediaBean : baseResultEvent.getResult()) {
                                        Pic pic = new Pic();
                                        pic.setPath(mediaBean.getOriginalPath());
                                        // Inserting at index 0 keeps the placeholder last; each
                                        // new image goes in front of the earlier ones.
                                        picAdapter.getData().add(0, pic);
                                        uploadImage(pic);
                                    }

                                    // One full refresh after the whole batch, instead of one per
                                    // inserted item.
                                    picAdapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .openGallery();
            }

            @Override
            public void onTakeVideo() {

            }
        });
    }

    private void showChooseImage() {
        photoDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Only the "放弃" button leaves the screen through the default back handling; "继续" just
        // closes the dialog and keeps the draft.
        new CommDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要放弃此次分享？")
                .setCancelButton("放弃", (dialog) -> {
                    super.onBackPressed();
                })
                .setConfirmButton("继续", null)
                .show();
    }

    /**
     * Binds either the add-button placeholder or an image cell with a progress bar, a delete icon
     * and a preview on tap.
     */
    class PicAdapter extends BaseQuickAdapter<Pic, BaseViewHolder> {

        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pic item) {
            if (item.isAddButton()) {
                helper.setImageResource(R.id.iv_pic, R.drawable.ic_add_button);
                helper.setVisible(R.id.iv_delete_pic, false);
                helper.itemView.setOnClickListener(v -> {
                    // A size of 10 means nine images plus the placeholder, so the picker is not
                    // opened.
                    if (picAdapter.getData().size() == 10) {
                        ToastUtil.showToast("最多上传9张图片");
                    } else {
                        showChooseImage();
                    }
                });
            } else {
                // Hands the cell's progress bar to the Pic so upload callbacks can update it
                // directly.
                item.setProgressBar(helper.getView(R.id.cpb_progress));
                // Shows the local file the user picked, not the uploaded URL.
                ImageUtil.displayImage(SendPostActivity.this, helper.getView(R.id.iv_pic), "file:///" + item.getPath());
                helper.setVisible(R.id.iv_delete_pic, true);
                helper.setOnClickListener(R.id.iv_delete_pic, v -> {
                    // Removal is by object, then the cell is animated out at its current layout
                    // position.
                    picAdapter.getData().remove(item);
                    picAdapter.notifyItemRemoved(helper.getLayoutPosition());
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the paths of every entry except the last, which is taken to be
                        // the placeholder; the clicked position then indexes straight into this
                        // list, since all images come before the placeholder.
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < picAdapter.mData.size(); i++) {
                            if (i != picAdapter.mData.size() - 1) { //不是最后一张 (添加图片)
                                images.add(picAdapter.mData.get(i).getPath());
                            }
                        }
                        new ImageDetailDialog(SendPostActivity.this).setImages(images, helper.getLayoutPosition()).show();
                    }
                });
            }
        }
    }
}
