/*
 * Shows every scene from the server as a selectable label and lets the user pick one. initViews
 * first reads a previously stored scene from preferences, then loadData fetches the list behind a
 * loading dialog, and setupViews builds one item per scene. Each label is kept in checkBoxes with
 * its scene as tag, so setChecked and getScene work only through those labels. The stored scene
 * only decides which label starts selected.
 */
package org.jy.dresshere.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseFragment;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.FragmentSceneBinding;
import org.jy.dresshere.databinding.ItemSceneBinding;
import org.jy.dresshere.model.Scene;
import org.jy.dresshere.network.RemoteApi;

import rx.functions.Action0;
import rx.functions.Action1;

@ContentView(R.layout.fragment_scene)
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    private Scene selectedScene;
    /**
     * Labels in display order, each tagged with its Scene; they must match the views currently in
     * fblContent.
     */
    private List<TextView> checkBoxes = new ArrayList<>();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (PreferenceUtil.constains("KEY_SCENE")) {
            this.selectedScene = PreferenceUtil.getObject("KEY_SCENE", Scene.class);
        }
        loadData();
    }

    private void loadData() {
        // doOnSubscribe shows the dialog as the request is subscribed, and both the success and
        // error paths dismiss it.
        RemoteApi.getInstance().getAllScenes().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loadingDialog.show(getFragmentManager());
            }
        }).subscribe(new Action1<List<Scene>>() {
            @Override
            public void call(List<Scene> scenes) {
                loadingDialog.dismiss();
                // An empty list leaves any existing items as they are.
                if (scenes.size() > 0) {
                    setupViews(scenes);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.toastError(throwable.getMessage());
            }
        });
    }

    private void setupViews(List<Scene> scenes) {
        // Layout and label list are cleared together so a reload never leaves stale labels behind.
        mViewBinding.fblContent.removeAllViews();
        checkBoxes.clear();
        for (final Scene scene : scenes) {
            final ItemSceneBinding binding = ItemSceneBinding.inflate(getLayoutInflater());
            binding.checkbox.setText(scene.getTitle());
            binding.checkbox.setTag(scene);

            if (selectedScene != null) {
                // The stored scene is a separate object, so it is matched by id; a stored id equal
                // to the third scene's id pre-selects only that label.
                if (TextUtils.equals(scene.getId(), selectedScene.getId())) {
                    binding.checkbox.setSelected(true);
                }
            }
            checkBoxes.add(binding.checkbox);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(scene);
                }
            });
            mViewBinding.fblContent.addView(binding.getRoot());
        }
    }

    private void setChecked(Scene scene) {
        for (TextView textView : checkBoxes) {
            Scene s = (Scene) textView.getTag();
            // Identity comparison works because each tag is the same object the click listener
            // captured, so exactly one label ends selected.
            boolean checked = (s == scene);
            textView.setSelected(checked);
        }
    }

    public Scene getScene() {
        // Returns the first selected label's scene, or null if none is selected or nothing has
        // loaded.
        for (TextView textView : checkBoxes) {
            if (textView.isSelected()) {
                return (Scene) textView.getTag();
            }
        }

        return null;
    }

}
