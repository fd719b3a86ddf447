/*
 * Lets the user pick a home city from an A–Z grouped list, a text search or the device location,
 * then sends the chosen city and province back through an event bus. onCreate takes any city
 * passed in the intent, or starts a location lookup when there is none. It then loads every city
 * name from the bundled city.json asset and groups the names by first letter into
 * selCitysBeanList, which two adapters and a sticky header decoration all read. A search filters
 * listCityAll by substring into listCity and regroups it. Picking a list entry, tapping the back
 * icon or tapping the location row resolves the province via getProvince, posts SET_ADDR_INFO and
 * finishes.
 */
package com.talveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.UsualAddrLeft1Adapter;
import com.talveza.adapter.UsualAddrRightAdapter;
import com.talveza.base.BaseAty;
import com.talveza.bean.CityBean;
import com.talveza.bean.SelCitysBean;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.event.MyEvent;
import com.talveza.utils.ChineseCharToEn;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.FileUtils;
import com.talveza.utils.LocationUtils;
import com.talveza.utils.ScreenUtil;
import com.talveza.view.SectionDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UsuaAddrAty extends BaseAty {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_locattion)
    LinearLayout llLocattion;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_letter)
    RecyclerView rvLetter;
    /**
     * Every city name from the asset, in file order; only getCitys adds to it, and each search
     * filters from it.
     */
    List<String> listCityAll = new ArrayList<>();
    /**
     * The current, possibly filtered, names that initCitysData groups; searchEvent replaces it
     * with a new list.
     */
    List<String> listCity = new ArrayList<>();
    @BindView(R.id.iv_x)
    ImageView ivX;
    /**
     * The 26 letters A–Z, rebuilt on each initCitysData call and used as the group order.
     */
    List<String> upperCaseAll = new ArrayList<>();
    private UsualAddrLeft1Adapter usualAddrLeft1Adapter;
    /**
     * One entry per letter that has at least one name in listCity, in alphabetical order; both
     * adapters and the header decoration index into it by position.
     */
    List<SelCitysBean> selCitysBeanList = new ArrayList<>();
    private UsualAddrRightAdapter usualAddrRightAdapter;
    /**
     * Parsed asset, kept so getProvince can map a city name back to its province.
     */
    CityBean cityBean;
    /**
     * Current selection, seeded from the intent extras and overwritten by a location result or a
     * list pick.
     */
    String city, province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_usual_addr);
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("city");
        province = getIntent().getStringExtra("province");
        initView();
        // A non-empty city extra is shown as is; null or "" starts a location lookup that fills
        // tvLocation without closing the screen.
        if (city != null && !city.equals("")) {
            tvLocation.setText(city);
        } else {
            getLocation();
        }
        // getCitys must fill listCity before initCitysData groups it, and initCitysData must run
        // before initAdapter because it assigns a new selCitysBeanList object, which the adapters
        // take at construction.
        getCitys();
        initCitysData();
        initAdapter();
        initDecoration();
    }

    private void initAdapter() {
        LinearLayoutManager llm_content = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(llm_content);
        usualAddrLeft1Adapter = new UsualAddrLeft1Adapter(selCitysBeanList);
        rvContent.setAdapter(usualAddrLeft1Adapter);
        // Picking a city in the grouped list makes it the selection, looks up its province and
        // returns both at once.
        usualAddrLeft1Adapter.setOnCityListener(new UsualAddrLeft1Adapter.OnCityListener() {
            @Override
            public void onCity(String cname) {
                city = cname;
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                // If the picked name isn't found in cityBean, province keeps its previous value
                // from the intent or the location result.
                getProvince();
                bundle.putString("province", province);
                EventBusUtils.post(MyEvent.SET_ADDR_INFO.setData(bundle));
                finish();
            }
        });
        // The letter list is built on the same group list as the content list, so a tapped letter
        // position is passed straight to scrollToPosition on the content layout manager.
        usualAddrRightAdapter = new UsualAddrRightAdapter(selCitysBeanList);
        rvLetter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLetter.setAdapter(usualAddrRightAdapter);
        usualAddrRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                llm_content.scrollToPosition(position);
            }
        });
    }

    /**
     * For each letter A–Z, collects the names in listCity whose ChineseCharToEn first letter
     * equals it, in listCity order; letters with no match get no entry. Example: if the three
     * names yield "B", "B", "C", the result has two entries, B with the first two names and C with
     * the third. Names whose letter lies outside A–Z land in no group.
     */
    private void initCitysData() {
        //构造A-Z的数据
        upperCaseAll = new ArrayList<>();
        // Character codes 65 to 90 are 'A' to 'Z'.
        for (int i = 65; i < (65 + 26); i++) {
            upperCaseAll.add("" + (char) (i));
        }
//构造需要现实的数据
        selCitysBeanList = new ArrayList<>();
        for (int i = 0; i < upperCaseAll.size(); i++) {
            List<String> cityList = new ArrayList<>();
            // Only records whether any name matched, so a letter with no cities is skipped.
            boolean isInit = false;
            for (int j = 0; j < listCity.size(); j++) {
                if (ChineseCharToEn.getFirstLetter(listCity.get(j)).equals(upperCaseAll.get(i))) {
                    if (!isInit) {
                        isInit = true;
                    }
                    cityList.add(listCity.get(j));
                }
            }
            if (isInit) {
                selCitysBeanList.add(new SelCitysBean(upperCaseAll.get(i), cityList));
            }
        }
    }

    private void initDecoration() {
        //创建通用的悬浮头部
        SectionDecoration decoration = SectionDecoration.Builder.init(new SectionDecoration.PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取当前组名，该组名要和你设置的有一般,否则无效
                if (selCitysBeanList.size() > position) {
                    return selCitysBeanList.get(position).getUpperCase();
                } else {
                    return null;
                }
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (selCitysBeanList.size() > position) {
                    // A fresh header view is inflated on every call and shows that group's letter.
                    View view = getLayoutInflater().inflate(R.layout.head_usual_addr, null, false);
                    TextView tv = view.findViewById(R.id.tv_obj);
                    tv.setText(selCitysBeanList.get(position).getUpperCase());
                    return view;
                } else {
                    return null;
                }
            }
        })
                .setGroupHeight(ScreenUtil.dip2px(UsuaAddrAty.this, 25))
                .build();
        rvContent.addItemDecoration(decoration);
    }

    /**
     * Reads city.json from assets, parses it with Gson, and appends every city of every province,
     * in file order, to both name lists. It appends and never clears, so it must run once, or the
     * names would be duplicated.
     */
    private void getCitys() {
        String result = FileUtils.getAssetsTStr("city.json", getActivity());
        cityBean = new Gson().fromJson(result, CityBean.class);
        for (int i = 0; i < cityBean.getProvinces().size(); i++) {
            for (int j = 0; j < cityBean.getProvinces().get(i).getCitys().size(); j++) {
                listCityAll.add(cityBean.getProvinces().get(i).getCitys().get(j).getCitysName());
                listCity.add(cityBean.getProvinces().get(i).getCitys().get(j).getCitysName());
            }
        }
    }

    /**
     * The progress dialog stays up until the location callback; passing false only updates the
     * display and selection and leaves the screen open.
     */
    private void getLocation() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        new LocationUtils().getlocation(getContext(), new LocationUtils.OnLocataionListener() {
            @Override
            public void onLocation(AMapLocation LocaitonInfo) {
                OnLocation(LocaitonInfo, false);
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    private void initView() {
        tvTitle.setText("选择常住地");
        // The keyboard's search action hides the keyboard and runs the filter, and returning true
        // consumes it; other actions return false and get default handling.
        etCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput();
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon shows only while there is text. When the field becomes empty, for
            // example after the clear icon sets "", the search runs with "", and because every
            // string contains "", the full list comes back.
            @Override
            public void afterTextChanged(Editable s) {
                ivX.setVisibility(etCity.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (etCity.getText().toString().length() == 0) {
                    hideInput();
                    searchEvent();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only finishes, without posting SET_ADDR_INFO as the back icon does, and
        // returns false instead of calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            //finish代替返回键功能
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Linear scan over all provinces and cities; the labelled break stops at the first exact name
     * match, so a name listed under two provinces resolves to the first in file order. With no
     * match, including a null city, province is left unchanged.
     */
    private void getProvince() {
        event:
        for (int i = 0; i < cityBean.getProvinces().size(); i++) {
            for (int j = 0; j < cityBean.getProvinces().get(i).getCitys().size(); j++) {
                if (cityBean.getProvinces().get(i).getCitys().get(j).getCitysName().equals(city)) {
                    province = cityBean.getProvinces().get(i).getProvinceName();
                    break event;
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_x, R.id.rl_search, R.id.ll_locattion})
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns the current selection, which may still be the intent extras, before closing.
            case R.id.iv_back:
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                getProvince();
                bundle.putString("province", province);
                EventBusUtils.post(MyEvent.SET_ADDR_INFO.setData(bundle));
                finish();
                break;
            case R.id.iv_x:
                etCity.setText("");
                break;
            // Runs a fresh location lookup; OnLocation with true returns the located city and
            // closes at once.
            case R.id.ll_locattion:
                ProgressDialogUtil.showProgressDialog(getActivity());
                new LocationUtils().getlocation(getContext(), new LocationUtils.OnLocataionListener() {
                    @Override
                    public void onLocation(AMapLocation LocaitonInfo) {
                        OnLocation(LocaitonInfo, true);
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
                break;
            // Tapping the search box filters with whatever text is currently typed.
            case R.id.rl_search:
                hideInput();
                searchEvent();
                break;
        }
    }

    /**
     * Keeps, in original order, the names from listCityAll that contain the typed text, then
     * regroups them. Both adapters need setNewData because initCitysData built a new list object
     * they don't yet hold. Example: empty text matches every name and restores the full list.
     */
    public void searchEvent() {
        if (couldSearch()) {
            String content = etCity.getText().toString();
            listCity = new ArrayList<>();
            for (int i = 0; i < listCityAll.size(); i++) {
                if (listCityAll.get(i).contains(content)) {
                    listCity.add(listCityAll.get(i));
                }
            }
            initCitysData();
            usualAddrLeft1Adapter.setNewData(selCitysBeanList);
            usualAddrRightAdapter.setNewData(selCitysBeanList);
            usualAddrLeft1Adapter.notifyDataSetChanged();
            usualAddrRightAdapter.notifyDataSetChanged();
        }
    }

    private boolean couldSearch() {
        return true;
    }

    /**
     * Takes city and province from the location result and shows the city. When is is true,
     * getProvince may replace province with the city.json entry for an exact name match, and then
     * the pair is posted and the screen closes.
     */
    private void OnLocation(AMapLocation LocaitonInfo, boolean is) {
        tvLocation.setText(LocaitonInfo.getCity());
        city = LocaitonInfo.getCity();
        province = LocaitonInfo.getProvince();
        if (is) {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            getProvince();
            bundle.putString("province", province);
            EventBusUtils.post(MyEvent.SET_ADDR_INFO.setData(bundle));
            finish();
        }
    }
}
