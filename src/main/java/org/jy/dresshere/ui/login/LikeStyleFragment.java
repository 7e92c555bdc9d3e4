/*
 * Lets the user pick preferred styles from a server-fetched list, either from the user-info screen
 * or as a sign-up step. initViews reads the arguments, configures the list and calls loadData,
 * which marks previously chosen styles and hands the list to putData. bindItemView keeps each
 * row's checkbox in step with its Style's checked flag. The confirm button in the bottom view
 * calls saveStyle, which uploads the checked ids, updates the cached user, then posts an event,
 * chains to saveGender or opens GenderActivity. All three requests share one loading dialog.
 */
package org.jy.dresshere.ui.login;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.BottomBasicInfoBinding;
import org.jy.dresshere.databinding.HeaderBasicInfoBinding;
import org.jy.dresshere.databinding.ItemLikeStyleBinding;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.Style;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class LikeStyleFragment extends BaseListFragment<Style, ItemLikeStyleBinding> {

    /**
     * Argument key for the styles that should start out checked.
     */
    public static final String KEY_CHECKED_LIST = "KEY_CHECKED_LIST";

    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    private boolean isFromUserInfo;

    /**
     * Styles passed in through KEY_CHECKED_LIST. Only their ids are compared against the fetched
     * list.
     */
    private ArrayList<Style> preChecked;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();

        // The presence of this key alone switches saveStyle to the user-info branch, whatever
        // value it holds.
        isFromUserInfo = getArguments() != null && getArguments().containsKey("KEY_USER_INFO");
        if (haveBundleParam(KEY_CHECKED_LIST))
            preChecked = getArguments().getParcelableArrayList(KEY_CHECKED_LIST);

        mRefreshRecycler.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setPullRefreshEnabled(false);
        // Runs after preChecked is read, so the response can mark the earlier choices.
        loadData();
    }

    private void loadData() {
        RemoteApi.getInstance().getStyles()
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(styles -> {
                    loadingDialog.dismiss();
                    // Compares every fetched style with every prechecked one by id. For example,
                    // fetched ids a, b, c with prechecked b leaves only b checked.
                    if (CollectionsUtil.isNotEmpty(preChecked)) {
                        for (Style style : styles) {
                            for (Style checkedStyle : preChecked) {
                                if (TextUtils.equals(style.getId(), checkedStyle.getId())) {
                                    style.setChecked(true);
                                }
                            }
                        }
                    }
                    // The flags are set before putData, so the first bind already shows them.
                    putData(styles);
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected View getTopView() {
        return HeaderBasicInfoBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    protected View getBottomView() {
        BottomBasicInfoBinding binding = BottomBasicInfoBinding.inflate(getLayoutInflater());
        binding.tvConfirm.setOnClickListener(v -> saveStyle());
        return binding.getRoot();
    }

    @Override
    protected ItemLikeStyleBinding getItemViewDataBinding() {
        return ItemLikeStyleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemLikeStyleBinding binding, int position) {

        // A tap anywhere on the row goes through the checkbox, so it fires the same listener as a
        // direct tap.
        binding.getRoot().setOnClickListener(v -> binding.cbChecked.performClick());

        Style style = mDatas.get(position);

        if (!TextUtils.isEmpty(style.getIcon()))
            ImageUtil.displayImage(this, binding.ivImage, style.getIcon());
        binding.tvName.setText(style.getName());

        // The listener is cleared first because a recycled row still carries the previous Style's
        // listener. Otherwise setChecked would write this row's state into that other Style.
        binding.cbChecked.setOnCheckedChangeListener(null);
        binding.cbChecked.setChecked(style.isChecked());
        // Row state lives only in the Style objects, which saveStyle later reads back from mDatas.
        binding.cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> style.setChecked(isChecked));
    }

    private void saveStyle() {
        List<String> styleIds = new ArrayList<>();
        List<Style> selectedStyles = new ArrayList<>();
        for (Style style : mDatas) {
            if (style.isChecked()) {
                styleIds.add(style.getId());
                selectedStyles.add(style);
            }
        }
        // An empty selection shows a toast and returns before any request is made.
        if (styleIds.size() == 0) {
            ToastUtil.showToast("请先至少选择一个喜好风格");
            return;
        }

        RemoteApi.getInstance().setStyles(styleIds)
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    User user = UserManager.getInstance().getUser();
                    // The cached user gets the same Style objects that were sent, so local state
                    // matches the server.
                    user.setStyles(selectedStyles);
                    UserManager.getInstance().saveUser(user);
                    // Coming from user info, the event lets other screens refresh, and this screen
                    // then finishes.
                    if (isFromUserInfo) {
                        mEventBus.post(new UserInfoChangedEvent());
                        ToastUtil.showToast("保存成功");
                    } else if (PreferenceUtil.constains("KEY_SEX")) {
                        // The screen closes once the gender is saved: a closed one opens no other.
                        saveGender();
                        return;
                    } else
                        startActivity(GenderActivity.class);

                    getActivity().finish();
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    /**
     * Sends the stored gender, caches it on the user, and drops the preference so it is not sent
     * again, then opens the main screen and closes this one.
     */
    private void saveGender() {
        String sex = PreferenceUtil.getString("KEY_SEX");
        RemoteApi.getInstance().setSex(sex)
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(v -> {
                    loadingDialog.dismiss();

                    User user = UserManager.getInstance().getUser();
                    user.setSex(sex);
                    UserManager.getInstance().saveUser(user);

                    PreferenceUtil.remove("KEY_SEX");
                    startActivity(MainActivity.class);
                    getActivity().finish();
                }, e -> {
                    // On failure, KEY_SEX stays stored and this screen stays open. Another confirm
                    // sends the styles again and then retries the gender.
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

}
