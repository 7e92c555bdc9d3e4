/*
 * Collects the user's height, weight and age from a three-column picker, sends them with
 * RemoteApi.setBodyInfo and, on success, writes them into the cached User. initViews fills the
 * option lists, builds the picker and, when opened through startFromUserInfo, prefills the labels
 * and picker positions from the stored user. A click on ll_choose opens the picker, whose callback
 * updates the labels and the three selected strings that sure() later parses. After saving, a
 * first-time flow moves on to LikeStyleFragment, while the edit flow posts UserInfoChangedEvent;
 * both then close the screen.
 */
package org.jy.dresshere.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityBasicInfoBinding;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;

@ContentView(R.layout.activity_basic_info)
public class BasicInfoActivity extends BaseActivity<ActivityBasicInfoBinding> {
    /**
     * Built once in initViews; its columns are the three value lists below.
     */
    private OptionsPickerView<String> picker;
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    private boolean isFromUserInfo;
    /**
     * Filled in initViews so that index i holds the text of i + 1 (height 1 to 240, weight 1 to
     * 500, age 1 to 200).
     */
    private List<String> heightValues = new ArrayList<>();
    private List<String> weightValues = new ArrayList<>();
    private List<String> ageValues = new ArrayList<>();
    /**
     * Stay null until the picker confirms a choice or the edit flow prefills them; sure() refuses
     * to submit while any is null.
     */
    private String selectHeight;
    private String selectWeight;
    private String selectAge;

    @Override
    protected void initViews() {
        super.initViews();

        // Numbers are stored as strings, so index 169 of heightValues is "170" and picker
        // positions map back by adding one.
        for (int i = 1; i <= 240; i++) {
            heightValues.add(i + "");
        }
        for (int i = 1; i <= 500; i++) {
            weightValues.add(i + "");
        }
        for (int i = 1; i <= 200; i++) {
            ageValues.add(i + "");
        }

        // The callback gets one index per column: options1 for height, option2 for weight,
        // options3 for age.
        picker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            mViewBinding.tvHeight.setText("身高(" + heightValues.get(options1) + ")");
            selectHeight = heightValues.get(options1);
            mViewBinding.tvWeight.setText("体重(" + weightValues.get(option2) + ")");
            selectWeight = weightValues.get(option2);
            mViewBinding.tvAge.setText("年龄(" + ageValues.get(options3) + ")");
            selectAge = ageValues.get(options3);
        }).build();

        // The three lists become separate, unlinked columns, so each choice is independent of the
        // others.
        picker.setNPicker(heightValues, weightValues, ageValues);

        // Edit mode: the stored values are shown at once, so the user can save without touching
        // the picker.
        if (haveIntentParam("KEY_USER_INFO")) {
            isFromUserInfo = true;
            User user = UserManager.getInstance().getUser();
            selectHeight = user.getHeight() + "";
            selectWeight = user.getWeight() + "";
            selectAge = user.getAge() + "";
            mViewBinding.tvHeight.setText("身高(" + selectHeight + ")");
            mViewBinding.tvWeight.setText("体重(" + selectWeight + ")");
            mViewBinding.tvAge.setText("年龄(" + selectAge + ")");
            // Opens the picker at the stored values rather than at the first entry of each column.
            picker.setSelectOptions(
                    getSelectPosition(selectHeight, heightValues),
                    getSelectPosition(selectWeight, weightValues),
                    getSelectPosition(selectAge, ageValues));
        }
    }

    /**
     * Linear search for the exact string; if no entry matches, it returns 0. For example, a stored
     * age of 0 becomes "0", matches nothing, and the picker opens at "1".
     */
    private int getSelectPosition(String selectedItem, List<String> list) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (TextUtils.equals(selectedItem, item)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @OnClick(R.id.ll_choose)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose:
                picker.show();
                break;
        }
    }

    @OnClick(R.id.tv_sure)
    public void sure(){
        // Stops the request if any value is still unset, which can only happen on the first-time
        // path.
        if (selectAge == null || selectHeight == null || selectWeight == null) {
            ToastUtil.showToast("请先完整选择完信息");
        } else {
            // Arguments go in the order weight, height, age; the strings come from the lists or
            // from the stored ints, so they parse as integers.
            RemoteApi.getInstance().setBodyInfo(Integer.parseInt(selectWeight), Integer.parseInt(selectHeight), Integer.parseInt(selectAge))
                    .doOnSubscribe(() -> {
                        loadingDialog.show(getSupportFragmentManager());
                    }).subscribe(result -> {
                loadingDialog.dismiss();
                // Updates the cached user only after the server accepts the values, so a failed
                // request leaves the local copy unchanged.
                User user = UserManager.getInstance().getUser();
                user.setHeight(Integer.parseInt(selectHeight));
                user.setWeight(Integer.parseInt(selectWeight));
                user.setAge(Integer.parseInt(selectAge));
                UserManager.getInstance().saveUser(user);
                // The first-time flow continues to style selection; the edit flow tells listeners
                // to refresh the profile.
                if (!isFromUserInfo) {
                    SingleFragmentActivity.start(this, LikeStyleFragment.class);
                } else {
                    mEventBus.post(new UserInfoChangedEvent());
                }
                finish();
            }, e -> {
                loadingDialog.dismiss();
                ToastUtil.toastError(e.getMessage());
            });
        }
    }

    /**
     * Sets the KEY_USER_INFO flag that initViews checks to enter edit mode.
     */
    public static void startFromUserInfo(Context context) {
        Intent intent = new Intent(context, BasicInfoActivity.class);
        intent.putExtra("KEY_USER_INFO", true);
        context.startActivity(intent);
    }
}
