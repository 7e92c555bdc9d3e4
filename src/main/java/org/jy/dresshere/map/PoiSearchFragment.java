/*
 * Lets the user type an address keyword, runs an asynchronous AMap POI search on each edit, lists
 * the hits and returns the tapped one to the calling activity. initViews sets up the city context
 * from the cached location or from a one-shot location request. The text watcher on the header
 * from getTopView drives doSearch, whose callback turns each PoiItem into a Poi through convertPoi
 * before it replaces the list. lastSearchTime and the shared searchAgain runnable throttle the
 * searches, and onDestroyView cancels any pending retry.
 */
package org.jy.dresshere.map;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.CommUtil;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.HeaderPoiSearchBinding;
import org.jy.dresshere.databinding.ItemPoiSearchBinding;
import org.jy.dresshere.model.Poi;
import org.jy.dresshere.util.SyncLocationManager;

public class PoiSearchFragment extends BaseListFragment<Poi, ItemPoiSearchBinding> {

    private HeaderPoiSearchBinding headerPoiSearchBinding;
    /**
     * Reading from CommUtil.getCurrNetTime taken just after the latest search was sent; doSearch
     * measures the throttle window from it.
     */
    private long lastSearchTime;
    /**
     * City context for queries; it stays null while no cached location exists and the one-shot
     * request has not answered or has failed, and searches then send an empty city code.
     */
    private AMapLocation location;
    /**
     * One shared instance, so that removeCallbacks in doSearch and in onDestroyView can find and
     * cancel the retry posted earlier.
     */
    private final Runnable searchAgain = this::doSearch;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        // Pull-to-refresh is off because results change only through the search box; the list
        // starts in its empty state with the keyword prompt.
        mRefreshRecycler.setPullRefreshEnabled(false);
        setEmptyText("请输入地址关键字");
        setEmpty(true);
        location = SyncLocationManager.getInstance().getLastLocation();
        // With no cached location, a one-shot request fills the field in asynchronously; failure
        // is ignored and the field stays null.
        if(location == null) {
            SyncLocationManager.getInstance().requestOnceLocation(new SyncLocationManager.OnceLocationListener() {
                @Override
                public void onSuccess(AMapLocation location) {
                    // A location that arrives later only affects searches sent after it; rows
                    // already shown are not searched again.
                    PoiSearchFragment.this.location = location;
                }

                @Override
                public void onFail(int errorCode) {

                }
            });
        }
    }

    @Override
    protected View getTopView() {
        headerPoiSearchBinding = HeaderPoiSearchBinding.inflate(getLayoutInflater());
        // Back closes the host activity without setting a result.
        headerPoiSearchBinding.ivBack.setOnClickListener(view -> {
            getActivity().finish();
        });
        headerPoiSearchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, goes through doSearch, which does its own
                // throttling.
                doSearch();
            }
        });
        return headerPoiSearchBinding.getRoot();
    }

    private void doSearch() {
        // The spinner is shown on the throttled path too and stays up until the posted retry's
        // search answers or the box is emptied.
        headerPoiSearchBinding.pbLoading.setVisibility(View.VISIBLE);
        String inputString = headerPoiSearchBinding.etSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(inputString)) {
            // A search is sent only if at least 300 of getCurrNetTime's units have passed since
            // the last one. Example: a search at 1000 stamps about 1000; an edit at 1100 gives 100
            // < 300, so a retry is posted instead; when it runs near 1400 the gap is 400 and the
            // box's current text is searched.
            if(CommUtil.getCurrNetTime() - lastSearchTime >= 300) {
                String cityCode = "";
                if(location != null) {
                    cityCode = location.getCityCode();
                }
                // The empty second argument leaves the POI type open; the city code is empty when
                // no location is known.
                PoiSearch.Query query = new PoiSearch.Query(inputString, "", cityCode);
                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        headerPoiSearchBinding.pbLoading.setVisibility(View.GONE);
                        // Only a success code with a non-null result replaces the list; on any
                        // other outcome the spinner hides and the earlier rows stay.
                        if(i == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                            resetData(convertPoi(poiResult.getPois()));
                            // A null or zero-size POI list shows the empty view; otherwise the
                            // rows are shown.
                            setEmpty(poiResult.getPois() == null || poiResult.getPois().size() <= 0);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.searchPOIAsyn();
                // The stamp is taken after sending, so the next window counts from here.
                lastSearchTime = CommUtil.getCurrNetTime();
            } else {
                // An edit inside the window is searched once the window has passed.
                headerPoiSearchBinding.etSearch.removeCallbacks(searchAgain);
                headerPoiSearchBinding.etSearch.postDelayed(searchAgain, 300);
            }
        } else {
            headerPoiSearchBinding.pbLoading.setVisibility(View.GONE);
            // Empty or all-space input clears the rows and refreshes the adapter without any
            // query.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancel a queued retry before the views go away, so searchAgain cannot run doSearch
        // against a torn-down header.
        headerPoiSearchBinding.etSearch.removeCallbacks(searchAgain);
        super.onDestroyView();
    }

    /**
     * Returns a new list, empty when pois is null. Title becomes the address, snippet the extra
     * line, and latitude and longitude come from getLatLonPoint, so each item must carry a point.
     */
    private List<Poi> convertPoi(List<PoiItem> pois) {
        List<Poi> poiList = new ArrayList<>();
        if(pois == null) {
            return poiList;
        }
        for(PoiItem poiItem : pois) {
            Poi poi = new Poi();
            poi.setProvince(poiItem.getProvinceName());
            poi.setCity(poiItem.getCityName());
            poi.setDistrict(poiItem.getAdName());
            poi.setLatitude(poiItem.getLatLonPoint().getLatitude());
            poi.setLongitude(poiItem.getLatLonPoint().getLongitude());
            poi.setAddress(poiItem.getTitle());
            poi.setAddressExtra(poiItem.getSnippet());
            poiList.add(poi);
        }
        return poiList;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Rows inflate against the parent without attaching, wrapped in the framework ItemHolder.
        return new BaseListFragment.ItemHolder(ItemPoiSearchBinding.inflate(getLayoutInflater(), parent, false));
    }

    @Override
    protected ItemPoiSearchBinding getItemViewDataBinding() {
        return null;
    }

    @Override
    protected void bindItemView(ItemPoiSearchBinding itemBinding, int position) {
        // The row is filled from mDatas at this position; the click handler reads mDatas again at
        // click time with the same captured position.
        Poi poi = mDatas.get(position);
        itemBinding.tvAddress.setText(poi.getAddress());
        itemBinding.tvAddressExtra.setText(poi.getAddressExtra());
        itemBinding.getRoot().setOnClickListener(view -> {
            Poi poi1 = mDatas.get(position);
            Intent intent = new Intent();
            // The chosen Poi goes back under the key poi with RESULT_OK, and the host activity
            // then finishes.
            intent.putExtra("poi", poi1);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }
}
