/*
 * Wraps each remote endpoint in a method that returns an RxJava Observable. Write calls build a
 * key/value parameter map, and read calls forward ids, filters and a page index with
 * ConstantValues.PAGE_SIZE. Replies arrive in holder types and are narrowed by one or more Func1
 * map steps to the list, object, count or flag the caller uses. A few static helpers hold
 * conversions and status checks with edge-case rules. Every request goes through the mService
 * field inherited from BaseApi, on the one shared instance handed out by getInstance; nothing here
 * subscribes or sets a scheduler.
 */
package org.jy.dresshere.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jerry.framework.constants.ConstantValues;
import jerry.framework.network.service.BaseApi;

import org.jy.dresshere.event.SpecialFilterChangedEvent;
import org.jy.dresshere.model.ActivitiesData;
import org.jy.dresshere.model.Activity;
import org.jy.dresshere.model.Address;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.model.Cart;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.model.Cost;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.model.Fans;
import org.jy.dresshere.model.Label;
import org.jy.dresshere.model.LabelData;
import org.jy.dresshere.model.LogisticsCategory;
import org.jy.dresshere.model.Notification;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.Owner;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.model.ProductCategoryString;
import org.jy.dresshere.model.ProductColor;
import org.jy.dresshere.model.ProductComment;
import org.jy.dresshere.model.ProductSize;
import org.jy.dresshere.model.PromoCode;
import org.jy.dresshere.model.PromoCodeType;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.model.Scene;
import org.jy.dresshere.model.SearchData;
import org.jy.dresshere.model.Shop;
import org.jy.dresshere.model.SocialInfo;
import org.jy.dresshere.model.SocialInfoData;
import org.jy.dresshere.model.SocialRank;
import org.jy.dresshere.model.SplashAd;
import org.jy.dresshere.model.Style;
import org.jy.dresshere.model.Subscriber;
import org.jy.dresshere.model.User;
import org.jy.dresshere.model.Version;
import org.jy.dresshere.model.VersionData;
import org.jy.dresshere.model.VipInfo;
import org.jy.dresshere.model.VipLevel;
import org.jy.dresshere.model.VipPrice;
import org.jy.dresshere.network.model.ArticleData;
import org.jy.dresshere.network.model.BrandData;
import org.jy.dresshere.network.model.OrdersData;
import org.jy.dresshere.network.model.ProductDetail;
import org.jy.dresshere.network.model.ProductsReq;
import org.jy.dresshere.network.model.PromoCodesData;
import org.jy.dresshere.network.model.RecommendBrandData;
import org.jy.dresshere.network.model.SizeNamesData;
import org.jy.dresshere.network.model.SocialRankData;
import org.jy.dresshere.network.model.SplashAdData;
import org.jy.dresshere.network.model.StatusData;
import org.jy.dresshere.network.model.UserData;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.network.param.CreateOrderDto;
import org.jy.dresshere.network.param.LeasedIdList;
import org.jy.dresshere.network.param.OrderCreatedReq;
import org.jy.dresshere.util.CollectionsUtil;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless apart from the inherited mService, so any number of callers can reuse the single
 * instance for unrelated requests.
 */
public class RemoteApi extends BaseApi<RemoteService> {

    /**
     * Volatile so that a thread passing the unlocked check in getInstance never sees a partly
     * constructed object; it is written once, inside the lock, and only read afterwards.
     */
    private volatile static RemoteApi mInstance;

    /**
     * Private, so getInstance is the only way to get an object and all callers share the same
     * mService.
     */
    private RemoteApi() {
    }

    public static RemoteApi getInstance() {
        // The first check skips the class lock on every call once the instance exists.
        if (mInstance == null) {
            synchronized (RemoteApi.class) {
                // The second check runs under the lock and stops two threads that both passed the
                // first check from each building an instance; only the first one to enter creates
                // it.
                if (mInstance == null) {
                    mInstance = new RemoteApi();
                }
            }
        }
        // Every call after the first returns this same object.
        return mInstance;
    }


    public Observable<List<SplashAd>> getSplashAds() {
        // Emits the ads list exactly as getAds returns it, with no copy or filtering here.
        return mService.getSplashAds().map(new Func1<SplashAdData, List<SplashAd>>() {
            @Override
            public List<SplashAd> call(SplashAdData splashAdData) {
                return splashAdData.getAds();
            }
        });
    }

    public Observable<SocialInfo> getUserSocialInfo(String id) {
        // Only the info inside the holder is emitted; the id is forwarded unchanged.
        return mService.getUserSocialInfo(id).map(new Func1<SocialInfoData, SocialInfo>() {
            @Override
            public SocialInfo call(SocialInfoData socialInfoData) {
                return socialInfoData.getInfo();
            }
        });
    }

    public Observable<Object> sendSmsCode(String phone) {
        // Default for numbers that match no rule below; e.g. a 10-digit number starting with 5
        // keeps "86".
        String nationCode = "86";
        // Rules are tried in order, so a prefix wins over a length: an 8-digit number starting
        // with 1 still gets "86", and one starting with 0 gets "886", not "852". phone must be
        // non-null, because startsWith is called on it directly.
        if (phone.startsWith("1")) {
            nationCode = "86";
        } else if (phone.startsWith("0")) {
            nationCode = "886";
        } else if (phone.length() == 8) {
            nationCode = "852";
        } else if (phone.length() == 7) {
            nationCode = "853";
        }
        // The phone string is sent unchanged beside the chosen code; no digits are stripped or
        // reformatted here.
        return mService.sendSmsCode(phone, nationCode);
    }

    public Observable<Version> getVersion() {
        return mService.getVersion().map(new Func1<VersionData, Version>() {
            @Override
            public Version call(VersionData versionData) {
                return versionData.getVersion();
            }
        });
    }

    public Observable<List<String>> getSupportCities() {
        // Here and in many methods below, the unwrapping step is a reusable function object from a
        // lambdaFactory$ method rather than an inline anonymous Func1.
        return mService.getSupportCities().map(CitiesSelector.lambdaFactory$());
    }


    public Observable<List<ProductColor>> getAllColors() {
        return mService.getAllColors().map(ColorsSelector.lambdaFactory$());
    }

    public Observable<List<LogisticsCategory>> getLogisticsCategory() {
        return mService.getLogisticsCategory().map(LogisticsSelector.lambdaFactory$());
    }

    public Observable<List<Style>> getStyles() {
        return mService.getStyles().map(StylesFromStylesData.lambdaFactory$());
    }

    public Observable<List<ProductCategory>> getCategories(String sex) {
        // sex is forwarded as given. This call maps through CategoriesFromProductCategoriesData,
        // while getHotCategories uses the Data2 variant.
        return mService.getCategories(sex).map(CategoriesFromProductCategoriesData.lambdaFactory$());
    }

    public Observable<List<ProductBrand>> getHotBrands() {
        // Shares BrandsFromProductBrandsData with getRecommendDesigners, so a change to that
        // mapper changes both lists.
        return mService.getHotBrands().map(BrandsFromProductBrandsData.lambdaFactory$());
    }

    public Observable<List<ProductBrand>> getAllBrands() {
        // Shares BrandsFromProductBrandsData2 with getAllBrand, which maps the same way but calls
        // a different service method.
        return mService.getAllBrands().map(BrandsFromProductBrandsData2.lambdaFactory$());
    }

    public Observable<ProductBrand> getBrandDetail(String brandId) {
        // Unwraps the single brand from its BrandData holder.
        return mService.getBrandDetail(brandId).map(new Func1<BrandData, ProductBrand>() {
            @Override
            public ProductBrand call(BrandData brandData) {
                return brandData.getBrand();
            }
        });
    }

    public Observable<List<ProductBrand>> getRecommendDesigners() {
        return mService.getRecommendDesigners().map(BrandsFromProductBrandsData.lambdaFactory$());
    }

    public Observable<List<ProductBrand>> getRecommendBrands() {
        // Emits the holder's recommends list directly.
        return mService.getRecommendBrands().map(new Func1<RecommendBrandData, List<ProductBrand>>() {
            @Override
            public List<ProductBrand> call(RecommendBrandData recommendBrandData) {
                return recommendBrandData.getRecommends();
            }
        });
    }

    public Observable<List<Article>> getArticles(String labelId, int index) {
        // index is forwarded with the fixed ConstantValues.PAGE_SIZE, so callers page by changing
        // index only. ArticleListSelector is also used by getSpecials and getHomeArticles.
        return mService.getArticles(labelId, index, ConstantValues.PAGE_SIZE)
                .map(ArticleListSelector.lambdaFactory$());
    }


    public Observable<Article> getArticleDetail(String articleId) {
        return mService.getArticleDetail(articleId).map(new Func1<ArticleData, Article>() {
            @Override
            public Article call(ArticleData articleData) {
                return articleData.getArticle();
            }
        });
    }

    public Observable<List<Comment>> getNewHotArticleComments(String articleId) {
        // Hot comments take no paging arguments. CommentsSelector is shared with getHotComments
        // for posts.
        return mService.getHotArticleComments(articleId).map(CommentsSelector.lambdaFactory$());
    }

    public Observable<List<Comment>> getNewArticleComments(String articleId) {
        // Fetches only the first five comments (index 0, size 5) for a preview, whatever PAGE_SIZE
        // is. They go through CommentsRefreshSelector, not the paging mapper used by
        // getArticleComments.
        return mService.getArticleComments(articleId, 0, 5).map(CommentsRefreshSelector.lambdaFactory$());
    }

    public Observable<List<Comment>> getArticleComments(String articleId, int index) {
        // The full paged list from the same endpoint as getNewArticleComments, mapped by
        // CommentsPageSelector, which getAllComments also uses for posts.
        return mService.getArticleComments(articleId, index, ConstantValues.PAGE_SIZE)
                .map(CommentsPageSelector.lambdaFactory$());
    }

    public Observable<Object> commentArticle(String articleId, String content) {
        // Each write builds a fresh map per call. Key names such as "article_id" are sent exactly
        // as written, so renaming one changes the request.
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", articleId);
        params.put("content", content);
        return mService.commentArticle(params);
    }

    public Observable<Object> niceArticleComment(String commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        return mService.niceArticleComment(params);
    }

    public Observable<Object> collectArticle(String articleId, boolean isCollected) {
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", articleId);
        // The boolean is sent as-is under "collect"; collectBrand and collectProduct follow the
        // same id-plus-"collect" pattern.
        params.put("collect", isCollected);
        return mService.collectArticle(params);
    }

    public Observable<Object> niceArticle(String articleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", articleId);
        return mService.niceArticle(params);
    }

    public Observable<List<Product>> getArticleRelatedProducts(String articleId) {
        // Two map steps: RelatedFromRelatedProducts first extracts ProductCategoryString items,
        // then each one is converted with convertToProduct, keeping the reply's order.
        return mService.getArticleRelatedProducts(articleId)
                .map(RelatedFromRelatedProducts.lambdaFactory$())
                .map(new Func1<List<ProductCategoryString>, List<Product>>() {
                    @Override
                    public List<Product> call(List<ProductCategoryString> productCategoryStrings) {
                        // The new list ends up the same size as the input. A null input list would
                        // throw in the loop, so the previous step has to emit a list.
                        List<Product> result = new ArrayList<>();
                        for (ProductCategoryString string : productCategoryStrings) {
                            result.add(string.convertToProduct());
                        }
                        return result;
                    }
                });
    }

    public Observable<List<Article>> getSpecials() {
        // Same mapper as getArticles but with no label or paging arguments.
        return mService.getSpecials().map(ArticleListSelector.lambdaFactory$());
    }

    public Observable<List<Activity>> getActivities() {
        // Emits the holder's campaigns list as the activities.
        return mService.getActivities().map(new Func1<ActivitiesData, List<Activity>>() {
            @Override
            public List<Activity> call(ActivitiesData activitiesData) {
                return activitiesData.getCampaigns();
            }
        });
    }

    public Observable<List<Label>> getTags() {
        // The argument 0 asks for this list and 1 for the hot list in getHotTags; both unwrap
        // getLabels from the same LabelData type.
        return mService.getLabels(0).map(new Func1<LabelData, List<Label>>() {
            @Override
            public List<Label> call(LabelData labelData) {
                return labelData.getLabels();
            }
        });
    }

    public Observable<List<Label>> getHotTags() {
        return mService.getLabels(1).map(new Func1<LabelData, List<Label>>() {
            @Override
            public List<Label> call(LabelData labelData) {
                return labelData.getLabels();
            }
        });
    }

    public Observable<List<Product>> getRecommendProducts() {
        // This service call already emits ProductCategoryString items, so only the per-item
        // convertToProduct loop is needed, as in toProducts.
        return mService.getRecommendProducts()
                .map(new Func1<List<ProductCategoryString>, List<Product>>() {
                    @Override
                    public List<Product> call(List<ProductCategoryString> productCategoryStrings) {
                        List<Product> result = new ArrayList<>();
                        for (ProductCategoryString string : productCategoryStrings) {
                            result.add(string.convertToProduct());
                        }
                        return result;
                    }
                });
    }

    public Observable<List<Product>> getMoreRecommendProducts(int index) {
        // The paged continuation of getRecommendProducts: same conversion, with index and
        // PAGE_SIZE forwarded.
        return mService.getMoreRecommendProducts(index, ConstantValues.PAGE_SIZE)
                .map(new Func1<List<ProductCategoryString>, List<Product>>() {
                    @Override
                    public List<Product> call(List<ProductCategoryString> productCategoryStrings) {
                        List<Product> result = new ArrayList<>();
                        for (ProductCategoryString string : productCategoryStrings) {
                            result.add(string.convertToProduct());
                        }
                        return result;
                    }
                });
    }

    public Observable<List<Product>> guessYouLike(int index) {
        // A ProductsStringSelector step first yields the ProductCategoryString list, which is then
        // converted item by item. getChoicenessClothes uses the same selector but skips the
        // conversion.
        return mService.guessYouLike(index, ConstantValues.PAGE_SIZE)
                .map(ProductsStringSelector.lambdaFactory$())
                .map(new Func1<List<ProductCategoryString>, List<Product>>() {
                    @Override
                    public List<Product> call(List<ProductCategoryString> productCategoryStrings) {
                        List<Product> result = new ArrayList<>();
                        for (ProductCategoryString string : productCategoryStrings) {
                            result.add(string.convertToProduct());
                        }
                        return result;
                    }
                });
    }

    public Observable<List<Coupon>> getCoupons() {
        // Shares CouponsFromCouponsData with getMyCoupons.
        return mService.getCoupons().map(CouponsFromCouponsData.lambdaFactory$());
    }

    public Observable<List<SocialRank>> getSocialRank() {
        // Rank entries are taken from the holder's getPosts list.
        return mService.getSocialRank().map(new Func1<SocialRankData, List<SocialRank>>() {
            @Override
            public List<SocialRank> call(SocialRankData socialRankData) {
                return socialRankData.getPosts();
            }
        });
    }

    public Observable<List<Article>> getHomeArticles() {
        // Articles go through ArticleListSelector and then HomeArticlesSelector, one step more
        // than getSpecials applies.
        return mService.getHomeArticles().map(ArticleListSelector.lambdaFactory$())
                .map(HomeArticlesSelector.lambdaFactory$());
    }

    /**
     * Sets home-screen layouts in place and returns the same list object, not a copy: index 0 gets
     * LAYOUT_BIG_PIC and each later index gets LAYOUT_SINGLE_LINE. Three articles become big,
     * single, single. An empty list comes back untouched, and a null list would throw on size().
     */
    static List<Article> applyHomeLayouts(List<Article> articles) {
        for (int i = 0; i < articles.size(); i++) {
            if (i == 0) {
                articles.get(i).setLayout(Article.LAYOUT_BIG_PIC);
            } else {
                articles.get(i).setLayout(Article.LAYOUT_SINGLE_LINE);
            }
        }

        return articles;
    }

    public Observable<List<ProductCategoryString>> getChoicenessClothes() {
        // Emits ProductCategoryString items without converting them to Product, unlike
        // guessYouLike.
        return mService.getChoicenessClothes().map(ProductsStringSelector.lambdaFactory$());
    }

    public Observable<List<ProductCategory>> getHotCategories(String sex) {
        // Same sex argument as getCategories, but mapped by the Data2 category variant.
        return mService.getHotCategories(sex).map(CategoriesFromProductCategoriesData2.lambdaFactory$());
    }

    public Observable<List<Article>> getBigComments() {
        // Big comments are emitted as Article objects via DianpingsSelector, not as Comment
        // objects.
        return mService.getBigComments().map(DianpingsSelector.lambdaFactory$());
    }

    public Observable<Object> subscribe(String userId, boolean subscribe) {
        // The same service call serves both states; only the boolean under "subscribe" tells them
        // apart.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("subscribe", subscribe);
        return mService.subscribe(params);
    }

    public Observable<Object> publishPost(String content, List<String> images) {
        // The caller's image list is put into the map by reference, not copied, before it reaches
        // the service.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("images", images);
        return mService.publishPost(params);
    }

    public Observable<Object> deletePost(String postId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        return mService.deletePost(params);
    }

    public Observable<Object> modifyPost(String postId, String content, List<String> images) {
        HashMap<String, Object> params = new HashMap<>();
        // Content and images go with post_id in one request; nothing here merges them with the
        // post's existing values.
        params.put("post_id", postId);
        params.put("content", content);
        params.put("images", images);
        return mService.modifyPost(params);
    }

    public Observable<Object> nicePost(String postId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        return mService.nicePost(params);
    }

    public Observable<Comment> commentPost(String postId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("content", content);
        // Unlike the other post writes, this one emits the created Comment, extracted by
        // CommentSelector.
        return mService.commentPost(params).map(CommentSelector.lambdaFactory$());
    }

    public Observable<Object> nicePostComment(String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        return mService.nicePostComment(params);
    }

    public Observable<List<Comment>> getHotComments(String postId) {
        // Shares CommentsSelector with getNewHotArticleComments.
        return mService.getHotComments(postId).map(CommentsSelector.lambdaFactory$());
    }

    public Observable<List<Comment>> getAllComments(String postId, int index) {
        // Paged like getArticleComments and mapped by the same CommentsPageSelector.
        return mService.getComments(postId, index, ConstantValues.PAGE_SIZE).map(CommentsPageSelector.lambdaFactory$());
    }

    public Observable<List<Comment>> getNewComments(String postId) {
        // The five newest comments at index 0, mirroring getNewArticleComments.
        return mService.getComments(postId, 0, 5).map(CommentsRefreshSelector.lambdaFactory$());
    }

    public Observable<Object> deleteComment(String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        return mService.deleteComment(params);
    }

    public Observable<List<Fans>> getFans(String userId, int index) {
        // Fans and subscriptions are both paged by userId, index and PAGE_SIZE, but each has its
        // own mapper.
        return mService.getFans(userId, index, ConstantValues.PAGE_SIZE).map(FansSelector.lambdaFactory$());
    }

    public Observable<List<Subscriber>> getSubscribedList(String userId, int index) {
        return mService.getSubscribedList(userId, index, ConstantValues.PAGE_SIZE).map(SubscribedSelector.lambdaFactory$());
    }

    public Observable<List<String>> getPostTypes() {
        return mService.getPostTypes().map(TypesSelector.lambdaFactory$());
    }

    public Observable<List<Post>> getSquarePosts(String type, int index) {
        // type is forwarded unchanged. Square posts use PostsPageSelector, while getUserPosts uses
        // PostsSelector even though it is paged too.
        return mService.getSquarePosts(type, index, ConstantValues.PAGE_SIZE).map(PostsPageSelector.lambdaFactory$());
    }

    public Observable<List<Post>> getUserPosts(String userId, int index) {
        return mService.getUserPosts(userId, index, ConstantValues.PAGE_SIZE).map(PostsSelector.lambdaFactory$());
    }


    // 设置性别
    public Observable<Object> setSex(final String sex) {
        // sex is sent as given, with no check against a set of allowed values.
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        return mService.setSex(params);
    }

    public Observable<VipInfo> getVip() {
        // getVipPaymentStatus builds on this call, so changing SubscriptionSelector also changes
        // how VIP payment is judged.
        return mService.getVip().map(SubscriptionSelector.lambdaFactory$());
    }

    public Observable<List<ReturnProduct>> getReturnProducts() {
        return mService.getReturnProducts().map(ReturnItemsSelector.lambdaFactory$());
    }

    public Observable<List<Product>> getProductCollects(String key, int index) {
        // An empty or null key becomes null before the request, whereas the search methods turn it
        // into "".
        String s = TextUtils.isEmpty(key) ? null : key;
        // The collect kind is a fixed string per method: "PRODUCT" here, then "BRAND" and
        // "ARTICLE" in the two methods below.
        return mService.getProductCollects(s, "PRODUCT", index, ConstantValues.PAGE_SIZE)
                .map(ProductCollectSelector.lambdaFactory$());
    }

    public Observable<List<ProductBrand>> getBrandCollects(String key, int index) {
        String s = TextUtils.isEmpty(key) ? null : key;
        return mService.getBrandCollects(s, "BRAND", index, ConstantValues.PAGE_SIZE).map(BrandCollectSelector.lambdaFactory$());
    }

    public Observable<List<Article>> getArticleCollects(String key, int index) {
        String s = TextUtils.isEmpty(key) ? null : key;
        return mService.getArticleCollects(s, "ARTICLE", index, ConstantValues.PAGE_SIZE)
                .map(ArticleCollectSelector.lambdaFactory$());
    }

    public Observable<Object> bookConsult(String pic) {
        Map<String, Object> params = new HashMap<>();
        params.put("pic", pic);
        // The picture reference is sent as given under "pic".
        return mService.bookConsult(params);
    }
    public Observable<Integer> getMeasureTimes () {
        // Emits only the count extracted by CountFromCountData; other count endpoints below use
        // their own numbered variants.
        return mService.getMeasureTimes()
                .map(CountFromCountData.lambdaFactory$());
    }

    public Observable<Object> bookMeasure(ConsigneeDto consignee) {
        // Copies ConsigneeDto fields into the map one by one, so consignee must be non-null. The
        // contact goes under "name", whereas modifyAddress uses "contact".
        Map<String, Object> param = new HashMap<>();
        param.put("province", consignee.getProvince());
        param.put("city", consignee.getCity());
        param.put("district", consignee.getDistrict());
        param.put("address", consignee.getAddress());
        param.put("accurate", consignee.getAccurate());
        param.put("phone", consignee.getPhone());
        param.put("name", consignee.getContact());
        return mService.bookMeasure(param);
    }

    public Observable<Object> setStyles(List<String> styles) {
        Map<String, Object> params = new HashMap<>();
        // The style list is stored by reference and sent as a single value.
        params.put("styles", styles);
        return mService.setStyles(params);
    }

    public Observable<User> getUserInfo() {
        // The user is extracted by UserSelector from the reply.
        return mService.getUserInfo().map(UserSelector.lambdaFactory$());
    }

    public Observable<Object> updateHead(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("photo", url);
        return mService.updateHead(params);
    }

    public Observable<Object> updateCover(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("cover", url);
        return mService.updateCover(params);
    }

    public Observable<Object> updateNickname(String nickname, String title) {
        Map<String, Object> params = new HashMap<>();
        // Each field is added only when non-empty, so an empty title is left out of the request.
        // If both are empty, an empty map is still sent.
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        return mService.updateNickname(params);
    }

    /**
     * Only the token from the response is emitted. The rest of TokenData is dropped.
     */
    public Observable<String> supplementPhone(String phone, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smscode", smsCode);
        // The code goes under "smscode", the same key changePhone uses, while loginWithSmsCode
        // uses "code".
        return mService.supplementPhone(params).map(TokenSelector.lambdaFactory$());
    }

    public Observable<Object> setBodyInfo(int weight, int height, int age) {
        // The ints are boxed into the map with no range check, so zero or negative values are sent
        // as given.
        Map<String, Object> params = new HashMap<>();
        params.put("weight", weight);
        params.put("height", height);
        params.put("age", age);
        return mService.setBodyInfo(params);
    }

    public Observable<ConsigneeDto> getRecentAddress() {
        // Emits a ConsigneeDto, the type that bookMeasure, setOrderReceiver and returnProducts
        // accept, so the result can be passed straight back.
        return mService.getRecentAddress().map(AddressSelector.lambdaFactory$());
    }

    public Observable<List<Product>> getProducts(ProductsReq req, int index) {
        // Unpacks every ProductsReq filter into a separate argument in a fixed order, so req must
        // be non-null. Adding a filter means changing this call and the service method signature
        // together.
        return mService.getProducts(req.getKey(), req.getBrand_id(), req.getCategory_id(), req.getColor(),
                req.getLabel_id(), req.getStyle_id(), req.getSex(), req.getCan_be_purchased(),
                req.getCan_be_leased(), index, ConstantValues.PAGE_SIZE)
                .map(ProductsPageSelector.lambdaFactory$());
    }

    public Observable<List<Product>> getDiscountProducts(SpecialFilterChangedEvent req, int index) {
        // Reads public fields straight from the filter event in the order color, labelId,
        // categoryId, sex, shared by the methods below. This paged call maps through
        // ProductsRefreshSelector.
        return mService.getDiscountProducts(req.color, req.labelId, req.categoryId, req.sex,
                index, ConstantValues.PAGE_SIZE)
                .map(ProductsRefreshSelector.lambdaFactory$());
    }

    public Observable<List<Product>> getLimitedProducts(SpecialFilterChangedEvent req) {
        // Limited products, good shops and self-support content are unpaged and take only the four
        // filter fields.
        return mService.getLimitedProducts(req.color, req.labelId, req.categoryId, req.sex).map(ProductsSelector.lambdaFactory$());
    }

    public Observable<List<Shop>> getGoodShops(SpecialFilterChangedEvent req) {
        return mService.getGoodShops(req.color, req.labelId, req.categoryId, req.sex).map(GoodshopsSelector.lambdaFactory$());
    }

    public Observable<Shop> getSelfSupportContent(SpecialFilterChangedEvent req) {
        // Emits a single Shop, while getSelfSupportContent2 pages through products for the same
        // filters.
        return mService.getSelfSupportContent(req.color, req.labelId, req.categoryId, req.sex).map(DresshereSelector.lambdaFactory$());
    }

    public Observable<List<Product>> getSelfSupportContent2(SpecialFilterChangedEvent req, int index) {
        return mService.getSelfSupportContent2(req.color, req.labelId, req.categoryId, req.sex, index, ConstantValues.PAGE_SIZE)
                .map(Dresshere2Selector.lambdaFactory$());
    }

    public Observable<ProductDetail> getProductDetail(String productId) {
        return mService.getProductDetail(productId).map(DetailSelector.lambdaFactory$());
    }

    public Observable<List<ProductSize>> getProductSizes(String productId) {
        return mService.getProductSizes(productId).map(SizesSelector.lambdaFactory$());
    }

    public Observable<Integer> getProductCollectedCount(String productId) {
        // Emits only the extracted collected count, via the second CountFromCountData variant.
        return mService.getProductCollectedCount(productId).map(CountFromCountData2.lambdaFactory$());
    }

    public Observable<List<Comment>> getBrandComments(String brandId, int index) {
        // Paged brand comments use RemarksSelector. getNewBrandComments asks the same endpoint for
        // only three (index 0, size 3) and maps with RemarksFromBrandComments.
        return mService.getBrandComments(brandId, index, ConstantValues.PAGE_SIZE)
                .map(RemarksSelector.lambdaFactory$());
    }

    public Observable<List<Comment>> getNewBrandComments(String brandId) {
        return mService.getBrandComments(brandId, 0, 3)
                .map(RemarksFromBrandComments.lambdaFactory$());
    }



    public Observable<List<Product>> getRelatedProducts(String productId) {
        // Same first step as getArticleRelatedProducts, but the conversion is done by
        // RelatedProductsFromList instead of an inline loop.
        return mService.getProductRelatedProducts(productId)
                .map(RelatedFromRelatedProducts.lambdaFactory$())
                .map(RelatedProductsFromList.lambdaFactory$());
    }

    /**
     * Converts each item with convertToProduct into a new list in the same order. An empty input
     * gives an empty list, and a null input throws. The same loop is written inline in
     * getArticleRelatedProducts, getRecommendProducts, getMoreRecommendProducts and guessYouLike.
     */
    static List<Product> toProducts(List<ProductCategoryString> productCategoryStrings) {
        List<Product> result = new ArrayList<>();
        for (ProductCategoryString string : productCategoryStrings) {
            result.add(string.convertToProduct());
        }
        return result;
    }


    public Observable<Object> collectBrand(String brandId, boolean isCollected) {
        // Same id-plus-"collect" shape as collectArticle and collectProduct, with the brand id
        // under "brand_id".
        Map<String, Object> params = new HashMap<>();
        params.put("brand_id", brandId);
        params.put("collect", isCollected);
        return mService.collectBrand(params);
    }

    public Observable<Object> collectProduct(String productId, boolean isCollected) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("collect", isCollected);
        return mService.collectProduct(params);
    }

    public Observable<Object> addCart(String type, String objectId, int count) {
        // The item is identified by type plus objectId, and the id is sent under "object". count
        // is sent as given, with no lower bound checked here.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("object", objectId);
        params.put("count", count);
        return mService.addCart(params);
    }

    public Observable<Cart> getCart() {
        // The service already emits a Cart, so no unwrapping step is applied.
        return mService.getCart();
    }

    public Observable<Object> deleteCart(List<String> itemIds) {
        Map<String, Object> params = new HashMap<>();
        // All ids go in one request under "cart_ids"; an empty list is still sent.
        params.put("cart_ids", itemIds);
        return mService.deleteCart(params);
    }

    public Observable<Object> changeCartCount(String cartId, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("cart_id", cartId);
        params.put("count", count);
        // count is sent for the given cart_id without validation.
        return mService.changeCartCount(params);
    }

    public Observable<Integer> getCartItemCount() {
        return mService.getCartItemCount().map(CountFromCountData3.lambdaFactory$());
    }

    public Observable<List<String>> getNotificationTypes() {
        return mService.getNotificationTypes().map(TypesFromTypesData.lambdaFactory$());
    }

    public Observable<List<Notification>> getNotifications(String type, int index) {
        // type and paging arguments are forwarded unchanged.
        return mService.getNotifications(type, index, ConstantValues.PAGE_SIZE).map(NotificationsFromNotificationsData.lambdaFactory$());
    }

    public Observable<Integer> getNotificationsUnreadCount() {
        // Emits only the unread number extracted from the reply.
        return mService.getNotificationsUnreadCount().map(UnreadFromUnreadData.lambdaFactory$());
    }

    public Observable<Object> readAllNotification() {
        return mService.readAllNotification();
    }

    public Observable<Object> readNotification(String notificatioinId) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same "notification_id" key as deleteNotification.
        params.put("notification_id", notificatioinId);
        return mService.readNotification(params);
    }

    public Observable<Object> deleteNotification(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("notification_id", id);
        return mService.deleteNotification(params);
    }

    public Observable<List<Coupon>> getMyCoupons(boolean used, int index) {
        // used is forwarded as a filter flag. Coupons share CouponsFromCouponsData with
        // getCoupons.
        return mService.getMyCoupons(used, index, ConstantValues.PAGE_SIZE)
                .map(CouponsFromCouponsData.lambdaFactory$());
    }

    public Observable<Integer> getMyEnableCouponsCount(double price) {
        // The coupon kind is fixed to "现金券" (cash coupon), so only that kind is counted against
        // the given price, which is passed on as a double without rounding.
        return mService.getValidCouponCount("现金券", price).map(CountFromCountData4.lambdaFactory$());
    }

    public Observable<Object> takeCoupon(String couponId) {
        // The coupon id is passed directly rather than in a map, unlike most writes here.
        return mService.takeCoupon(couponId);
    }

    public Observable<Order> preCreateOrder(CreateOrderDto subscribedDto){
        // Passes the CreateOrderDto object as is and emits the Order extracted by
        // OrderFromOrderData; getOrderDetail uses the separate OrderFromOrderData2.
        return mService.preCreateOrder(subscribedDto).map(OrderFromOrderData.lambdaFactory$());
    }

    public Observable<Object> confirmOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        return mService.confirmOrder(params);
    }

    public Observable<Object> setOrderReceiver(ConsigneeDto address) {
        // The ConsigneeDto is handed to the service unwrapped, whereas returnProducts nests its
        // address under "pickup" in a map.
        return mService.setOrderReceiver(address);
    }

    public Observable<Object> setWashingReturnReceiver(ConsigneeDto address) {
        return mService.setWashingReturnReceiver(address);
    }

    public Observable<Object> setOrderExpress(String orderId, boolean needFast) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("need_fast", needFast);
        // Only the order id and the need_fast flag are sent; the flag is a boolean, not a delivery
        // option name.
        return mService.setOrderExpress(params);
    }

    public Observable<Object> useCouponForOrder(String orderId, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("coupon_id", couponId);
        // couponId is sent as given; nothing here checks that it fits the order.
        return mService.useCouponForOrder(params);
    }

    public Observable<String> getOrderStatus(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // order_id goes in a map here, while getOrderDetail passes the id directly. The emitted
        // string is whatever StatusFromStatusNameData extracts.
        return mService.getOrderStatus(params).map(StatusFromStatusNameData.lambdaFactory$());
    }

    public Observable<List<Order>> getOrders(String statusEn, int index) {
        // statusEn is forwarded unchanged together with the paging arguments.
        return mService.getOrders(statusEn, index, ConstantValues.PAGE_SIZE).map(OrdersFromOrdersData.lambdaFactory$());
    }

    public Observable<Order> getOrderDetail(String orderId) {
        return mService.getOrderDetail(orderId).map(OrderFromOrderData2.lambdaFactory$());
    }



    public Observable<Object> returnProducts(List<String> leaseIds, ConsigneeDto address) {
        // All lease ids share one pickup address in a single request.
        Map<String, Object> params = new HashMap<>();
        params.put("lease_ids", leaseIds);
        params.put("pickup", address);
        return mService.returnProducts(params);
    }

    public Observable<String> getLeaseStatus(String leaseId) {
        return mService.getLeaseStatus(leaseId).map(StatusFromStatusNameData2.lambdaFactory$());
    }

    public Observable<String> getCompensateStatus(String compensateId) {
        // getCompensatePaymentStatus tests the string this method emits, so changing
        // StatusFromStatusNameData3 changes that result too.
        return mService.getCompensateStatus(compensateId).map(StatusFromStatusNameData3.lambdaFactory$());
    }

    public Observable<List<VipLevel>> getVipLevels() {
        return mService.getVipLevels().map(VipsFromVipLevelsData.lambdaFactory$());
    }

    public Observable<Object> purchaseVip(String uuid, String couponId) {
        // Same uuid and coupon_id pair as getVipPrice, so the price can be queried with exactly
        // the values later sent here.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("coupon_id", couponId);
        return mService.purchaseVip(params);
    }

    public Observable<Coupon> getVipCoupons() {
        // Emits one Coupon, not a list.
        return mService.getVipCoupons().map(CouponFromCouponData.lambdaFactory$());
    }

    public Observable<Address> createAddress(Address address) {
        // Creating passes the Address object and emits the Address the service returns, while
        // modifyAddress spells out each field in a map.
        return mService.createAddress(address);
    }

    public Observable<Object> modifyAddress(Address address) {
        Map<String, Object> params = new HashMap<>();
        // The id travels as "address_id" with every other field, so each modify sends all fields;
        // null ones go into the map as null values.
        params.put("address_id", address.getId());
        params.put("label", address.getLabel());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("accurate", address.getAccurate());
        params.put("contact", address.getContact());
        params.put("phone", address.getPhone());
        params.put("location", address.getLocation());
        params.put("alternate", address.getAlternate());
        return mService.modifyAddress(params);
    }

    public Observable<List<Address>> getAddresses() {
        return mService.getAddresses().map(AddressesFromAddressesData.lambdaFactory$());
    }

    public Observable<Object> deleteAddress(String addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", addressId);
        return mService.deleteAddress(params);
    }

    public Observable<VipPrice> getVipPrice(String uuid, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("coupon_id", couponId);
        // Emits the VipPrice extracted from the reply for this uuid and coupon.
        return mService.getVipPrice(params).map(SubscriptionFromVipPriceData.lambdaFactory$());
    }


    public Observable<Order> createOrder(OrderCreatedReq products, ConsigneeDto consignee){
        // Both the OrderCreatedReq and the ConsigneeDto are nested in the map as whole objects.
        Map<String, Object> params = new HashMap<>();
        params.put("products", products);
        params.put("consignee", consignee);
        // The reply is reduced to one Order by CreateOrderFromOrdersData.
        return mService.createOrder(params).map(CreateOrderFromOrdersData.lambdaFactory$());
    }

    /**
     * Returns the first order, or null when the list is null or empty; a reply with two orders
     * yields the first. ordersData itself must be non-null.
     */
    static Order firstOrder(OrdersData ordersData) {
        return ordersData.getOrders() != null && ordersData.getOrders().size() > 0 ? ordersData.getOrders().get(0) : null;
    }


    /**
     * The code is sent under "code", not "smscode", and the raw UserData is emitted without
     * unwrapping.
     */
    public Observable<UserData> loginWithSmsCode(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        return mService.smsLogin(params);
    }

    public Observable<UserData> loginWx(String accessToken, String openId) {
        // Token and open id are sent as given under "access_token" and "open_id"; the UserData
        // reply is emitted as is.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("open_id", openId);
        return mService.loginWx(params);
    }

    public Observable<Object> logout() {
        return mService.logout();
    }

    public Observable<Object> like(String origin) {
        // The origin string is sent unchanged as the only parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("origin", origin);
        return mService.like(params);
    }

    public Observable<List<ProductCategory>> getProductCategories(String sex) {
        // Same sex argument as getCategories, but a different service call mapped by
        // ProductCategoriesSelector.
        return mService.getProductCategories(sex).map(ProductCategoriesSelector.lambdaFactory$());
    }

    public Observable<List<Scene>> getAllScenes() {
        return mService.getAllScenes().map(ScenesFromScenesData.lambdaFactory$());
    }

    public Observable<List<ProductSize>> getCategorySizeNames(String id) {
        // The id is forwarded as given, and the size names come back as ProductSize objects.
        return mService.getCategorySizeNames(id).map(CategorySizeNamesFromSizeNamesData.lambdaFactory$());
    }

    /**
     * Wraps each size-name string in a new ProductSize with only the size set, keeping order;
     * sizes "S" and "M" give two objects. When CollectionsUtil does not report the sizes as
     * non-empty, an empty list is returned.
     */
    static List<ProductSize> toProductSizes(SizeNamesData sizeNamesData) {
        List<ProductSize> data = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(sizeNamesData.getSizes())) {
            for (String size:sizeNamesData.getSizes()) {
                ProductSize productSize = new ProductSize();
                productSize.setSize(size);
                data.add(productSize);
            }
        }
        return data;
    }
    public Observable<List<ProductBrand>> getAllBrand() {
        // Mapped the same way as getAllBrands, but through the service's getAllBrand call.
        return mService.getAllBrand().map(BrandsFromProductBrandsData2.lambdaFactory$());
    }

    public Observable<Double> getHighValue() {
        // The service already emits a Double, so no mapping step is applied.
        return mService.getHighValue();
    }

    public Observable<List<ProductComment>> getProductComments(String productId, int index) {
        return mService.getProductComments(productId, index, ConstantValues.PAGE_SIZE).map(CommentsFromProductCommentsData.lambdaFactory$());
    }

    public Observable<Object> niceComment(String commentId) {
        // Uses the same "comment_id" key as niceArticleComment and nicePostComment, but goes to
        // its own service call.
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        return mService.niceComment(params);
    }

    public Observable<Integer> getProductLikeCount(String productId) {
        return mService.getProductLikeCount(productId).map(CountFromCountData5.lambdaFactory$());
    }

    public Observable<ArrayList<Cost>> validOrderCreated(LeasedIdList leasedIdList, ConsigneeDto consignee) {
        // The LeasedIdList object goes under "products". consignee is added only when non-null, so
        // the request can be made with products alone.
        Map<String, Object> params = new HashMap<>();
        params.put("products", leasedIdList);
        if(consignee != null) {
            params.put("consignee", consignee);
        }
        // Emits the ArrayList of Cost entries extracted by CostsFromCostsData.
        return mService.validOrderCreated(params).map(CostsFromCostsData.lambdaFactory$());
    }

    public Observable<Object> changePhone(String oldPhone, String newPhone, String smsCode) {
        // Both numbers are sent with a single SMS code under "smscode".
        Map<String, Object> params = new HashMap<>();
        params.put("old_phone", oldPhone);
        params.put("new_phone", newPhone);
        params.put("smscode", smsCode);
        return mService.changePhone(params);
    }

    public Observable<Integer> getBrandProductCount(String brandId) {
        return mService.getBrandProductCount(brandId).map(CountSelector.lambdaFactory$());
    }

    // 状态中不再含有“待支付”即视为已支付
    public Observable<Boolean> getPaymentStatus(String orderId) {
        return mService.getPaymentStatus(orderId).map(PaymentStatusFromStatusData.lambdaFactory$());
    }

    /**
     * Tests the raw status text for the substring "待支付": "待支付" gives false and "已发货" gives true. A
     * null status would throw here.
     */
    static Boolean _lambda$getPaymentStatus$9(StatusData statusData) {
        return !statusData.getStatus().contains("待支付");
    }

    public Observable<Boolean> getVipPaymentStatus() {
        // Reuses getVip, so this makes the same request and applies SubscriptionSelector before
        // the VIP check.
        return getVip().map(VipPaymentStatusFromVipInfo.lambdaFactory$());
    }

    /**
     * A null VipInfo yields false instead of throwing; otherwise the result is isVip().
     */
    static Boolean _lambda$getVipPaymentStatus$10(VipInfo vipInfo) {
        return vipInfo != null && vipInfo.isVip();
    }

    // 状态中不再含有“待赔偿”即视为已支付
    public Observable<Boolean> getCompensatePaymentStatus(String compensateId) {
        // Chains getCompensateStatus, so the string tested is the one StatusFromStatusNameData3
        // extracts.
        return getCompensateStatus(compensateId).map(CompensatePaymentStatusFromString.lambdaFactory$());
    }

    /**
     * For example, "待赔偿" gives false and "已赔偿" gives true; a null status would throw.
     */
    static Boolean _lambda$getCompensatePaymentStatus$11(String status) {
        return !status.contains("待赔偿");
    }

    public Observable<Object> realAuth(String realName, String idNo) {
        // Name and id number are sent unchanged, with no format check here.
        Map<String, Object> params = new HashMap<>();
        params.put("real_name", realName);
        params.put("id_no", idNo);
        return mService.realAuth(params);
    }

    public Observable<Integer> getConsultTimes() {
        return mService.getConsultTimes().map(CountPageSelector.lambdaFactory$());
    }

    public Observable<Double> getDeposit() {
        // Emits only the deposit amount extracted from the reply.
        return mService.getDeposit().map(DepositFromDepositData.lambdaFactory$());
    }

    public Observable<Object> refundDeposit() {
        return mService.refundDeposit();
    }

    public Observable<Integer> getLastLeaseTimes() {
        return mService.getLastLeaseTimes().map(LastSelector.lambdaFactory$());
    }

    public Observable<SearchData.Result> searchAll(String key) {
        // Null or empty keys become "", so the service always gets a non-null key. The fixed scope
        // "全部" is sent with index 0 and PAGE_SIZE, and the whole Result is emitted rather than one
        // list.
        key = TextUtils.isEmpty(key) ? "" : key;
        return mService.search(key, "全部", 0, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                });
    }

    public Observable<List<Owner>> searchUsers(String key, int index) {
        key = TextUtils.isEmpty(key) ? "" : key;
        // Each typed search sends its own fixed scope string ("用户" here, then "商品", "品牌", "资讯",
        // "社区"), unwraps the Result, then picks out one list.
        return mService.search(key, "用户", index, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                })
                .map(new Func1<SearchData.Result, List<Owner>>() {
                    @Override
                    public List<Owner> call(SearchData.Result result) {
                        // A user list that CollectionsUtil does not report as non-empty is
                        // replaced by a new empty ArrayList, so subscribers get an empty list
                        // instead of a possibly null one.
                        return CollectionsUtil.isNotEmpty(result.getUsers()) ? result.getUsers() : new ArrayList<Owner>();
                    }
                });
    }

    public Observable<List<Product>> searchProduct(String key, int index) {
        key = TextUtils.isEmpty(key) ? "" : key;
        return mService.search(key, "商品", index, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                })
                .map(new Func1<SearchData.Result, List<Product>>() {
                    @Override
                    public List<Product> call(SearchData.Result result) {
                        // Same substitution for products: a missing or empty list becomes a new
                        // empty ArrayList.
                        return CollectionsUtil.isNotEmpty(result.getProducts()) ? result.getProducts() : new ArrayList<Product>();
                    }
                });
    }

    public Observable<List<ProductBrand>> searchBrand(String key, int index) {
        key = TextUtils.isEmpty(key) ? "" : key;
        return mService.search(key, "品牌", index, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                })
                .map(new Func1<SearchData.Result, List<ProductBrand>>() {
                    @Override
                    public List<ProductBrand> call(SearchData.Result result) {
                        // Same substitution for brands.
                        return CollectionsUtil.isNotEmpty(result.getBrands()) ? result.getBrands() : new ArrayList<ProductBrand>();
                    }
                });
    }

    public Observable<List<Article>> searchArticle(String key, int index) {
        key = TextUtils.isEmpty(key) ? "" : key;
        return mService.search(key, "资讯", index, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                })
                .map(new Func1<SearchData.Result, List<Article>>() {
                    @Override
                    public List<Article> call(SearchData.Result result) {
                        // Same substitution for articles.
                        return CollectionsUtil.isNotEmpty(result.getArticles()) ? result.getArticles() : new ArrayList<Article>();
                    }
                });
    }



    public Observable<List<Post>> searchPost(String key, int index) {
        key = TextUtils.isEmpty(key) ? "" : key;
        return mService.search(key, "社区", index, ConstantValues.PAGE_SIZE)
                .map(new Func1<SearchData, SearchData.Result>() {
                    @Override
                    public SearchData.Result call(SearchData searchData) {
                        return searchData.getResult();
                    }
                })
                .map(new Func1<SearchData.Result, List<Post>>() {
                    @Override
                    public List<Post> call(SearchData.Result result) {
                        // Same substitution for posts, the last of the scoped searches.
                        return CollectionsUtil.isNotEmpty(result.getPosts()) ? result.getPosts() : new ArrayList<Post>();
                    }
                });
    }


    /**** 优惠码 ****/

    public Observable<List<PromoCodeType>> getPromoCodeRanges() {
        // getPromoCodeRanges and getPromoCodeTypes unwrap the same item type. Only the list
        // inside is emitted.
        return mService.getPromoCodeRanges().map(RangesExtractor.create());
    }

    public Observable<List<PromoCodeType>> getPromoCodeTypes() {
        // TypesExtractor.create() is called on each invocation, just as getPromoCodeRanges calls
        // RangesExtractor.create().
        return mService.getPromoCodeTypes().map(TypesExtractor.create());
    }

    public Observable<List<PromoCode>> getPromoCodes() {
        // Emits the holder's getPromocodes list as returned, without copying.
        return mService.getPromoCodes().map(new Func1<PromoCodesData, List<PromoCode>>() {
            @Override
            public List<PromoCode> call(PromoCodesData data) {
                return data.getPromocodes();
            }
        });
    }
}
