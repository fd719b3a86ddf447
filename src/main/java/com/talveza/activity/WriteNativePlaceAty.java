/*
 * Lets the user pick a home province, city and district through three chained selectors,
 * optionally enter an invite code, and post the choices to the server. On create it loads the
 * stored area to prefill the selectors and asks the server whether the invite field should show:
 * first whether invites are open, then whether this user already entered a code. Each selector
 * fetches its options using the parent selection's code, so a city needs a province and a district
 * needs a city, and changing a parent clears its children. After a successful commit the chosen
 * names are copied into the shared user bean, the screen closes and an edit event is posted.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.bean.GeoMapBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentMap;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.SelAreaDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.UserAreaDTO;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.StringUtils;
import com.talveza.view.SelNativePlaceView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteNativePlaceAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.snpv_province)
    SelNativePlaceView snpvProvince;
    @BindView(R.id.snpv_city)
    SelNativePlaceView snpvCity;
    @BindView(R.id.snpv_area)
    SelNativePlaceView snpvArea;
    @BindView(R.id.tv_title_invitecode)
    TextView tvTitleInvitecode;
    @BindView(R.id.et_invitecode)
    EditText etInvitecode;
    @BindView(R.id.btn_into)
    Button btnInto;

    /**
     * Only chooses the submit button's label in initTypeView; commit behaves the same for both
     * values.
     */
    int intoType = 0;
    public static final int INTO_TYPE_HOME = 0;
    public static final int INTO_TYPE_INFO_EDIT = 1;

    /**
     * The value is read back in onCreate, which falls back to INTO_TYPE_HOME when the extra is
     * missing.
     */
    public static void newInstance(Context context, int into_Type) {
        Intent intent = new Intent(context, WriteNativePlaceAty.class);
        intent.putExtra("intoType", into_Type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_write_native_place);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        intoType = getIntent().getIntExtra("intoType", INTO_TYPE_HOME);
        initView();
        initSnpv();
        initTypeView();
        // getUserArea and loadInviteOpen both start async requests, so their responses can arrive
        // in either order; only getUserArea shows a progress dialog.
        getUserArea();
        loadInviteOpen();
    }

    /**
     * A false flag hides the invite title and field; a true flag defers the decision to
     * getIsinputCode. A failed request also falls through to getIsinputCode, so a network error
     * alone does not hide the field. A response that fails to parse leaves visibility as the
     * layout set it.
     */
    private void loadInviteOpen() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.USER_INVITE(), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(String Response, String tag) {
                try {
                    JSONObject json = new JSONObject(Response);
                    if (json.getBoolean("flag")) {
                        getIsinputCode();
                    } else {
                        tvTitleInvitecode.setVisibility(View.GONE);
                        etInvitecode.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Faill(String Error, String tag) {
                ToastUtil.showMessage(getActivity(), Error);
                getIsinputCode();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Here the flag has the opposite effect: true hides the invite views and false shows them.
     */
    private void getIsinputCode() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.USER_ISINPUT_INVITE_CODE(Constent.getUserId()), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(String Response, String tag) {
                try {
                    JSONObject json = new JSONObject(Response);
                    if (json.getBoolean("flag")) {
                        tvTitleInvitecode.setVisibility(View.GONE);
                        etInvitecode.setVisibility(View.GONE);
                    } else {
                        tvTitleInvitecode.setVisibility(View.VISIBLE);
                        etInvitecode.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Faill(String Error, String tag) {
                ToastUtil.showMessage(getActivity(), Error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getUserArea() {
        // Closed in onFinish rather than in the success or failure branch, so it is dismissed on
        // either outcome.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_USER_AREA(Constent.getUserId()), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(String Response, String tag) {
                UserAreaDTO bean = GsonUtils.INSTANCE.getBean(Response, UserAreaDTO.class);
                initUserAreaDateView(bean);
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String Error, String tag) {
                ToastUtil.showMessage(getActivity(), Error);
            }
        });
    }

    /**
     * Fills the selectors top-down and stops at the first empty code, so a city is set only when a
     * province is and a district only when a city is. A null bean or empty province leaves all
     * three selectors unchanged.
     */
    private void initUserAreaDateView(UserAreaDTO bean) {
        if (bean == null||StringUtils.isEmpt(bean.getProvince())) {
            return;
        }
        snpvProvince.setResult(new GeoMapBean(bean.getProvinceName(),bean.getProvince()));
        if (!StringUtils.isEmpt(bean.getCity())){
            snpvCity.setResult(new GeoMapBean(bean.getCityName(),bean.getCity()));
            if (!StringUtils.isEmpt(bean.getDistrict())){
                snpvArea.setResult(new GeoMapBean(bean.getDistrictName(),bean.getDistrict()));
            }
        }
    }

    /**
     * Any value other than the two constants keeps the label from the layout.
     */
    private void initTypeView() {
        switch (intoType) {
            case INTO_TYPE_HOME:
                btnInto.setText("进入示例应用");
                break;
            case INTO_TYPE_INFO_EDIT:
                btnInto.setText("提交");
                break;
        }
    }

    private void initSnpv() {
        snpvProvince.setTitle("家乡所在省份");
        snpvCity.setTitle("家乡所在城市");
        snpvArea.setTitle("家乡所在区县");

        snpvProvince.setTips("请选择您家乡所在的省份");
        snpvCity.setTips("请选择您家乡所在的城市");
        snpvArea.setTips("请选择您家乡所在的区县");

        snpvProvince.setOnViewListener(selProvinceListener);
        snpvCity.setOnViewListener(selCityListener);
        snpvArea.setOnViewListener(selAreaListener);
    }

    private void initView() {
        tvTitle.setText("请填写您的籍贯");
    }

    @OnClick({R.id.iv_back, R.id.btn_into})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_into:
                commit();
                break;
        }
    }

    /**
     * Unselected levels are sent as null codes and the invite text is sent as typed, possibly
     * empty; nothing here requires all three levels to be chosen before posting.
     */
    private void commit() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateUserArea(Constent.getUserId(),
                etInvitecode.getText().toString(),
                snpvProvince.getResult() == null ? null : snpvProvince.getResult().getAdcode(),
                snpvCity.getResult() == null ? null : snpvCity.getResult().getAdcode(),
                snpvArea.getResult() == null ? null : snpvArea.getResult().getAdcode()),
                new HttpConnection.NetWorkCall() {

                    @Override
                    public void OnResponse(String Response, String tag) {
                        // Only levels that have a selection overwrite the user bean; unset levels
                        // keep whatever names the bean already held.
                        if (snpvProvince.getResult() != null) {
                            Constent.getUserBean().setProvince(snpvProvince.getResult().getName());
                        }
                        if (snpvCity.getResult() != null) {
                            Constent.getUserBean().setCity(snpvCity.getResult().getName());
                        }
                        if (snpvArea.getResult() != null) {
                            Constent.getUserBean().setDistrict(snpvArea.getResult().getName());
                        }
                        // The screen closes before the event is posted, so listeners react to the
                        // edit after this activity has begun finishing.
                        WriteNativePlaceAty.this.finish();
                        EventBusUtils.post(MyEvent.EDIT_USERINFO);
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void Faill(String Error, String tag) {
                        ToastUtil.showMessage(getActivity(), Error);
                    }
                });
    }

    /**
     * Provinces are requested with an empty parent code. The selector switches to its open state
     * only after the list arrives, and the dialog's dismiss callback switches it back; on error it
     * is switched back immediately.
     */
    SelNativePlaceView.OnViewListener selProvinceListener = new SelNativePlaceView.OnViewListener() {
        @Override
        public void onSel() {
            ProgressDialogUtil.showProgressDialog(getActivity());
            ConstentMap.getAddrArea(getContext(), "", new ConstentMap.OnGetAreaListener() {
                @Override
                public void onRespons(List<GeoMapBean> list) {
                    ProgressDialogUtil.closeProgressDialog();
                    snpvProvince.showUp();
                    new SelAreaDialog(getContext()).show("选择家乡所在省份", list, selProvinceDiaListener);
                }

                @Override
                public void onErroe(String error) {
                    snpvProvince.showDown();
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(getActivity(), error);
                }
            });
        }
    };

    SelNativePlaceView.OnViewListener selCityListener = new SelNativePlaceView.OnViewListener() {
        @Override
        public void onSel() {
            // Cities are fetched by the province's code, so without a province there is nothing to
            // query.
            if (snpvProvince.getResult() == null) {
                ToastUtil.showMessage(getActivity(), "请先选择省份");
                return;
            }
            ProgressDialogUtil.showProgressDialog(getActivity());
            ConstentMap.getAddrArea(getContext(), snpvProvince.getResult().getAdcode(), new ConstentMap.OnGetAreaListener() {
                @Override
                public void onRespons(List<GeoMapBean> list) {
                    ProgressDialogUtil.closeProgressDialog();
                    snpvCity.showUp();
                    new SelAreaDialog(getContext()).show("选择家乡所在城市", list, selCityDiaListener);
                }

                @Override
                public void onErroe(String error) {
                    snpvCity.showDown();
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(getActivity(), error);
                }
            });
        }
    };

    SelNativePlaceView.OnViewListener selAreaListener = new SelNativePlaceView.OnViewListener() {
        @Override
        public void onSel() {
            // Districts are fetched by the city's code, so a city must be chosen first.
            if (snpvCity.getResult() == null) {
                ToastUtil.showMessage(getActivity(), "请先选择城市");
                return;
            }
            ProgressDialogUtil.showProgressDialog(getActivity());
            ConstentMap.getAddrArea(getContext(), snpvCity.getResult().getAdcode(), new ConstentMap.OnGetAreaListener() {
                @Override
                public void onRespons(List<GeoMapBean> list) {
                    ProgressDialogUtil.closeProgressDialog();
                    new SelAreaDialog(getContext()).show("选择家乡所在区县", list, selAreaDiaListener);
                    snpvArea.showUp();
                }

                @Override
                public void onErroe(String error) {
                    snpvArea.showDown();
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(getActivity(), error);
                }
            });
        }
    };

    /**
     * Joins a fixed prefix with the current user id, so user 42 gets "to_write_palce42" and each
     * user has a separate key.
     */
    public static String getToWritePalce() {
        return TO_WRITE_PALCE + Constent.getUserId();
    }

    private static final String TO_WRITE_PALCE = "to_write_palce";

    SelAreaDialog.OnDialogListener selProvinceDiaListener = new SelAreaDialog.OnDialogListener() {
        @Override
        public void onDismiss() {
            snpvProvince.showDown();
        }

        @Override
        public void onSel(GeoMapBean result, int position) {
            // Picking the same province again (equal adcode) keeps the existing city and district.
            // A different province clears both, because they were chosen from the old province's
            // lists.
            if (snpvProvince.getResult() == null || !snpvProvince.getResult().getAdcode().equals(result.getAdcode())) {
                snpvProvince.setResult(result);
                snpvCity.setResult(null);
                snpvArea.setResult(null);
            }
        }
    };

    SelAreaDialog.OnDialogListener selCityDiaListener = new SelAreaDialog.OnDialogListener() {
        @Override
        public void onDismiss() {
            snpvCity.showDown();
        }

        @Override
        public void onSel(GeoMapBean result, int position) {
            // Same rule one level down: a new city clears the district, while the same city keeps
            // it.
            if (snpvCity.getResult() == null || !snpvCity.getResult().getAdcode().equals(result.getAdcode())) {
                snpvCity.setResult(result);
                snpvArea.setResult(null);
            }
        }
    };

    SelAreaDialog.OnDialogListener selAreaDiaListener = new SelAreaDialog.OnDialogListener() {
        @Override
        public void onDismiss() {
            snpvArea.showDown();
        }

        @Override
        public void onSel(GeoMapBean result, int position) {
            // The district has no dependent selector, so it is always replaced.
            snpvArea.setResult(result);
        }
    };

}
