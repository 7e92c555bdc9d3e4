/*
 * Loads an image URL into a DraweeView through Glide in four styles: a circle with the head
 * placeholder, a circle with the general placeholder, rounded corners, and a centre crop. Each
 * style has three overloads, taking a Context, a Fragment or an Activity. That first argument only
 * decides what Glide.with ties the request to, so a Fragment or Activity load follows that owner's
 * lifecycle. Each call builds its own RequestOptions, so no settings carry over from one load to
 * the next.
 */
package org.jy.dresshere.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.DraweeView;

import org.jy.dresshere.R;

public class ImageUtil {

    /**
     * 圆形头像
     */

    public static void displayHead(Context context, DraweeView draweeView, String url) {
        // The placeholder shows until the load finishes. With a null url, Glide still runs the
        // request, and because no error or fallback drawable is set, this placeholder stays in the
        // view.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default_head);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * This is the same as the Context overload, but the request is bound to the fragment, so Glide
     * stops it when the fragment is destroyed.
     */
    public static void displayHead(Fragment fragment, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default_head);
        Glide.with(fragment)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * The request is bound to the activity's lifecycle, so Glide drops it once the activity is
     * destroyed.
     */
    public static void displayHead(Activity activity, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default_head);

        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * 展示圆形图片
     */
    public static void displayCircleImage(Context context, DraweeView draweeView, String url) {
        // The crop matches displayHead. Only the placeholder differs, using the general image
        // instead of the default head.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * This is the activity-bound variant of the general circle image.
     */
    public static void displayCircleImage(Activity activity, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * This is the fragment-bound variant of the general circle image.
     */
    public static void displayCircleImage(Fragment fragment, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(fragment)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * 展示圆角矩形
     */
    public static void displayRadiusImage(Context context, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.img_default);
        // The RoundedCorners radius is in pixels, not dp, so the same 8 gives visibly smaller
        // corners on denser screens.
        requestOptions.transform(new RoundedCorners(8));
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    public static void displayRadiusImage(Activity activity, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.img_default);
        requestOptions.transform(new RoundedCorners(8));
        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    public static void displayRadiusImage(Fragment fragment, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.img_default);
        requestOptions.transform(new RoundedCorners(8));
        Glide.with(fragment)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    /**
     * 展示普通矩形
     */

    public static void displayImage(Context context, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        // centerCrop scales the image until it fills the view on both axes, keeping its aspect
        // ratio, and trims the overflow. A wide photo in a square cell loses its left and right
        // edges.
        requestOptions.centerCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    public static void displayImage(Activity activity, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }

    public static void displayImage(Fragment fragment, DraweeView draweeView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.placeholder(R.drawable.img_default);
        Glide.with(fragment)
                .load(url)
                .apply(requestOptions)
                .into(draweeView);
    }
}
