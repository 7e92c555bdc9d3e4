/*
 * Exercises the profile screen opened from the drawer header and each editor it leads to. After
 * every save it checks both the profile's text and the user read back through RemoteApi. The
 * editors finish and return to a profile that was never restarted, so profileShows waits for the
 * value to arrive on that stopped screen and fails if the fragment-state error toast appeared
 * instead. Photo tests call imageInGallery before opening the profile, then pickFromGallery after
 * tapping the photo row, since the gallery only shows files written to the pictures directory.
 */
package org.jy.dresshere.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.Address;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.BasicInfoActivity;
import org.jy.dresshere.ui.login.GenderActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile and what opens from it. */
public class UserInfoActivityTest extends AppTestCase {
    private MainActivity main;

    /** Signs in and opens the profile from the drawer's header, as a user does. */
    private UserInfoActivity openProfile(String phone) throws Exception {
        logIn(phone);
        main = start(MainActivity.class);
        tap(main.findViewById(R.id.ll_user_info));
        UserInfoActivity info = next(UserInfoActivity.class);
        // The profile fills in from an asynchronous answer. A non-empty deposit text is taken as
        // the sign that the answer has been shown, and the later assertions on the other rows rely
        // on that same answer.
        waitUntil("the profile", () -> !info.<android.widget.TextView>findViewById(R.id.tv_deposit).getText().toString().isEmpty());
        return info;
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The latest dialog Robolectric recorded: the photo sheet, picker or confirmation just opened.
     * It is stale if the last tap opened none.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until the profile, come back from the edit without being reopened, shows the saved
     * value: the edit's answer reached it while it lay stopped below.
     */
    private static void profileShows(UserInfoActivity info, int id, String value) {
        // The message of the IllegalStateException a FragmentManager raises when a transaction is
        // committed after the state was saved. Here it is expected to show up as a toast.
        String refused = "Can not perform this action after onSaveInstanceState";
        // Stops waiting on either outcome, so a refusal fails at once with that message instead of
        // timing out.
        waitUntil(value, () -> value.equals(text(info, id)) || ShadowToast.showedToast(refused));
        assertFalse(refused, ShadowToast.showedToast(refused));
    }

    /**
     * Reads the user straight from the backend, apart from what the screen or UserManager hold.
     */
    private static User me() throws Exception {
        return (User) call(RemoteApi.getInstance().getUserInfo());
    }

    /** Puts an image where the gallery replacement looks, since Robolectric's MediaStore is empty. */
    private static void imageInGallery() throws Exception {
        // The public pictures directory of Robolectric's external storage. mkdirs is needed
        // because the directory may not exist yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 40 by 40 single-colour bitmap is enough for the picker to list and decode. It is saved
        // as a PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3366);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the gallery's first image through the photo sheet that the screen shows. */
    private static void pickFromGallery() {
        tap(dialog().findViewById(R.id.tv_pick));
        MediaActivity gallery = next(MediaActivity.class);
        // Reaches into the picker's layout by position: the content's first child holds the grid
        // as its second child. A change to that layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        tap(findText(root, "确定(1/9)"));
    }

    @Test
    public void theProfileShowsTheUsersDataFromTheBackend() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        // the address count comes in its own answer, after the profile's
        waitUntil("the address count", () -> "1个".equals(text(info, R.id.tv_address_count)));
        assertEquals("小雅", text(info, R.id.tv_name));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        // The size row joins the three body figures with " / ". The body test below expects the
        // first figure to become 170 after the height is changed.
        assertEquals("165 / 50 / 28", text(info, R.id.tv_size));
        assertEquals("1种", text(info, R.id.tv_style_count));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("未完成", text(info, R.id.tv_auth_status));
        assertEquals("1个", text(info, R.id.tv_address_count));
        assertEquals("金卡会员", text(info, R.id.tv_vip_type));
        assertEquals("2099/01/01到期", text(info, R.id.tv_expire_date));
        assertEquals("500.0元", text(info, R.id.tv_deposit));
    }

    @Test
    public void aUserWithoutMembershipIsOfferedOne() throws Exception {
        UserInfoActivity info = openProfile(WECHAT_PHONE);
        waitUntil("the membership", () -> "开通会员".equals(text(info, R.id.tv_expire_date)));
        // Without membership, the member flag is removed from layout (GONE), not merely hidden.
        assertEquals(View.GONE, info.findViewById(R.id.iv_vip_flag).getVisibility());
        assertEquals("已认证", text(info, R.id.tv_auth_status));
    }

    @Test
    public void aNewAvatarIsUploadedSavedAndShownInTheDrawer() throws Exception {
        imageInGallery();
        UserInfoActivity info = openProfile(VIP_PHONE);
        // The backend's photo before the upload. It is compared with UserManager's copy, so the
        // wait ends only once the new photo is stored locally.
        String before = me().getPhoto();
        tap(info.findViewById(R.id.iv_head));
        pickFromGallery();
        waitUntil("the new avatar", () -> !UserManager.getInstance().getUser().getPhoto().equals(before));
        String photo = UserManager.getInstance().getUser().getPhoto();
        // The saved name ends in .jpg although the picked file is a PNG, so the stored name is not
        // the picked file's own.
        assertTrue(photo, photo.endsWith(".jpg"));
        assertEquals(photo, me().getPhoto());
    }

    @Test
    public void nicknameAndSignatureAreSavedAndShown() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.tv_update_name));
        UpdateNameActivity update = next(UpdateNameActivity.class);
        assertEquals("小雅", text(update, R.id.et_nickname));
        // With both fields cleared, the save must be refused by the form itself.
        type(update, R.id.et_nickname, "");
        type(update, R.id.et_title, "");
        tap(update.findViewById(R.id.tv_sure));
        assertEquals("请填写昵称或签名", lastToast());
        type(update, R.id.et_nickname, "雅雅");
        type(update, R.id.et_title, "爱穿裙子");
        tap(update.findViewById(R.id.tv_sure));
        profileShows(info, R.id.tv_name, "雅雅");
        // The editor finishes itself on success; meanwhile the profile below was updated.
        assertTrue(update.isFinishing());
        assertEquals("爱穿裙子", me().getTitle());
    }

    @Test
    public void bodyDataAreChosenInThePickerAndSaved() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_size));
        BasicInfoActivity body = next(BasicInfoActivity.class);
        tap(body.findViewById(R.id.ll_choose));
        // The dialog's content holds a layout whose second child is the row of wheels. The first
        // wheel is the one that sets the height.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        wheels = (ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(169);
        tap(findText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("身高(170)", text(body, R.id.tv_height));
        tap(body.findViewById(R.id.tv_sure));
        profileShows(info, R.id.tv_size, "170 / 50 / 28");
        assertEquals(170, me().getHeight());
    }

    @Test
    public void likedStylesAreChosenAndSaved() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_like_style));
        // The style list is hosted in a SingleFragmentActivity, so its views are reached through
        // the window rather than by an activity type of its own.
        SingleFragmentActivity styles = next(SingleFragmentActivity.class);
        View root = styles.getWindow().getDecorView();
        waitUntil("the styles", () -> findText(root, "通勤") != null);
        // The profile showed one style. Tapping this one deselects it and leaves none chosen, so
        // the confirm below is refused.
        tapText(root, "通勤");
        tap(root.findViewById(R.id.tv_confirm));
        assertEquals("请先至少选择一个喜好风格", lastToast());
        // Re-selecting it and adding a second style gives the two the profile must count.
        tapText(root, "通勤");
        tapText(root, "法式");
        tap(root.findViewById(R.id.tv_confirm));
        profileShows(info, R.id.tv_style_count, "2种");
        assertEquals(2, me().getStyles().size());
    }

    @Test
    public void genderIsSavedFromTheProfile() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_gender));
        GenderActivity gender = next(GenderActivity.class);
        // Tapping a gender saves at once, with no confirm step.
        tap(gender.findViewById(R.id.tv_male));
        profileShows(info, R.id.tv_sex, "男");
        assertEquals("保存成功", lastToast());
        assertEquals("男", me().getSex());
    }

    @Test
    public void realNameAuthenticationChecksTheFormAndCertifies() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_authentication));
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        tap(auth.findViewById(R.id.btn_confirm));
        assertEquals("请先输入真实姓名", lastToast());
        type(auth, R.id.et_real_name, "李雅");
        // Five digits fail the ID check. The number accepted next has fifteen digits.
        type(auth, R.id.et_id_no, "12345");
        tap(auth.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的身份证号码", lastToast());
        type(auth, R.id.et_id_no, "110105491231002");
        tap(auth.findViewById(R.id.btn_confirm));
        waitUntil("the certificate", () -> "已认证".equals(text(info, R.id.tv_auth_status)));
        assertEquals("认证成功", lastToast());
        assertTrue(me().isCertified());
        // a certified user's row opens nothing any more
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(info.findViewById(R.id.ll_authentication));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theDepositIsRefundedAfterConfirming() throws Exception {
        // A different user from the member, who still has clothes out and is refused in the next
        // test.
        UserInfoActivity info = openProfile("13800000004");
        tap(info.findViewById(R.id.ll_return_deposit));
        AlertDialog confirm = (AlertDialog) dialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "您是否要退还押金？"));
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the answer", () -> "申请成功".equals(lastToast()));
        // After the refund the backend's deposit reads zero.
        assertEquals(0.0, (Double) call(RemoteApi.getInstance().getDeposit()), 0);
    }

    @Test
    public void theDepositIsKeptWhileClothesAreOut() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_return_deposit));
        confirmDialog();
        waitUntil("the refusal", () -> "您还有未归还的服饰，暂不能退还押金".equals(lastToast()));
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_address));
        SingleFragmentActivity list = next(SingleFragmentActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("the addresses", () -> findText(root, "漕溪北路88号3号楼1201") != null);

        // a new one: the form checks the place, then saves
        ((android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ab_add, 0);
        CreateAddressActivity create = next(CreateAddressActivity.class);
        // The new-address form pre-fills the recipient with the user's nickname.
        assertEquals("小雅", text(create, R.id.et_name));
        tap(create.findViewById(R.id.btn_sure));
        assertEquals("清先选择地址", lastToast());
        choosePlace(create, "外", "外滩");
        assertEquals("外滩", text(create, R.id.tv_address));
        type(create, R.id.et_address_extra, "2号门");
        type(create, R.id.et_address_label, "公司");
        tap(create.findViewById(R.id.btn_sure));
        // The list row joins the chosen place and the extra detail with no space between them.
        waitUntil("the new address", () -> findText(root, "外滩2号门") != null);
        // The profile below counts the new address too, going from 1 to 2.
        waitUntil("the count", () -> "2个".equals(text(info, R.id.tv_address_count)));

        // an edit changes that address, on the list and on the backend
        View row = row(findText(root, "漕溪北路88号3号楼1201"));
        tap(row.findViewById(R.id.ib_edit));
        CreateAddressActivity edit = next(CreateAddressActivity.class);
        type(edit, R.id.et_address_extra, "5号楼");
        tap(edit.findViewById(R.id.btn_sure));
        waitUntil("the edit", () -> findText(root, "漕溪北路88号5号楼") != null);
        List<Address> saved = (List<Address>) call(RemoteApi.getInstance().getAddresses());
        assertEquals(2, saved.size());
        // The edited address comes first on the backend's list, and its accurate field holds only
        // the detail typed in.
        assertEquals("5号楼", saved.get(0).getAccurate());

        // a long press deletes after confirming
        row.performLongClick();
        confirmDialog();
        waitUntil("the deletion", () -> findText(root, "漕溪北路88号5号楼") == null);
        assertEquals(1, ((List<?>) call(RemoteApi.getInstance().getAddresses())).size());
        // The profile's count follows each deletion, from 2 to 1.
        assertEquals("1个", text(info, R.id.tv_address_count));

        // the address added in this visit carries the backend's id, so it can be deleted too
        row(findText(root, "外滩2号门")).performLongClick();
        confirmDialog();
        waitUntil("the second deletion", () -> findText(root, "外滩2号门") == null);
        assertEquals(0, ((List<?>) call(RemoteApi.getInstance().getAddresses())).size());
        // With no addresses the count shows empty text rather than a zero.
        assertEquals("", text(info, R.id.tv_address_count));
    }

    @Test
    public void aMeasurementIsBookedAtAChosenPlace() throws Exception {
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_book_measure));
        // The booking form starts only after an answer arrives, the same tap that is refused
        // later, so the test waits for a started activity before calling next.
        waitUntil("the booking form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BookMeasureActivity book = next(BookMeasureActivity.class);
        assertEquals("小雅", text(book, R.id.et_name));
        choosePlace(book, "人民", "人民广场");
        tap(book.findViewById(R.id.btn_sure));
        assertEquals("请先填写详细地址", lastToast());
        type(book, R.id.et_address_extra, "1号口");
        tap(book.findViewById(R.id.btn_sure));
        waitUntil("the booking", () -> book.isFinishing());
        assertEquals("预约成功", lastToast());
        // gold members have one a month
        tap(info.findViewById(R.id.ll_book_measure));
        // The second booking request in the same month is refused, with zero remaining.
        waitUntil("the refusal", () -> "您当月剩余预约次数为0".equals(lastToast()));
    }

    @Test
    public void aStylistIsBookedWithAPhoto() throws Exception {
        imageInGallery();
        UserInfoActivity info = openProfile(VIP_PHONE);
        tap(info.findViewById(R.id.ll_book_consult));
        waitUntil("the booking form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BookConsultActivity book = next(BookConsultActivity.class);
        tap(book.findViewById(R.id.btn_sure));
        assertEquals("请先选择图片", lastToast());
        tap(book.findViewById(R.id.ll_pic));
        pickFromGallery();
        // the preview shows once the storage has the picture
        waitUntil("the upload", () -> book.<SimpleDraweeView>findViewById(R.id.iv_image).getController() != null);
        tap(book.findViewById(R.id.btn_sure));
        waitUntil("the booking", () -> book.isFinishing());
        assertEquals("预约成功", lastToast());
    }

    @Test
    public void bookingsAreRefusedWithoutMembership() throws Exception {
        UserInfoActivity info = openProfile(WECHAT_PHONE);
        tap(info.findViewById(R.id.ll_book_consult));
        waitUntil("the refusal", () -> "您当月剩余预约次数为0".equals(lastToast()));
        // The refusal comes instead of the form, so no activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
