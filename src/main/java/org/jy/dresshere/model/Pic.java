package org.jy.dresshere.model;

import android.text.TextUtils;
import android.widget.ProgressBar;

/**
 * A picture picked for a new post, with its upload progress and the url it got. A Pic without a
 * path stands for the add button.
 */
public class Pic {

    private String path;
    private String url;
    private int progress;
    private ProgressBar progressBar;

    public boolean isAddButton() {
        return TextUtils.isEmpty(path);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
