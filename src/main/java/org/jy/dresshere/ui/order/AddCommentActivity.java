/*
 * Screen for writing a comment on an article and sending it. start() puts the article id under the
 * "obj" extra, and initViews reads it back, closing the screen when it is missing or empty. The
 * publish menu item calls comment(), which sends the trimmed text and, on success, posts a
 * CommentArticleSuccessEvent before closing.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityAddCommentBinding;
import org.jy.dresshere.event.CommentArticleSuccessEvent;
import org.jy.dresshere.network.RemoteApi;

@ContentView(R.layout.activity_add_comment)
public class AddCommentActivity extends BaseActivity<ActivityAddCommentBinding> {

	private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

	private String articleId;

	@Override
	protected void initViews() {
		super.initViews();
		setTitle("发表评论");
		// The id can only arrive through the "obj" extra that start() sets.
		if (haveIntentParam("obj")) {
			articleId = getIntent().getStringExtra("obj");
		}
		// Without an article id there is nothing to comment on, so the screen finishes at once.
		if (TextUtils.isEmpty(articleId)) {
			finish();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_publish, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.ab_publish: {
				comment();
			}
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	private void comment() {
		String content = mViewBinding.etContent.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces is treated as empty and is not
		// sent.
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showToast("请先填写评论");
		}
		else {
			RemoteApi.getInstance().commentArticle(articleId, content)
				.doOnSubscribe(() -> {
					loadingDialog.show(getSupportFragmentManager());
				})
				.subscribe(result -> {
					loadingDialog.dismiss();
					ToastUtil.showToast("评论成功");
					// The event lets other subscribers on the event bus react to the new comment
					// before this screen closes.
					mEventBus.post(new CommentArticleSuccessEvent());
					finish();
				}, e -> {
					loadingDialog.dismiss();
					ToastUtil.toastError(e.getMessage());
				});
		}
	}

	public static void start(Context context, String articleId) {
		Intent intent = new Intent(context, AddCommentActivity.class);
		intent.putExtra("obj", articleId);
		context.startActivity(intent);
	}

}
