/*
 * Declares the HTTP API as a Retrofit interface: Retrofit generates the implementation, turning
 * each call's arguments into one request and decoding the reply into the declared type, emitted by
 * an RxJava 1 Observable. Nothing is sent until subscription, each subscription sends its own
 * request, and a non-2xx reply reaches subscribers as an error. Paths with a leading slash resolve
 * against the base URL's host root, while the others are appended to its path, so the two styles
 * name the same place only when the base URL has no path of its own. @Body arguments and replies
 * go through the converter registered on the Retrofit instance.
 */
package org.jy.dresshere.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jy.dresshere.model.ActivitiesData;
import org.jy.dresshere.model.Address;
import org.jy.dresshere.model.BigCommentsData;
import org.jy.dresshere.model.BrandCommentsData;
import org.jy.dresshere.model.Cart;
import org.jy.dresshere.model.CommentData;
import org.jy.dresshere.model.CouponData;
import org.jy.dresshere.model.CouponsData;
import org.jy.dresshere.model.FansData;
import org.jy.dresshere.model.LabelData;
import org.jy.dresshere.model.PostsData;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.ProductCategoryString;
import org.jy.dresshere.model.ProductSizesData;
import org.jy.dresshere.model.SearchData;
import org.jy.dresshere.model.SelfSupportContentData;
import org.jy.dresshere.model.Shop;
import org.jy.dresshere.model.ShopsData;
import org.jy.dresshere.model.SocialInfoData;
import org.jy.dresshere.model.SubscribersData;
import org.jy.dresshere.model.TypesData;
import org.jy.dresshere.model.VersionData;
import org.jy.dresshere.model.VipPriceData;
import org.jy.dresshere.network.model.AddressesData;
import org.jy.dresshere.network.model.ArticleCollectData;
import org.jy.dresshere.network.model.ArticleData;
import org.jy.dresshere.network.model.ArticleListData;
import org.jy.dresshere.network.model.BrandCollectData;
import org.jy.dresshere.network.model.BrandData;
import org.jy.dresshere.network.model.CityData;
import org.jy.dresshere.network.model.ColorsData;
import org.jy.dresshere.network.model.CommentsData;
import org.jy.dresshere.network.model.ConsigneeData;
import org.jy.dresshere.network.model.CostsData;
import org.jy.dresshere.network.model.CountData;
import org.jy.dresshere.network.model.DepositData;
import org.jy.dresshere.network.model.DetailData;
import org.jy.dresshere.network.model.LastData;
import org.jy.dresshere.network.model.LogisticsCategoryData;
import org.jy.dresshere.network.model.NotificationsData;
import org.jy.dresshere.network.model.OrderData;
import org.jy.dresshere.network.model.OrdersData;
import org.jy.dresshere.network.model.ProductBrandsData;
import org.jy.dresshere.network.model.ProductCategoriesData;
import org.jy.dresshere.network.model.ProductCollectData;
import org.jy.dresshere.network.model.ProductCommentsData;
import org.jy.dresshere.network.model.ProductDetail;
import org.jy.dresshere.network.model.ProductsData;
import org.jy.dresshere.network.model.ProductsStringData;
import org.jy.dresshere.network.model.PromoCodeRangesData;
import org.jy.dresshere.network.model.PromoCodeTypesData;
import org.jy.dresshere.network.model.PromoCodesData;
import org.jy.dresshere.network.model.RecommendBrandData;
import org.jy.dresshere.network.model.RelatedProductsData;
import org.jy.dresshere.network.model.ReturnProductsData;
import org.jy.dresshere.network.model.ScenesData;
import org.jy.dresshere.network.model.SizeNamesData;
import org.jy.dresshere.network.model.SocialRankData;
import org.jy.dresshere.network.model.SplashAdData;
import org.jy.dresshere.network.model.StatusData;
import org.jy.dresshere.network.model.StatusNameData;
import org.jy.dresshere.network.model.StylesData;
import org.jy.dresshere.network.model.TokenData;
import org.jy.dresshere.network.model.UnreadData;
import org.jy.dresshere.network.model.UserData;
import org.jy.dresshere.network.model.VipLevelsData;
import org.jy.dresshere.network.model.VipSubscription;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.network.param.CreateOrderDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RemoteService {

    /**
     * Relative path, so it keeps any path segment of the base URL; the leading-slash endpoints
     * below drop it.
     */
    @GET("user/basicInfo")
    Observable<UserData> getUserInfo();

    /**
     * The id argument is sent as the type query parameter. Retrofit drops a query parameter whose
     * value is null, but page and limit are primitive ints and so are always sent.
     */
    @GET("/articles")
    Observable<ArticleListData> getArticles(
            @Query("type") String id,
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    /**
     * Looked up by the _id query parameter, e.g. id "a1" requests /articles/detail?_id=a1.
     */
    @GET("/articles/detail")
    Observable<ArticleData> getArticleDetail(
            @Query("_id") String id);

    @GET("/articles/comments")
    Observable<CommentsData> getArticleComments(
            @Query("_id") String id,
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    /**
     * Takes the same _id parameter as getArticleComments but has no paging; the reply uses the
     * same CommentsData shape.
     */
    @GET("/articles/comments/simple")
    Observable<CommentsData> getHotArticleComments(
            @Query("_id") String id);

    @GET("/user/addresses")
    Observable<AddressesData> getAddresses();

    /**
     * The Address is written by the converter as the body and the reply is decoded back into an
     * Address, unlike modify and delete below, whose replies are not mapped to a model.
     */
    @POST("/user/address/create")
    Observable<Address> createAddress(@Body Address address);

    /**
     * Body keys go out exactly as the caller put them in the map. The return type is Object, so
     * the reply is not mapped to a model and subscribers get whatever the converter produces for
     * Object.
     */
    @POST("/user/address/modify")
    Observable<Object> modifyAddress(@Body Map<String, Object> params);

    @POST("/user/address/delete")
    Observable<Object> deleteAddress(@Body Map<String, Object> params);

    @POST("/consult")
    Observable<Object> bookConsult(@Body Map<String, Object> params);

    /**
     * Both this and getMeasureTimes decode into CountData, so that one model has to fit both
     * replies.
     */
    @GET("/user/consult/last")
    Observable<CountData> getConsultTimes();

    @GET("/user/measure/last")
    Observable<CountData> getMeasureTimes();

    /**
     * A null key or type is left out of the query string rather than sent as the text null.
     */
    @GET("/app/search")
    Observable<SearchData> search(
            @Query("key") String key,
            @Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    @POST("/user/measure")
    Observable<Object> bookMeasure(@Body Map<String, Object> params);

    /**
     * The cart mutations take untyped maps, so key names are not checked at compile time.
     */
    @POST("/user/cart/add")
    Observable<Object> addCart(@Body Map<String, Object> data);

    @POST("/user/cart/modify/count")
    Observable<Object> changeCartCount(@Body Map<String, Object> params);

    @POST("/user/cart/delete")
    Observable<Object> deleteCart(@Body Map<String, Object> params);

    @GET("/user/cart")
    Observable<Cart> getCart();

    @GET("/user/cart/count")
    Observable<CountData> getCartItemCount();

    /**
     * Relative path like user/basicInfo, while the other notification calls use absolute paths.
     */
    @GET("user/notifications/count/unread")
    Observable<UnreadData> getNotificationsUnreadCount();

    @POST("/user/notifications/delete")
    Observable<Object> deleteNotification(@Body Map<String, Object> data);

    /**
     * POST with no body parameter; Retrofit sends an empty request body.
     */
    @POST("/user/notifications/readall")
    Observable<Object> readAllNotification();

    @POST("/user/notifications/read")
    Observable<Object> readNotification(@Body Map<String, Object> data);

    /**
     * The query key is order_id, not _id as in the article endpoints.
     */
    @GET("/order/detail")
    Observable<OrderData> getOrderDetail(
            @Query("order_id") String id);

    @POST("/order/express")
    Observable<Object> setOrderExpress(
            @Body Map<String, Object> params);

    @POST("/order/coupon")
    Observable<Object> useCouponForOrder(@Body Map<String, Object> params);

    @POST("/order/confirm")
    Observable<Object> confirmOrder(@Body Map<String, Object> params);

    /**
     * Same path as getPaymentStatus, but sent as a POST with a body and decoded into
     * StatusNameData instead of StatusData.
     */
    @POST("/order/status")
    Observable<StatusNameData> getOrderStatus(@Body Map<String, Object> params);

    @POST("/order/receiver")
    Observable<Object> setOrderReceiver(@Body ConsigneeDto consignee);

    /**
     * Sends a typed CreateOrderDto and decodes the reply as OrderData; createOrder below takes a
     * plain map and decodes OrdersData.
     */
    @POST("/order/precreate")
    Observable<OrderData> preCreateOrder(@Body CreateOrderDto createOrderDto);

    @POST("/user/orders/create")
    Observable<OrdersData> createOrder(@Body Map<String, Object> params);

    /**
     * Posts a parameter map like createOrder, but decodes the reply as CostsData.
     */
    @POST("/user/orders/valid")
    Observable<CostsData> validOrderCreated(@Body Map<String, Object> params);

    /**
     * A null status is left out of the query, so only page and size are sent.
     */
    @GET("/orders")
    Observable<OrdersData> getOrders(
            @Query("status") String status,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("/user/address/recent")
    Observable<ConsigneeData> getRecentAddress();

    @POST("/order/washing/return")
    Observable<Object> setWashingReturnReceiver(@Body ConsigneeDto consignee);

    @GET("/user/deposit")
    Observable<DepositData> getDeposit();

    /**
     * Takes no arguments, so nothing identifying a deposit is sent from here.
     */
    @POST("/user/deposit/refund")
    Observable<Object> refundDeposit();

    @GET("/user/promocodes")
    Observable<PromoCodesData> getPromoCodes();

    /**
     * TypesExtractor maps this reply to its getTypes list.
     */
    @GET("/user/promocodes/types")
    Observable<PromoCodeTypesData> getPromoCodeTypes();

    /**
     * The reply's list is reached through getRanges, which RangesExtractor applies when mapped
     * over this Observable.
     */
    @GET("/user/promocodes/ranges")
    Observable<PromoCodeRangesData> getPromoCodeRanges();

    @GET("/user/lease/last")
    Observable<LastData> getLastLeaseTimes();

    /**
     * A GET that passes promotion_id as a query parameter; its reply is not mapped to a model.
     */
    @GET("/coupons/take")
    Observable<Object> takeCoupon(@Query("promotion_id") String id);

    /**
     * Shares the /coupons path with getMyCoupons. Each method is mapped on its own, so the query
     * parameters sent and the declared result decide which reply shape is expected. amount is a
     * double, so 100 is sent as amount=100.0.
     */
    @GET("/coupons")
    Observable<CountData> getValidCouponCount(@Query("type") String type, @Query("amount") double amount);

    /**
     * used is a primitive boolean, so it is always sent, as used=true or used=false.
     */
    @GET("/coupons")
    Observable<CouponsData> getMyCoupons(@Query("used") boolean used,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    /**
     * GET form of /order/status; getOrderStatus is the POST form.
     */
    @GET("/order/status")
    Observable<StatusData> getPaymentStatus(@Query("order_id") String id);

    /**
     * Relative path again; a null sex leaves the filter out.
     */
    @GET("categories")
    Observable<ProductCategoriesData> getCategories(
            @Query("sex") String sex);

    @GET("logistics")
    Observable<LogisticsCategoryData> getLogisticsCategory();

    @GET("user/scenes")
    Observable<ScenesData> getAllScenes();

    @GET("styles")
    Observable<StylesData> getStyles();

    @GET("colors")
    Observable<ColorsData> getAllColors();

    @GET("supportCities")
    Observable<CityData> getSupportCities();

    /**
     * getAllBrand and getAllBrands both decode ProductBrandsData but hit different paths,
     * user/brands and brands.
     */
    @GET("user/brands")
    Observable<ProductBrandsData> getAllBrand();

    @GET("brands")
    Observable<ProductBrandsData> getAllBrands();

    /**
     * Every filter is an object type, so any passed as null is dropped from the query. Boxing the
     * two flags lets a caller send true, false or no flag at all. For example, key "coat" with
     * every other filter null, page 1 and limit 20 sends key=coat&pageIndex=1&pageSize=20.
     */
    @GET("products")
    Observable<ProductsData> getProducts(
            @Query("key") String key,
            @Query("brand_id") String brandId,
            @Query("category_id") String categoryId,
            @Query("color") String color,
            @Query("label_id") String labelId,
            @Query("style_id") String styleId,
            @Query("sex") String sex,
            @Query("can_be_purchased") Boolean purchasable,
            //判断是否可租赁，而非是否已租赁
            @Query("can_be_leased") Boolean leasable,
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    /**
     * Absolute path, so unlike products above it ignores the base URL's path.
     */
    @GET("/user/products/comments")
    Observable<ProductCommentsData> getProductComments(@Query("product_id") String id,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("brand/content/count")
    Observable<CountData> getBrandProductCount(@Query("brand_id") String brandId);

    @GET("/user/products/likes/count")
    Observable<CountData> getProductLikeCount(@Query("_id") String id);

    /**
     * The body must be a bare number for the converter to produce a Double.
     */
    @GET("user/products/highValue")
    Observable<Double> getHighValue();

    @POST("user/like")
    Observable<Object> like(@Body Map<String, Object> params);

    @POST("/user/products/comment/nice")
    Observable<Object> niceComment(@Body Map<String, Object> data);

    @POST("/articles/nice")
    Observable<Object> niceArticle(@Body Map<String, Object> data);

    @POST("/articles/comment/nice")
    Observable<Object> niceArticleComment(@Body Map<String, Object> params);

    @POST("/articles/comment")
    Observable<Object> commentArticle(@Body Map<String, Object> params);

    @POST("/articles/collect")
    Observable<Object> collectArticle(@Body Map<String, Object> params);

    /**
     * getArticleCollects, getBrandCollects and getProductCollects share this path and these query
     * parameters and differ only in the type they decode, so the type value passed has to yield
     * the shape the chosen method expects.
     */
    @GET("collects")
    Observable<ArticleCollectData> getArticleCollects(@Query("key") String key,
            @Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("collects")
    Observable<BrandCollectData> getBrandCollects(@Query("key") String key,
            @Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @POST("brand/collect")
    Observable<Object> collectBrand(@Body Map<String, Object> params);

    /**
     * Decodes a generic DetailData wrapper with ProductDetail as its type argument; Retrofit hands
     * the full generic return type to the converter.
     */
    @GET("products/detail")
    Observable<DetailData<ProductDetail>> getProductDetail(
            @Query("product_id") String id);

    @GET("products/related")
    Observable<RelatedProductsData> getProductRelatedProducts(
            @Query("product_id") String id);

    /**
     * Same RelatedProductsData shape as the product variant, keyed by article_id instead of
     * product_id.
     */
    @GET("products/related/witharticle")
    Observable<RelatedProductsData> getArticleRelatedProducts(
            @Query("article_id") String id);

    @GET("products/collected/count")
    Observable<CountData> getProductCollectedCount(
            @Query("product_id") String id);

    @GET("products/sizes")
    Observable<ProductSizesData> getProductSizes(
            @Query("product_id") String id);

    @POST("product/collect")
    Observable<Object> collectProduct(@Body Map<String, Object> params);

    @GET("collects")
    Observable<ProductCollectData> getProductCollects(@Query("key") String key,
            @Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @POST("/user/phone/modify")
    Observable<Object> changePhone(@Body Map<String, Object> params);

    @POST("user/body")
    Observable<Object> setBodyInfo(@Body Map<String, Object> params);

    @POST("user/sex")
    Observable<Object> setSex(@Body Map<String, Object> params);

    @POST("user/styles")
    Observable<Object> setStyles(@Body Map<String, Object> params);

    @GET("user/products/return")
    Observable<ReturnProductsData> getReturnProducts();

    @POST("order/apply/return")
    Observable<Object> returnProducts(@Body Map<String, Object> params);

    /**
     * A POST whose lease_id goes in the query string; with no body parameter Retrofit sends an
     * empty body. getCompensateStatus reads the same StatusNameData with a GET.
     */
    @POST("order/lease/status")
    Observable<StatusNameData> getLeaseStatus(
            @Query("lease_id") String id);

    @GET("order/compensate/status")
    Observable<StatusNameData> getCompensateStatus(
            @Query("compensate_id") String id);

    /**
     * No paging parameters are sent, unlike getDiscountProducts.
     */
    @GET("products/limited")
    Observable<ProductsData> getLimitedProducts(@Query("color") String color,
            @Query("label_id") String labelId,
            @Query("category_id") String categoryId,
            @Query("sex") String sex);

    @GET("products/discounts")
    Observable<ProductsData> getDiscountProducts(@Query("color") String color,
            @Query("label_id") String labelId,
            @Query("category_id") String categoryId,
            @Query("sex") String sex,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    /**
     * Same four filters as getLimitedProducts, decoded as ShopsData.
     */
    @GET("products/goodshops")
    Observable<ShopsData> getGoodShops(@Query("color") String color,
            @Query("label_id") String labelId,
            @Query("category_id") String categoryId,
            @Query("sex") String sex);

    @GET("brands/hot")
    Observable<ProductBrandsData> getHotBrands();

    @GET("brands/recommends")
    Observable<RecommendBrandData> getRecommendBrands();

    @GET("home/products/dresshere")
    Observable<ProductsStringData> getChoicenessClothes();

    @GET("home/articles")
    Observable<ArticleListData> getHomeArticles();

    @GET("user/ads")
    Observable<SplashAdData> getSplashAds();


    @GET("products/guessyoulike")
    Observable<ProductsStringData> guessYouLike(
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    /**
     * The reply must be a top-level array, decoded straight into a list rather than a wrapper
     * object.
     */
    @GET("recommend/products")
    Observable<List<ProductCategoryString>> getRecommendProducts();

    @GET("recommend/products/more")
    Observable<List<ProductCategoryString>> getMoreRecommendProducts(
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    /**
     * Unpaged; Shop fills SelfSupportContentData's type parameter, while getSelfSupportContent2
     * uses List<Product>.
     */
    @GET("products/dresshere")
    Observable<SelfSupportContentData<Shop>> getSelfSupportContent(@Query("color") String color,
            @Query("label_id") String labelId,
            @Query("category_id") String categoryId,
            @Query("sex") String sex);

    /**
     * Paged counterpart of getSelfSupportContent whose dresshere field holds a page of products.
     */
    @GET("products/dresshere/hybird")
    Observable<SelfSupportContentData<List<Product>>> getSelfSupportContent2(@Query("color") String color,
            @Query("label_id") String labelId,
            @Query("category_id") String categoryId,
            @Query("sex") String sex,
            @Query("pageIndex") int page,
            @Query("pageSize") int limit);

    @GET("home/categories/hot")
    Observable<ProductCategoriesData> getHotCategories(
            @Query("sex") String sex);

    @GET("brands/recommend/designers")
    Observable<ProductBrandsData> getRecommendDesigners();

    /**
     * hot is a primitive int, so it is always sent.
     */
    @GET("labels")
    Observable<LabelData> getLabels(
            @Query("hot") int hot
    );

    @GET("campaigns")
    Observable<ActivitiesData> getActivities();

    @GET("specials")
    Observable<ArticleListData> getSpecials();

    /**
     * Takes no filters; the reply shares CouponsData with getMyCoupons.
     */
    @GET("promotions")
    Observable<CouponsData> getCoupons(
    );

    @GET("user/categories")
    Observable<ProductCategoriesData> getProductCategories(
            @Query("sex") String sex
    );

    @POST("/user/real/auth")
    Observable<Object> realAuth(@Body Map<String, Object> data);

    /**
     * A GET that sends phone and nationcode as query parameters; the reply is not mapped to a
     * model.
     */
    @GET("smscode")
    Observable<Object> sendSmsCode(
            @Query("phone") String phone,
            @Query("nationcode") String code);

    /**
     * The social write calls take HashMap rather than Map, so callers must pass a HashMap or a
     * subclass of it.
     */
    @POST("social/subscribe")
    Observable<Object> subscribe(@Body HashMap<String, Object> data);

    @GET("social/fans")
    Observable<FansData> getFans(@Query("name") String name,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("social/subscribed")
    Observable<SubscribersData> getSubscribedList(@Query("name") String name,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @POST("social/post/comment")
    Observable<CommentData> commentPost(@Body HashMap<String, Object> params);

    @POST("app/social/delete/comment")
    Observable<Object> deleteComment(@Body HashMap<String, Object> params);

    /**
     * Both login calls decode UserData, the same type as getUserInfo.
     */
    @POST("user/wechat/login")
    Observable<UserData> loginWx(@Body Map<String, Object> data);

    @GET("user/logout")
    Observable<Object> logout();

    @POST("user/smscode/login")
    Observable<UserData> smsLogin(@Body Map<String, Object> data);

    @POST("social/publish")
    Observable<Object> publishPost(@Body HashMap<String, Object> params);

    /**
     * Keyed by user_id; getSquarePosts below returns the same PostsData keyed by type.
     */
    @GET("social/posts")
    Observable<PostsData> getUserPosts(@Query("user_id") String id,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @POST("social/post/delete")
    Observable<Object> deletePost(@Body HashMap<String, Object> params);

    @POST("social/post/modify")
    Observable<Object> modifyPost(@Body HashMap<String, Object> params);

    @GET("social/user/info")
    Observable<SocialInfoData> getUserSocialInfo(@Query("user_id") String id);

    @GET("home/social/rank")
    Observable<SocialRankData> getSocialRank();

    @GET("social/posts/squares")
    Observable<PostsData> getSquarePosts(@Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("social/post/comments/simple")
    Observable<CommentsData> getHotComments(@Query("post_id") String postId);

    @GET("social/posts/comments")
    Observable<CommentsData> getComments(@Query("post_id") String postId,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @POST("social/post/comments/nice")
    Observable<Object> nicePostComment(@Body HashMap<String, Object> params);

    @POST("social/post/nice")
    Observable<Object> nicePost(@Body HashMap<String, Object> params);

    @GET("social/post/types")
    Observable<TypesData> getPostTypes();

    @GET("/user/vip/levels")
    Observable<VipLevelsData> getVipLevels();

    /**
     * getVipPrice and purchaseVip both POST to /user/vip/purchase; only the body map the caller
     * builds and the declared reply type, VipPriceData or Object, tell them apart.
     */
    @POST("/user/vip/purchase")
    Observable<VipPriceData> getVipPrice(@Body Map<String, Object> data);

    @POST("/user/vip/purchase")
    Observable<Object> purchaseVip(@Body Map<String, Object> data);

    @GET("/user/vip/promotion")
    Observable<CouponData> getVipCoupons();

    @POST("/user/cover")
    Observable<Object> updateCover(@Body Map<String, Object> data);

    @POST("/user/photo")
    Observable<Object> updateHead(@Body Map<String, Object> data);

    @POST("/user/nickname")
    Observable<Object> updateNickname(@Body Map<String, Object> data);

    /**
     * Relative path, so unlike the /user/vip calls above it keeps the base URL's path.
     */
    @GET("user/vip")
    Observable<VipSubscription> getVip();

    /**
     * Decodes a TokenData reply rather than the UserData the login calls return.
     */
    @POST("/user/supplement/phone")
    Observable<TokenData> supplementPhone(@Body Map<String, Object> data);

    @GET("version")
    Observable<VersionData> getVersion();

    /**
     * A null type is dropped from the query; page and size are always sent.
     */
    @GET("user/notifications")
    Observable<NotificationsData> getNotifications(@Query("type") String type,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    @GET("/user/notification/types")
    Observable<TypesData> getNotificationTypes();

    @GET("home/dianping")
    Observable<BigCommentsData> getBigComments();

    @GET("brand/detail")
    Observable<BrandData> getBrandDetail(@Query("brand_id") String id);

    @GET("articles/brand/remark")
    Observable<BrandCommentsData> getBrandComments(@Query("brand_id") String id,
            @Query("pageIndex") int page,
            @Query("pageSize") int size);

    /**
     * A null id leaves category_id out of the query string.
     */
    @GET("category/sizes/name")
    Observable<SizeNamesData> getCategorySizeNames(@Query("category_id") String id);
}
