/*
 * Fills product list cells from a Product. bindProduct handles a three-column grid item, and
 * bindRelateProduct handles a two-column related item that also carries a collect toggle. Both
 * size the image area from the screen width, choose the price and badge from the purchase and
 * lease flags, load the first snapshot, and open ProductDetailFragment on tap. collect flips the
 * product's collected flag before calling the server and reverts it on error, and setCollectStatus
 * paints the small icon from that flag, so the Product object is the state shared between the
 * click and the icon.
 */
package org.jy.dresshere.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemProductBinding;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.ProductDetailFragment;

public class ProductUtil {

    public static void bindProduct(Context context, Product product, ItemProductBinding binding) {
        int screenWidth = DimenUtil.getScreenWidth(context);
        // Three columns share the screen width minus 32dp of margins. On a 1080px screen where
        // 32dp is 96px, the width is (1080 - 96) / 3 = 328px and the height is (int)(328 * 1.29) =
        // 423px.
        int width = (screenWidth - DimenUtil.dip2px(context, 32)) / 3;
        int height = (int) (width * 1.29);
        double price;
        DecimalFormat fnum;
        String tv_price_left;
        binding.rlImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        binding.tvName.setText(product.getName());
        // With no brand, the text view is not set, so it keeps whatever it already held.
        if (product.getBrand() != null) {
            binding.tvBrandName.setText(product.getBrand().getName());
        }

        // Purchase-only products show the discount price. Anything leasable, or with neither flag,
        // shows the lease price.
        if (product.isCan_be_purchased() && !product.isCan_be_leased()) {
            price = product.getDiscount_price();
        } else {
            price = product.getLease_price();
        }
        // The pattern #.# keeps at most one decimal and drops a zero fraction, so 299.0 becomes
        // "299" and 299.26 becomes "299.3".
        fnum = new DecimalFormat("#.#");
        tv_price_left = "￥" + fnum.format(price);
        binding.tvPriceLeft.setText(tv_price_left);

        // The struck-through sales price shows only when it differs from the discount price and
        // the displayed price is under 10000. The comparison is always made against the discount
        // price, even when the lease price is the one shown.
        if (product.getSales_price() != product.getDiscount_price() && !(price >= 10000)) {
            binding.tvCenter.setVisibility(View.VISIBLE);
            binding.tvPriceRight.setVisibility(View.VISIBLE);
            binding.tvPriceRight.setText("￥" + fnum.format(product.getSales_price()) + " ");
            // setFlags replaces every paint flag at once, so anti-aliasing has to be set again
            // alongside the strike-through.
            binding.tvPriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.tvPriceRight.setVisibility(View.GONE);
            binding.tvCenter.setVisibility(View.GONE);
        }


        // The badge follows the same rule as the price, so the sell icon appears only for
        // purchase-only products.
        if (product.isCan_be_purchased() && !product.isCan_be_leased()) {
            binding.ivSell.setVisibility(View.VISIBLE);
            binding.ivLease.setVisibility(View.GONE);
        } else {
            binding.ivSell.setVisibility(View.GONE);
            binding.ivLease.setVisibility(View.VISIBLE);
        }


        // Only the first snapshot is shown. With none, no image load starts and the image is cleared.
        if (product.getSnapshots() != null && product.getSnapshots().size() > 0)
            ImageUtil.displayImage(context, binding.ivImage, product.getSnapshots().get(0));
        else
            ImageUtil.displayImage(context, binding.ivImage, null);

        // Each bind replaces the click listener, so a tap opens the product bound most recently.
        binding.getRoot().setOnClickListener(v -> SingleFragmentActivity.start(context, ProductDetailFragment.class, ProductDetailFragment.getBundle(product)));

    }

    public static void bindRelateProduct(Context context, Product product, ItemProductRelateBinding binding) {
        int screenWidth = DimenUtil.getScreenWidth(context);
        // Two columns share the width minus 20dp, using the same 1.29 height ratio as the grid
        // cell.
        int width = (screenWidth - DimenUtil.dip2px(context, 20)) / 2;
        int height = (int) (width * 1.29);
        binding.rlImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        binding.tvName.setText(product.getName());
        if (product.getBrand() != null) {
            binding.tvBrandName.setText(product.getBrand().getName());
        }
        double price;
        DecimalFormat fnum;
        String tv_price_left;
        if (product.isCan_be_purchased() && !product.isCan_be_leased()) {
            price = product.getDiscount_price();
        } else {
            price = product.getLease_price();
        }
        fnum = new DecimalFormat("#.#");
        tv_price_left = "￥" + fnum.format(price);

        binding.tvPriceLeft.setText(tv_price_left);

        if (product.getSales_price() != product.getDiscount_price() && !(price >= 10000)) {
            binding.tvCenter.setVisibility(View.VISIBLE);
            binding.tvPriceRight.setVisibility(View.VISIBLE);
            binding.tvPriceRight.setText("￥" + fnum.format(product.getSales_price()) + " ");
            binding.tvPriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.tvPriceRight.setVisibility(View.GONE);
            binding.tvCenter.setVisibility(View.GONE);
        }

        if (product.isCan_be_purchased() && !product.isCan_be_leased()) {
            binding.ivSell.setVisibility(View.VISIBLE);
            binding.ivLease.setVisibility(View.GONE);
        } else {
            binding.ivSell.setVisibility(View.GONE);
            binding.ivLease.setVisibility(View.VISIBLE);
        }


        if (product.getSnapshots() != null && product.getSnapshots().size() > 0)
            ImageUtil.displayImage(context, binding.ivImage, product.getSnapshots().get(0));
        else
            ImageUtil.displayImage(context, binding.ivImage, null);
        // The icon is painted from the current flag on every bind, before any click, so it matches
        // the product object.
        setCollectStatus(product,binding.ivCollect);
        // The binding is passed along so that collect can repaint the icon both when it flips the
        // flag and when it rolls it back.
        binding.ivCollect.setOnClickListener(v -> collect(context, product, binding));

        binding.getRoot().setOnClickListener(v -> SingleFragmentActivity.start(context, ProductDetailFragment.class, ProductDetailFragment.getBundle(product)));

    }

    /**
     * Logged-out users are sent to login and nothing changes. Otherwise the flag and icon flip
     * before the request, which sends the new state. An error shows a toast and flips them back.
     */
    public static void collect(Context context, Product product, ItemProductRelateBinding binding) {
        if (!UserManager.getInstance().isLogined()) {
            Intent intent = new Intent(context, LoginChooseActivity.class);
            context.startActivity(intent);
        } else {
            product.setCollected(!product.isCollected());
            setCollectStatus(product,binding.ivCollect);
            // The success result is ignored because the local flag already holds the state that
            // was sent.
            RemoteApi.getInstance().collectProduct(product.getId(), product.isCollected()).subscribe(result->{
            },e->{
                // This undoes the flip made at the click, so the icon again matches the state the
                // server still has.
                product.setCollected(!product.isCollected());
                setCollectStatus(product,binding.ivCollect);
                ToastUtil.toastError(e.getMessage());
            });
        }
    }

    /**
     * These are the small icons used in list cells. The state comes only from the product's
     * collected flag.
     */
    public static void setCollectStatus(Product product,ImageView iv){
        if(product.isCollected()){
            iv.setImageResource(R.drawable.ic_collect_small_selected);
        }else{
            iv.setImageResource(R.drawable.ic_collect_small_normal);
        }
    }
    /**
     * The status is a Boolean object, so passing null throws NullPointerException when it is
     * unboxed in the if.
     */
    public static void setBigCollectStatus(Boolean status,ImageView iv){
        if(status){
            iv.setImageResource(R.drawable.ic_collect_big_selected);
        }else{
            iv.setImageResource(R.drawable.ic_collect_big);
        }
    }


}
