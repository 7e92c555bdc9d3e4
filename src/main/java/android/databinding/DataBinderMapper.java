/*
 * Maps layout resources to binding objects through three independent lookups. getLayoutId turns a
 * tag string such as "layout/item_banner_0" into an R.layout id. getDataBinder turns such an id
 * plus a root View into the binding that layout's static bind method returns. convertBrIdToString
 * turns a small integer into a name from a fixed three-entry table. The class has no instance
 * fields and the lookups share no mutable state, so no call order is needed; an unknown key gives
 * null or 0 rather than an exception. ViewDataBinding and DataBindingComponent are used without
 * imports, so they resolve from this same android.databinding package and the class must stay in
 * it.
 */
package android.databinding;

import android.view.View;

/**
 * Declared without public, so only types in android.databinding can name it, even though its
 * constructor is public; code outside that package cannot call these lookups directly.
 */
class DataBinderMapper {
    /**
     * A static final int with a constant initializer is a compile-time constant, so any reader in
     * this package gets the value copied into its own class when compiled; changing it here does
     * not reach those readers until they are recompiled too.
     */
    final static int TARGET_MIN_SDK = 16;
    /**
     * Takes no arguments and sets nothing: every lookup below depends only on its parameters and
     * on static tables, so any two instances answer every call identically.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding for one layout by its resource id and leaves all view lookup to that
     * layout's static bind(View, DataBindingComponent); view and bindingComponent are forwarded
     * exactly as received. Example: with layoutId equal to R.layout.item_banner the result is
     * ItemBannerBinding.bind(view, bindingComponent); with an id matching no case the method
     * returns null without touching view, so callers have to null-check the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires each case label to be a constant expression, so this switch compiles only
        // while every R.layout field named here is a compile-time constant, and two layouts with
        // the same id value would be rejected as duplicate labels. The cases are listed in
        // alphabetical order of layout name, which only aids reading: the switch jumps straight to
        // the matching label, so position never changes which case runs.
        switch(layoutId) {
                // Each case returns at once, so there is no fall-through and no break is needed;
                // the compiler accepts each return only because that binding class's bind result
                // is assignable to ViewDataBinding, the declared return type.
                case org.jy.dresshere.R.layout.activity_account_settings:
                    return org.jy.dresshere.databinding.ActivityAccountSettingsBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_add_address:
                    return org.jy.dresshere.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_add_comment:
                    return org.jy.dresshere.databinding.ActivityAddCommentBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_authentication:
                    return org.jy.dresshere.databinding.ActivityAuthenticationBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_basic_info:
                    return org.jy.dresshere.databinding.ActivityBasicInfoBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_bind_phone:
                    return org.jy.dresshere.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_book_consult:
                    return org.jy.dresshere.databinding.ActivityBookConsultBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_book_measure:
                    return org.jy.dresshere.databinding.ActivityBookMeasureBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_brand_detail:
                    return org.jy.dresshere.databinding.ActivityBrandDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_buy_vip:
                    return org.jy.dresshere.databinding.ActivityBuyVipBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_compensate:
                    return org.jy.dresshere.databinding.ActivityCompensateBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_create_address:
                    return org.jy.dresshere.databinding.ActivityCreateAddressBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_gender:
                    return org.jy.dresshere.databinding.ActivityGenderBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_like_style:
                    return org.jy.dresshere.databinding.ActivityLikeStyleBinding.bind(view, bindingComponent);
                // activity_login and activity_login_choose are separate resources with separate
                // ids, so each has its own case and binding class even though one name is a prefix
                // of the other.
                case org.jy.dresshere.R.layout.activity_login:
                    return org.jy.dresshere.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_login_choose:
                    return org.jy.dresshere.databinding.ActivityLoginChooseBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_main:
                    return org.jy.dresshere.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_map:
                    return org.jy.dresshere.databinding.ActivityMapBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_my_home:
                    return org.jy.dresshere.databinding.ActivityMyHomeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_notify_setting:
                    return org.jy.dresshere.databinding.ActivityNotifySettingBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_order_detail:
                    return org.jy.dresshere.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_order_preview:
                    return org.jy.dresshere.databinding.ActivityOrderPreviewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_pay:
                    return org.jy.dresshere.databinding.ActivityPayBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_post_detail:
                    return org.jy.dresshere.databinding.ActivityPostDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_product_info:
                    return org.jy.dresshere.databinding.ActivityProductInfoBinding.bind(view, bindingComponent);
                // activity_return, bottom_return_list, item_return and item_product_return are
                // four distinct layouts, each with its own case and binding class; matching is on
                // the whole integer id, so none of them can be reached through another's case.
                case org.jy.dresshere.R.layout.activity_return:
                    return org.jy.dresshere.databinding.ActivityReturnBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_send_post:
                    return org.jy.dresshere.databinding.ActivitySendPostBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_set_password:
                    return org.jy.dresshere.databinding.ActivitySetPasswordBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_setting:
                    return org.jy.dresshere.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_shopping_cart:
                    return org.jy.dresshere.databinding.ActivityShoppingCartBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_single_fragment:
                    // The layout id comes from org.jy.dresshere.R, but the binding class comes
                    // from jerry.framework.databinding rather than the app's own databinding
                    // package, so a rename or move of either package has to be reflected on this
                    // line.
                    return jerry.framework.databinding.ActivitySingleFragmentBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_splash:
                    return org.jy.dresshere.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_tab:
                    return org.jy.dresshere.databinding.ActivityTabBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_update_name:
                    return org.jy.dresshere.databinding.ActivityUpdateNameBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_update_phone:
                    return org.jy.dresshere.databinding.ActivityUpdatePhoneBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_user_home:
                    return org.jy.dresshere.databinding.ActivityUserHomeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_user_info:
                    return org.jy.dresshere.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.activity_web:
                    return org.jy.dresshere.databinding.ActivityWebBinding.bind(view, bindingComponent);
                // The bottom_, dialog_, footer_ and fragment_ layouts follow, in the same one-line
                // pattern: each id maps to the class named by the layout name in camel case plus
                // Binding, so bottom_article_detail gives BottomArticleDetailBinding and
                // bottom_view gives BottomViewBinding.
                case org.jy.dresshere.R.layout.bottom_article_detail:
                    return org.jy.dresshere.databinding.BottomArticleDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.bottom_basic_info:
                    return org.jy.dresshere.databinding.BottomBasicInfoBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.bottom_product_detail:
                    return org.jy.dresshere.databinding.BottomProductDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.bottom_return_list:
                    return org.jy.dresshere.databinding.BottomReturnListBinding.bind(view, bindingComponent);
                // bottom_view, footer_view, header_view and top_view each have their own binding
                // class; no binding is shared between two layouts here, so each of them needs its
                // own case.
                case org.jy.dresshere.R.layout.bottom_view:
                    return org.jy.dresshere.databinding.BottomViewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.dialog_six_hour_arrive_service:
                    return org.jy.dresshere.databinding.DialogSixHourArriveServiceBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.footer_empty:
                    return org.jy.dresshere.databinding.FooterEmptyBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.footer_view:
                    return org.jy.dresshere.databinding.FooterViewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.fragment_community:
                    return org.jy.dresshere.databinding.FragmentCommunityBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.fragment_notifys:
                    return org.jy.dresshere.databinding.FragmentNotifysBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.fragment_scene:
                    return org.jy.dresshere.databinding.FragmentSceneBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.fragment_shopping_cart:
                    return org.jy.dresshere.databinding.FragmentShoppingCartBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.fragment_text:
                    return org.jy.dresshere.databinding.FragmentTextBinding.bind(view, bindingComponent);
                // Header layouts start here; header_search and header_search_product share a
                // prefix but are separate ids, so each returns its own binding class.
                case org.jy.dresshere.R.layout.header_article_detail:
                    return org.jy.dresshere.databinding.HeaderArticleDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_basic_info:
                    return org.jy.dresshere.databinding.HeaderBasicInfoBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_choose_city:
                    return org.jy.dresshere.databinding.HeaderChooseCityBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_home_page:
                    return org.jy.dresshere.databinding.HeaderHomePageBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_magazine:
                    return org.jy.dresshere.databinding.HeaderMagazineBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_poi_search:
                    return org.jy.dresshere.databinding.HeaderPoiSearchBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_product_detail:
                    return org.jy.dresshere.databinding.HeaderProductDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_search:
                    return org.jy.dresshere.databinding.HeaderSearchBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_search_product:
                    return org.jy.dresshere.databinding.HeaderSearchProductBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_user_home:
                    return org.jy.dresshere.databinding.HeaderUserHomeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.header_view:
                    return org.jy.dresshere.databinding.HeaderViewBinding.bind(view, bindingComponent);
                // include_error sorts between the header_ and item_ groups and follows the same
                // single-call pattern as its neighbours.
                case org.jy.dresshere.R.layout.include_error:
                    return org.jy.dresshere.databinding.IncludeErrorBinding.bind(view, bindingComponent);
                // The layout named just item comes before item_address because, in this
                // alphabetical listing, a name sorts ahead of any longer name that it prefixes.
                case org.jy.dresshere.R.layout.item:
                    return org.jy.dresshere.databinding.ItemBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_address:
                    return org.jy.dresshere.databinding.ItemAddressBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_article:
                    return org.jy.dresshere.databinding.ItemArticleBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_article_big:
                    return org.jy.dresshere.databinding.ItemArticleBigBinding.bind(view, bindingComponent);
                // Worked example for the whole switch: when layoutId equals R.layout.item_banner,
                // control jumps here directly, whatever the number of cases above, and the banner
                // binding is returned without any other case being evaluated.
                case org.jy.dresshere.R.layout.item_banner:
                    return org.jy.dresshere.databinding.ItemBannerBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_big_comment:
                    return org.jy.dresshere.databinding.ItemBigCommentBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand:
                    return org.jy.dresshere.databinding.ItemBrandBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand_good:
                    return org.jy.dresshere.databinding.ItemBrandGoodBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand_list:
                    return org.jy.dresshere.databinding.ItemBrandListBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand_list_search:
                    return org.jy.dresshere.databinding.ItemBrandListSearchBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand_new:
                    return org.jy.dresshere.databinding.ItemBrandNewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_brand_tag:
                    return org.jy.dresshere.databinding.ItemBrandTagBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_buy:
                    return org.jy.dresshere.databinding.ItemBuyBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_buy_vip:
                    return org.jy.dresshere.databinding.ItemBuyVipBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_cart_price:
                    return org.jy.dresshere.databinding.ItemCartPriceBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_category:
                    return org.jy.dresshere.databinding.ItemCategoryBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_category_list:
                    return org.jy.dresshere.databinding.ItemCategoryListBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_category_new:
                    return org.jy.dresshere.databinding.ItemCategoryNewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_choose_city:
                    return org.jy.dresshere.databinding.ItemChooseCityBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_choose_product_size:
                    return org.jy.dresshere.databinding.ItemChooseProductSizeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_clothes:
                    return org.jy.dresshere.databinding.ItemClothesBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_collect:
                    return org.jy.dresshere.databinding.ItemCollectBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_color:
                    return org.jy.dresshere.databinding.ItemColorBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_comment:
                    return org.jy.dresshere.databinding.ItemCommentBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_comment_brand:
                    return org.jy.dresshere.databinding.ItemCommentBrandBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_comment_post:
                    return org.jy.dresshere.databinding.ItemCommentPostBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_community:
                    return org.jy.dresshere.databinding.ItemCommunityBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_compensate_photo:
                    return org.jy.dresshere.databinding.ItemCompensatePhotoBinding.bind(view, bindingComponent);
                // item_coupon, item_coupon_get and item_discount_coupon are three separate
                // layouts; the alphabetical order splits them up, but each is found by its exact
                // id, so their positions do not matter.
                case org.jy.dresshere.R.layout.item_coupon:
                    return org.jy.dresshere.databinding.ItemCouponBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_coupon_get:
                    return org.jy.dresshere.databinding.ItemCouponGetBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_discount_coupon:
                    return org.jy.dresshere.databinding.ItemDiscountCouponBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_goods:
                    return org.jy.dresshere.databinding.ItemGoodsBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_goods_new:
                    return org.jy.dresshere.databinding.ItemGoodsNewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_goods_subscribe:
                    return org.jy.dresshere.databinding.ItemGoodsSubscribeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_lease:
                    return org.jy.dresshere.databinding.ItemLeaseBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_like_style:
                    return org.jy.dresshere.databinding.ItemLikeStyleBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_list:
                    return org.jy.dresshere.databinding.ItemListBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_logistic:
                    return org.jy.dresshere.databinding.ItemLogisticBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_notify:
                    return org.jy.dresshere.databinding.ItemNotifyBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_order:
                    return org.jy.dresshere.databinding.ItemOrderBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_order_goods:
                    return org.jy.dresshere.databinding.ItemOrderGoodsBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_order_product:
                    return org.jy.dresshere.databinding.ItemOrderProductBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_pic_post:
                    return org.jy.dresshere.databinding.ItemPicPostBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_picture:
                    return org.jy.dresshere.databinding.ItemPictureBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_poi_search:
                    return org.jy.dresshere.databinding.ItemPoiSearchBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_post_info:
                    return org.jy.dresshere.databinding.ItemPostInfoBinding.bind(view, bindingComponent);
                // item_post_info and item_post_info_old are distinct layouts with distinct binding
                // classes; both remain reachable, and which one is returned depends only on the id
                // the caller passes.
                case org.jy.dresshere.R.layout.item_post_info_old:
                    return org.jy.dresshere.databinding.ItemPostInfoOldBinding.bind(view, bindingComponent);
                // Five layouts share the item_product prefix: item_product,
                // item_product_properties, item_product_relate, item_product_return,
                // item_product_size and item_product_size_detail follow one another; whole-id
                // matching keeps each one apart from the others.
                case org.jy.dresshere.R.layout.item_product:
                    return org.jy.dresshere.databinding.ItemProductBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_product_properties:
                    return org.jy.dresshere.databinding.ItemProductPropertiesBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_product_relate:
                    return org.jy.dresshere.databinding.ItemProductRelateBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_product_return:
                    return org.jy.dresshere.databinding.ItemProductReturnBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_product_size:
                    return org.jy.dresshere.databinding.ItemProductSizeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_product_size_detail:
                    return org.jy.dresshere.databinding.ItemProductSizeDetailBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_return:
                    return org.jy.dresshere.databinding.ItemReturnBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_scene:
                    return org.jy.dresshere.databinding.ItemSceneBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_search_label:
                    return org.jy.dresshere.databinding.ItemSearchLabelBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_user:
                    return org.jy.dresshere.databinding.ItemUserBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_user_comment:
                    return org.jy.dresshere.databinding.ItemUserCommentBinding.bind(view, bindingComponent);
                // item_wash, item_wash_cart and item_wash_preview each map to their own binding,
                // in the same pattern as the rest of the item_ group.
                case org.jy.dresshere.R.layout.item_wash:
                    return org.jy.dresshere.databinding.ItemWashBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_wash_cart:
                    return org.jy.dresshere.databinding.ItemWashCartBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.item_wash_preview:
                    return org.jy.dresshere.databinding.ItemWashPreviewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.layout_base_list_fragment:
                    // This is the second case whose binding class comes from
                    // jerry.framework.databinding while its id is the app's
                    // R.layout.layout_base_list_fragment; this case and activity_single_fragment
                    // both need that package at compile time.
                    return jerry.framework.databinding.LayoutBaseListFragmentBinding.bind(view, bindingComponent);
                // The top_ and view_ layouts close the listing; past them no case matches, and
                // control drops to the null return after the switch.
                case org.jy.dresshere.R.layout.top_search_product:
                    return org.jy.dresshere.databinding.TopSearchProductBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.top_view:
                    return org.jy.dresshere.databinding.TopViewBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.view_choose_product_size:
                    return org.jy.dresshere.databinding.ViewChooseProductSizeBinding.bind(view, bindingComponent);
                case org.jy.dresshere.R.layout.view_order_goods_list:
                    return org.jy.dresshere.databinding.ViewOrderGoodsListBinding.bind(view, bindingComponent);
                // Last case of the switch; any layout that sorts after it belongs below it, still
                // inside the switch, so that unknown ids continue to reach the null return.
                case org.jy.dresshere.R.layout.view_title_textview:
                    return org.jy.dresshere.databinding.ViewTitleTextviewBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched: an unknown id yields null rather than an exception,
        // and view and bindingComponent go unused.
        return null;
    }
    /**
     * Overload that takes an array of views instead of one and is package-private, unlike the
     * single-view version. It ignores all three arguments and returns null for every input, so
     * none of the layouts listed above can be bound through this form, and callers have to handle
     * null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Resolves a tag string to an R.layout id in two steps: a switch on tag.hashCode() narrows the
     * search to one case, then String.equals confirms the full text. Each tag handled has the form
     * layout/<layout name>_0; for example "layout/item_banner_0" gives R.layout.item_banner, which
     * getDataBinder maps to ItemBannerBinding. Any other string, including one that differs only
     * in letter case, suffix or surrounding spaces, such as "layout/item_banner_1", gives 0.
     */
    int getLayoutId(String tag) {
        // A null tag is answered before hashing, since calling hashCode on null would throw
        // NullPointerException; the result is the same 0 as for an unknown tag, so callers cannot
        // tell the two apart.
        if (tag == null) {
            return 0;
        }
        // Computed once and used as the switch key. String.hashCode depends only on the
        // characters, so the case constants below hold on every run, but each one must be
        // recomputed from the exact tag text whenever a tag is added or changed.
        final int code = tag.hashCode();
        // Labels run in ascending numeric order, which has no effect on matching. Each hash has
        // its own case and Java forbids duplicate labels, so two tags that hashed alike would need
        // one shared case holding two equals checks rather than two cases.
        switch(code) {
            // Every case uses the same guard: it is entered on a hash match, returns the id only
            // if equals also holds, and otherwise breaks out. A different string that happens to
            // hash to this value enters here, fails equals, breaks, and ends at return 0 instead
            // of being taken for item_product_size.
            case -2124239607: {
                // equals compares the whole string, so "layout/item_product_0" and
                // "layout/item_product_size_detail_0" never succeed here; each of them has its own
                // hash case further down.
                if(tag.equals("layout/item_product_size_0")) {
                    return org.jy.dresshere.R.layout.item_product_size;
                }
                // Leaving the switch here, instead of falling into the next case, means a hash
                // collision can never reach another tag's return; the method then ends at return
                // 0.
                break;
            }
            // item_scene here and fragment_scene further down differ in prefix and have their own
            // cases; only the exact tag text decides which id comes back.
            case -2117092650: {
                if(tag.equals("layout/item_scene_0")) {
                    return org.jy.dresshere.R.layout.item_scene;
                }
                break;
            }
            case -2078959986: {
                if(tag.equals("layout/item_brand_list_0")) {
                    return org.jy.dresshere.R.layout.item_brand_list;
                }
                break;
            }
            case -2060260573: {
                if(tag.equals("layout/item_user_comment_0")) {
                    return org.jy.dresshere.R.layout.item_user_comment;
                }
                break;
            }
            case -2059947467: {
                if(tag.equals("layout/item_coupon_get_0")) {
                    return org.jy.dresshere.R.layout.item_coupon_get;
                }
                break;
            }
            case -2055300351: {
                if(tag.equals("layout/item_article_big_0")) {
                    return org.jy.dresshere.R.layout.item_article_big;
                }
                break;
            }
            case -2040485291: {
                if(tag.equals("layout/item_search_label_0")) {
                    return org.jy.dresshere.R.layout.item_search_label;
                }
                break;
            }
            // header_poi_search and item_poi_search are separate tags with separate cases, so
            // searching headers and items can never be mixed up by this lookup.
            case -1982985285: {
                if(tag.equals("layout/header_poi_search_0")) {
                    return org.jy.dresshere.R.layout.header_poi_search;
                }
                break;
            }
            case -1977069604: {
                if(tag.equals("layout/activity_add_address_0")) {
                    return org.jy.dresshere.R.layout.activity_add_address;
                }
                break;
            }
            // item_comment, item_comment_brand and item_comment_post have separate cases; because
            // equals checks the full text, this one cannot return the id for the brand or post
            // variants.
            case -1936169559: {
                if(tag.equals("layout/item_comment_0")) {
                    return org.jy.dresshere.R.layout.item_comment;
                }
                break;
            }
            case -1934527939: {
                if(tag.equals("layout/include_error_0")) {
                    return org.jy.dresshere.R.layout.include_error;
                }
                break;
            }
            case -1915031185: {
                if(tag.equals("layout/bottom_return_list_0")) {
                    return org.jy.dresshere.R.layout.bottom_return_list;
                }
                break;
            }
            case -1890518881: {
                if(tag.equals("layout/header_product_detail_0")) {
                    return org.jy.dresshere.R.layout.header_product_detail;
                }
                break;
            }
            case -1851389051: {
                if(tag.equals("layout/bottom_view_0")) {
                    return org.jy.dresshere.R.layout.bottom_view;
                }
                break;
            }
            case -1728038863: {
                if(tag.equals("layout/item_comment_brand_0")) {
                    return org.jy.dresshere.R.layout.item_comment_brand;
                }
                break;
            }
            case -1704572091: {
                if(tag.equals("layout/top_view_0")) {
                    return org.jy.dresshere.R.layout.top_view;
                }
                break;
            }
            case -1671883497: {
                if(tag.equals("layout/header_choose_city_0")) {
                    return org.jy.dresshere.R.layout.header_choose_city;
                }
                break;
            }
            case -1648892318: {
                if(tag.equals("layout/activity_map_0")) {
                    return org.jy.dresshere.R.layout.activity_map;
                }
                break;
            }
            case -1646113106: {
                if(tag.equals("layout/activity_pay_0")) {
                    return org.jy.dresshere.R.layout.activity_pay;
                }
                break;
            }
            // Short tags such as this one follow the same hash-then-equals guard as the long ones;
            // tag length has no effect on how the lookup works.
            case -1642441125: {
                if(tag.equals("layout/activity_tab_0")) {
                    return org.jy.dresshere.R.layout.activity_tab;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return org.jy.dresshere.R.layout.activity_web;
                }
                break;
            }
            case -1611386347: {
                if(tag.equals("layout/footer_view_0")) {
                    return org.jy.dresshere.R.layout.footer_view;
                }
                break;
            }
            case -1600018296: {
                if(tag.equals("layout/item_picture_0")) {
                    return org.jy.dresshere.R.layout.item_picture;
                }
                break;
            }
            case -1596075297: {
                if(tag.equals("layout/item_post_info_old_0")) {
                    return org.jy.dresshere.R.layout.item_post_info_old;
                }
                break;
            }
            case -1592285155: {
                if(tag.equals("layout/header_basic_info_0")) {
                    return org.jy.dresshere.R.layout.header_basic_info;
                }
                break;
            }
            case -1509659626: {
                if(tag.equals("layout/item_list_0")) {
                    return org.jy.dresshere.R.layout.item_list;
                }
                break;
            }
            case -1492983751: {
                if(tag.equals("layout/item_product_0")) {
                    return org.jy.dresshere.R.layout.item_product;
                }
                break;
            }
            case -1431882555: {
                if(tag.equals("layout/activity_brand_detail_0")) {
                    return org.jy.dresshere.R.layout.activity_brand_detail;
                }
                break;
            }
            case -1418815530: {
                if(tag.equals("layout/activity_post_detail_0")) {
                    return org.jy.dresshere.R.layout.activity_post_detail;
                }
                break;
            }
            case -1413299905: {
                if(tag.equals("layout/bottom_basic_info_0")) {
                    return org.jy.dresshere.R.layout.bottom_basic_info;
                }
                break;
            }
            case -1404314346: {
                if(tag.equals("layout/activity_notify_setting_0")) {
                    return org.jy.dresshere.R.layout.activity_notify_setting;
                }
                break;
            }
            // layout/activity_setting_0 is not the same tag as layout/activity_account_settings_0,
            // which has its own case; equals keeps the two apart even though one name contains the
            // other.
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return org.jy.dresshere.R.layout.activity_setting;
                }
                break;
            }
            case -1364807487: {
                if(tag.equals("layout/bottom_product_detail_0")) {
                    return org.jy.dresshere.R.layout.bottom_product_detail;
                }
                break;
            }
            case -1318333591: {
                if(tag.equals("layout/activity_login_choose_0")) {
                    return org.jy.dresshere.R.layout.activity_login_choose;
                }
                break;
            }
            case -1244406883: {
                if(tag.equals("layout/activity_shopping_cart_0")) {
                    return org.jy.dresshere.R.layout.activity_shopping_cart;
                }
                break;
            }
            case -1243181053: {
                if(tag.equals("layout/item_user_0")) {
                    return org.jy.dresshere.R.layout.item_user;
                }
                break;
            }
            case -1202138665: {
                if(tag.equals("layout/item_wash_0")) {
                    return org.jy.dresshere.R.layout.item_wash;
                }
                break;
            }
            case -1138448410: {
                if(tag.equals("layout/header_search_0")) {
                    return org.jy.dresshere.R.layout.header_search;
                }
                break;
            }
            case -1094007700: {
                if(tag.equals("layout/activity_return_0")) {
                    return org.jy.dresshere.R.layout.activity_return;
                }
                break;
            }
            case -1031594701: {
                if(tag.equals("layout/activity_compensate_0")) {
                    return org.jy.dresshere.R.layout.activity_compensate;
                }
                break;
            }
            case -984676229: {
                if(tag.equals("layout/item_product_properties_0")) {
                    return org.jy.dresshere.R.layout.item_product_properties;
                }
                break;
            }
            case -957288221: {
                if(tag.equals("layout/header_view_0")) {
                    return org.jy.dresshere.R.layout.header_view;
                }
                break;
            }
            case -943881960: {
                if(tag.equals("layout/item_order_0")) {
                    return org.jy.dresshere.R.layout.item_order;
                }
                break;
            }
            case -894236921: {
                if(tag.equals("layout/activity_update_name_0")) {
                    return org.jy.dresshere.R.layout.activity_update_name;
                }
                break;
            }
            case -891720366: {
                if(tag.equals("layout/item_clothes_0")) {
                    return org.jy.dresshere.R.layout.item_clothes;
                }
                break;
            }
            case -890761096: {
                if(tag.equals("layout/header_article_detail_0")) {
                    return org.jy.dresshere.R.layout.header_article_detail;
                }
                break;
            }
            case -881906450: {
                if(tag.equals("layout/item_buy_vip_0")) {
                    return org.jy.dresshere.R.layout.item_buy_vip;
                }
                break;
            }
            case -800187426: {
                if(tag.equals("layout/item_coupon_0")) {
                    return org.jy.dresshere.R.layout.item_coupon;
                }
                break;
            }
            case -781337208: {
                if(tag.equals("layout/fragment_text_0")) {
                    return org.jy.dresshere.R.layout.fragment_text;
                }
                break;
            }
            case -736860568: {
                if(tag.equals("layout/item_return_0")) {
                    return org.jy.dresshere.R.layout.item_return;
                }
                break;
            }
            case -613702162: {
                if(tag.equals("layout/item_discount_coupon_0")) {
                    return org.jy.dresshere.R.layout.item_discount_coupon;
                }
                break;
            }
            case -551708027: {
                if(tag.equals("layout/activity_like_style_0")) {
                    return org.jy.dresshere.R.layout.activity_like_style;
                }
                break;
            }
            case -517202270: {
                if(tag.equals("layout/item_cart_price_0")) {
                    return org.jy.dresshere.R.layout.item_cart_price;
                }
                break;
            }
            case -491417441: {
                if(tag.equals("layout/footer_empty_0")) {
                    return org.jy.dresshere.R.layout.footer_empty;
                }
                break;
            }
            case -472071248: {
                if(tag.equals("layout/fragment_community_0")) {
                    return org.jy.dresshere.R.layout.fragment_community;
                }
                break;
            }
            case -443374440: {
                if(tag.equals("layout/activity_my_home_0")) {
                    return org.jy.dresshere.R.layout.activity_my_home;
                }
                break;
            }
            case -365049702: {
                if(tag.equals("layout/bottom_article_detail_0")) {
                    return org.jy.dresshere.R.layout.bottom_article_detail;
                }
                break;
            }
            case -352889767: {
                if(tag.equals("layout/activity_user_home_0")) {
                    return org.jy.dresshere.R.layout.activity_user_home;
                }
                break;
            }
            case -325383064: {
                if(tag.equals("layout/activity_user_info_0")) {
                    return org.jy.dresshere.R.layout.activity_user_info;
                }
                break;
            }
            // The id returned here is the app's R.layout constant, and getDataBinder takes the
            // binding for it from jerry.framework.databinding.
            case -287646876: {
                if(tag.equals("layout/layout_base_list_fragment_0")) {
                    return org.jy.dresshere.R.layout.layout_base_list_fragment;
                }
                break;
            }
            case -260442685: {
                if(tag.equals("layout/item_choose_product_size_0")) {
                    return org.jy.dresshere.R.layout.item_choose_product_size;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return org.jy.dresshere.R.layout.activity_login;
                }
                break;
            }
            case -222961897: {
                if(tag.equals("layout/item_category_new_0")) {
                    return org.jy.dresshere.R.layout.item_category_new;
                }
                break;
            }
            case -197407941: {
                if(tag.equals("layout/item_brand_list_search_0")) {
                    return org.jy.dresshere.R.layout.item_brand_list_search;
                }
                break;
            }
            case -85268099: {
                if(tag.equals("layout/activity_send_post_0")) {
                    return org.jy.dresshere.R.layout.activity_send_post;
                }
                break;
            }
            case -72919123: {
                if(tag.equals("layout/activity_create_address_0")) {
                    return org.jy.dresshere.R.layout.activity_create_address;
                }
                break;
            }
            case -51661945: {
                if(tag.equals("layout/activity_add_comment_0")) {
                    return org.jy.dresshere.R.layout.activity_add_comment;
                }
                break;
            }
            // The codes change sign here. String.hashCode wraps around on int overflow, so
            // negative and positive codes are equally ordinary results, and neither needs special
            // handling.
            case 25993076: {
                if(tag.equals("layout/activity_update_phone_0")) {
                    return org.jy.dresshere.R.layout.activity_update_phone;
                }
                break;
            }
            case 53339860: {
                if(tag.equals("layout/activity_set_password_0")) {
                    return org.jy.dresshere.R.layout.activity_set_password;
                }
                break;
            }
            // As with layout_base_list_fragment, this tag resolves to an app R.layout id whose
            // binding class getDataBinder takes from jerry.framework.databinding.
            case 102150957: {
                if(tag.equals("layout/activity_single_fragment_0")) {
                    return org.jy.dresshere.R.layout.activity_single_fragment;
                }
                break;
            }
            case 118356608: {
                if(tag.equals("layout/item_article_0")) {
                    return org.jy.dresshere.R.layout.item_article;
                }
                break;
            }
            case 187517098: {
                if(tag.equals("layout/item_big_comment_0")) {
                    return org.jy.dresshere.R.layout.item_big_comment;
                }
                break;
            }
            // The longest layout name here still goes through a single hash comparison and then
            // one equals call, so lookup cost does not grow with the number of cases in any way
            // that depends on tag length beyond that one comparison.
            case 193439018: {
                if(tag.equals("layout/dialog_six_hour_arrive_service_0")) {
                    return org.jy.dresshere.R.layout.dialog_six_hour_arrive_service;
                }
                break;
            }
            case 196492849: {
                if(tag.equals("layout/activity_account_settings_0")) {
                    return org.jy.dresshere.R.layout.activity_account_settings;
                }
                break;
            }
            case 294678984: {
                if(tag.equals("layout/item_order_product_0")) {
                    return org.jy.dresshere.R.layout.item_order_product;
                }
                break;
            }
            case 311287425: {
                if(tag.equals("layout/item_like_style_0")) {
                    return org.jy.dresshere.R.layout.item_like_style;
                }
                break;
            }
            case 314029348: {
                if(tag.equals("layout/item_lease_0")) {
                    return org.jy.dresshere.R.layout.item_lease;
                }
                break;
            }
            case 335854701: {
                if(tag.equals("layout/item_pic_post_0")) {
                    return org.jy.dresshere.R.layout.item_pic_post;
                }
                break;
            }
            case 367590003: {
                if(tag.equals("layout/item_community_0")) {
                    return org.jy.dresshere.R.layout.item_community;
                }
                break;
            }
            case 400956177: {
                if(tag.equals("layout/item_brand_0")) {
                    return org.jy.dresshere.R.layout.item_brand;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return org.jy.dresshere.R.layout.activity_main;
                }
                break;
            }
            case 433390078: {
                if(tag.equals("layout/item_address_0")) {
                    return org.jy.dresshere.R.layout.item_address;
                }
                break;
            }
            // The shortest tag handled: "layout/item_0" matches only itself and not
            // "layout/item_list_0" or any other item_ tag, since equals needs every character to
            // agree.
            case 450490505: {
                if(tag.equals("layout/item_0")) {
                    return org.jy.dresshere.R.layout.item;
                }
                break;
            }
            case 470265632: {
                if(tag.equals("layout/item_goods_0")) {
                    return org.jy.dresshere.R.layout.item_goods;
                }
                break;
            }
            case 499775581: {
                if(tag.equals("layout/item_choose_city_0")) {
                    return org.jy.dresshere.R.layout.item_choose_city;
                }
                break;
            }
            case 505668854: {
                if(tag.equals("layout/item_category_0")) {
                    return org.jy.dresshere.R.layout.item_category;
                }
                break;
            }
            case 552824657: {
                if(tag.equals("layout/fragment_notifys_0")) {
                    return org.jy.dresshere.R.layout.fragment_notifys;
                }
                break;
            }
            case 581447881: {
                if(tag.equals("layout/item_product_size_detail_0")) {
                    return org.jy.dresshere.R.layout.item_product_size_detail;
                }
                break;
            }
            case 585869971: {
                if(tag.equals("layout/fragment_scene_0")) {
                    return org.jy.dresshere.R.layout.fragment_scene;
                }
                break;
            }
            case 646113942: {
                if(tag.equals("layout/header_search_product_0")) {
                    return org.jy.dresshere.R.layout.header_search_product;
                }
                break;
            }
            case 655109544: {
                if(tag.equals("layout/activity_bind_phone_0")) {
                    return org.jy.dresshere.R.layout.activity_bind_phone;
                }
                break;
            }
            case 690605021: {
                if(tag.equals("layout/activity_order_preview_0")) {
                    return org.jy.dresshere.R.layout.activity_order_preview;
                }
                break;
            }
            case 787963274: {
                if(tag.equals("layout/item_wash_cart_0")) {
                    return org.jy.dresshere.R.layout.item_wash_cart;
                }
                break;
            }
            case 904499122: {
                if(tag.equals("layout/item_brand_new_0")) {
                    return org.jy.dresshere.R.layout.item_brand_new;
                }
                break;
            }
            case 909905708: {
                if(tag.equals("layout/item_brand_tag_0")) {
                    return org.jy.dresshere.R.layout.item_brand_tag;
                }
                break;
            }
            case 931434346: {
                if(tag.equals("layout/activity_buy_vip_0")) {
                    return org.jy.dresshere.R.layout.activity_buy_vip;
                }
                break;
            }
            case 962298219: {
                if(tag.equals("layout/item_goods_subscribe_0")) {
                    return org.jy.dresshere.R.layout.item_goods_subscribe;
                }
                break;
            }
            case 1022056893: {
                if(tag.equals("layout/activity_gender_0")) {
                    return org.jy.dresshere.R.layout.activity_gender;
                }
                break;
            }
            case 1032664575: {
                if(tag.equals("layout/view_title_textview_0")) {
                    return org.jy.dresshere.R.layout.view_title_textview;
                }
                break;
            }
            case 1080024021: {
                if(tag.equals("layout/view_choose_product_size_0")) {
                    return org.jy.dresshere.R.layout.view_choose_product_size;
                }
                break;
            }
            case 1155505729: {
                if(tag.equals("layout/item_notify_0")) {
                    return org.jy.dresshere.R.layout.item_notify;
                }
                break;
            }
            case 1174100000: {
                if(tag.equals("layout/item_wash_preview_0")) {
                    return org.jy.dresshere.R.layout.item_wash_preview;
                }
                break;
            }
            case 1189354640: {
                if(tag.equals("layout/item_buy_0")) {
                    return org.jy.dresshere.R.layout.item_buy;
                }
                break;
            }
            case 1212774381: {
                if(tag.equals("layout/item_color_0")) {
                    return org.jy.dresshere.R.layout.item_color;
                }
                break;
            }
            case 1217003547: {
                if(tag.equals("layout/activity_basic_info_0")) {
                    return org.jy.dresshere.R.layout.activity_basic_info;
                }
                break;
            }
            case 1291790110: {
                if(tag.equals("layout/view_order_goods_list_0")) {
                    return org.jy.dresshere.R.layout.view_order_goods_list;
                }
                break;
            }
            case 1310864274: {
                if(tag.equals("layout/header_magazine_0")) {
                    return org.jy.dresshere.R.layout.header_magazine;
                }
                break;
            }
            case 1377579640: {
                if(tag.equals("layout/top_search_product_0")) {
                    return org.jy.dresshere.R.layout.top_search_product;
                }
                break;
            }
            case 1442337204: {
                if(tag.equals("layout/item_collect_0")) {
                    return org.jy.dresshere.R.layout.item_collect;
                }
                break;
            }
            case 1472523042: {
                if(tag.equals("layout/item_compensate_photo_0")) {
                    return org.jy.dresshere.R.layout.item_compensate_photo;
                }
                break;
            }
            case 1478526330: {
                if(tag.equals("layout/activity_product_info_0")) {
                    return org.jy.dresshere.R.layout.activity_product_info;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return org.jy.dresshere.R.layout.activity_order_detail;
                }
                break;
            }
            case 1536043230: {
                if(tag.equals("layout/fragment_shopping_cart_0")) {
                    return org.jy.dresshere.R.layout.fragment_shopping_cart;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return org.jy.dresshere.R.layout.activity_splash;
                }
                break;
            }
            case 1608490145: {
                if(tag.equals("layout/item_product_relate_0")) {
                    return org.jy.dresshere.R.layout.item_product_relate;
                }
                break;
            }
            case 1620727919: {
                if(tag.equals("layout/item_order_goods_0")) {
                    return org.jy.dresshere.R.layout.item_order_goods;
                }
                break;
            }
            case 1624454089: {
                if(tag.equals("layout/item_category_list_0")) {
                    return org.jy.dresshere.R.layout.item_category_list;
                }
                break;
            }
            case 1647805047: {
                if(tag.equals("layout/item_post_info_0")) {
                    return org.jy.dresshere.R.layout.item_post_info;
                }
                break;
            }
            case 1689298869: {
                if(tag.equals("layout/item_poi_search_0")) {
                    return org.jy.dresshere.R.layout.item_poi_search;
                }
                break;
            }
            case 1744077889: {
                if(tag.equals("layout/item_goods_new_0")) {
                    return org.jy.dresshere.R.layout.item_goods_new;
                }
                break;
            }
            case 1777669650: {
                if(tag.equals("layout/activity_book_consult_0")) {
                    return org.jy.dresshere.R.layout.activity_book_consult;
                }
                break;
            }
            case 1855942840: {
                if(tag.equals("layout/item_product_return_0")) {
                    return org.jy.dresshere.R.layout.item_product_return;
                }
                break;
            }
            case 1911792663: {
                if(tag.equals("layout/header_user_home_0")) {
                    return org.jy.dresshere.R.layout.header_user_home;
                }
                break;
            }
            case 1918683608: {
                if(tag.equals("layout/item_logistic_0")) {
                    return org.jy.dresshere.R.layout.item_logistic;
                }
                break;
            }
            case 1982278404: {
                if(tag.equals("layout/activity_book_measure_0")) {
                    return org.jy.dresshere.R.layout.activity_book_measure;
                }
                break;
            }
            case 2009274724: {
                if(tag.equals("layout/item_banner_0")) {
                    return org.jy.dresshere.R.layout.item_banner;
                }
                break;
            }
            case 2038529204: {
                if(tag.equals("layout/activity_authentication_0")) {
                    return org.jy.dresshere.R.layout.activity_authentication;
                }
                break;
            }
            case 2042871347: {
                if(tag.equals("layout/header_home_page_0")) {
                    return org.jy.dresshere.R.layout.header_home_page;
                }
                break;
            }
            // item_brand_good is one of several item_brand tags, alongside item_brand,
            // item_brand_list, item_brand_list_search, item_brand_new and item_brand_tag, which
            // are scattered through the switch by hash value rather than grouped by name.
            case 2078268141: {
                if(tag.equals("layout/item_brand_good_0")) {
                    return org.jy.dresshere.R.layout.item_brand_good;
                }
                break;
            }
            // The largest hash label ends the switch; a new tag's case can go anywhere, but
            // placing it by value keeps the ascending order that makes a duplicate easy to spot.
            case 2143951480: {
                if(tag.equals("layout/item_comment_post_0")) {
                    return org.jy.dresshere.R.layout.item_comment_post;
                }
                break;
            }
        }
        // 0 means no layout was found: it is returned for any non-null tag that matched no case or
        // failed its equals check, the same value as for a null tag.
        return 0;
    }
    /**
     * Turns a small integer into one of the names in InnerBrLookup.sKeys by using it as an array
     * index: 0 gives "_all", 1 gives "error", 2 gives "progress", and any other value gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing; without them -1 or 3 would throw
        // ArrayIndexOutOfBoundsException. The || short-circuits, so a negative id is rejected
        // before the array length is read.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the element held in the shared array itself; a String cannot be changed, so the
        // caller gets no way to alter the table through the result.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A private static nested holder, so only DataBinderMapper reads it and no DataBinderMapper
     * instance is needed. Java initializes it, and so builds the array, only when sKeys is first
     * read, which in this class happens on the first in-range or out-of-range call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Three names indexed by position: "_all" at 0, "error" at 1 and "progress" at 2. The
         * length, 3, is the exclusive upper bound that convertBrIdToString checks, so appending a
         * name widens the accepted range by one with no other change. Inserting one anywhere but
         * the end would shift every later id.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"error"
            ,"progress"};
    }
}
