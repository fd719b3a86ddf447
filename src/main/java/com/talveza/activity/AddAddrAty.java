/*
 * Lets the user create a new address or edit or delete an existing one. The intent's "id" extra
 * picks the mode: when it is null the screen adds an address, otherwise it fetches the stored
 * address, fills the form and shows the delete row. The form of address and the tag live in sex
 * and addrLable, and the chip backgrounds mirror them. The map location comes from the intent or
 * from a later SEL_ADDR event. On submit, coildCommit gates the request, and each successful add,
 * edit or delete posts a MyEvent carrying an AddrBean around finishing the screen.
 */
package com.talveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.base.BaseAty;
import com.talveza.bean.AddrBean;
import com.talveza.constent.Constent;
import com.talveza.dialog.CustomerDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.RegexUtil;
import com.talveza.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 修改地址
 */

public class AddAddrAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_lable_man)
    TextView tvLableMan;
    @BindView(R.id.tv_lable_woman)
    TextView tvLableWoman;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.iv_addr)
    ImageView ivAddr;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_lable_family)
    TextView tvLableFamily;
    @BindView(R.id.tv_lable_company)
    TextView tvLableCompany;
    @BindView(R.id.tv_lable_school)
    TextView tvLableSchool;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;

    /**
     * Address loaded in edit mode. It stays null in add mode or when the response parses to null,
     * and it is the payload of DEL_ADDR_SUC.
     */
    AddrBean bean;
    /**
     * Address id from the intent. Null selects add mode; otherwise it keys the fetch, update and
     * delete requests.
     */
    private String id;

    /**
     * Form of address sent to the server: 1 from the man chip, 2 from the woman chip. It defaults
     * to 1, so a new address starts with the man chip's value.
     */
    private int sex = 1;
    /**
     * Tag value set by the chip clicks: 1 for family, 2 for company, 3 for school. 0 means no tag
     * and is rejected by coildCommit. It defaults to 1.
     */
    private int addrLable = 1;
    /**
     * Coordinates of the chosen address. coildCommit requires them, and the add and edit requests
     * read latitude and longitude from them, so they must be non-null by then.
     */
    private LatLng latLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_add_addr);
        ButterKnife.bind(this);
        // id must be read before initView, because initView decides the title, the delete row and
        // whether to load from it.
        id = getIntent().getStringExtra("id");
        // Optional starting coordinates. When the extra is absent, latLng stays null until a
        // SEL_ADDR event sets it.
        latLng = getIntent().getParcelableExtra("latLng");
        initView();
        rlTitleBg.setBackgroundResource(R.color.white);
    }

    private void initView() {
        // The title reads "add address" when id is null and "edit address" otherwise. The delete
        // row is shown only when editing.
        tvTitle.setText(id == null ? "新增地址" : "编辑地址");
        llDel.setVisibility(id == null ? View.GONE : View.VISIBLE);
        if (id != null)
            loadData();
    }


    /**
     * Fetches the address for the current user and id, parses it into bean and fills the form. The
     * progress dialog is closed in onFinish, and a failure only shows the message, leaving the
     * form empty.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GETADDRESS(Constent.getUserId(), id), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String url) {
                bean = GsonUtils.INSTANCE.getBean(json, AddrBean.class);
                loadEvent();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String url) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }

    /**
     * Copies bean into the form fields and syncs sex and addrLable with the chip backgrounds. A
     * later commit therefore resends the stored values unless the user changes them.
     */
    private void loadEvent() {
        if (bean == null)
            return;
        etName.setText(bean.getUsername());
        etPhone.setText(bean.getPhone());
        tvAddr.setText(bean.getAddress());
        etDetail.setText(bean.getHouseNumber());

        // The server values are narrowed to int. For example, appellation 2 makes sex 2 and takes
        // the else branch below, which highlights the woman chip.
        sex = (int) bean.getAppellation();
        addrLable = (int) bean.getTag();
        if (sex == 1) {
            tvLableMan.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLableWoman.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        } else {
            tvLableWoman.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLableMan.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        }

        // Tag 0 leaves every tag chip in the unselected drawable, and coildCommit then asks for a
        // tag. A value outside 0 to 3 changes no chip, while addrLable keeps that value.
        if (addrLable == 0) {
            tvLableFamily.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            tvLableCompany.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            tvLableSchool.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        } else if (addrLable == 1) {
            tvLableFamily.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLableCompany.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            tvLableSchool.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        } else if (addrLable == 2) {
            tvLableCompany.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLableFamily.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            tvLableSchool.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        } else if (addrLable == 3) {
            tvLableSchool.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLableFamily.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            tvLableCompany.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
        }

    }

    /**
     * Handles SEL_ADDR events whose data is a Bundle. The Bundle's "addr" string fills the address
     * text and its "latLng" replaces the coordinates. A null bundle changes nothing, and other
     * events are ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event) {
            case SEL_ADDR:
                Bundle bundle = (Bundle) event.getData();
                if (bundle != null) {
                    tvAddr.setText(bundle.getString("addr"));
                    latLng = bundle.getParcelable("latLng");
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves all clickable views. Each chip click sets its state field and repaints
     * its whole group, with one drawable for the chosen chip and another for the rest.
     */
    @OnClick({R.id.iv_back, R.id.tv_lable_man, R.id.tv_lable_woman, R.id.iv_addr, R.id.tv_lable_family, R.id.tv_lable_company, R.id.tv_lable_school, R.id.ll_del, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lable_man:
                tvLableMan.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tvLableWoman.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                sex = 1;
                break;
            case R.id.tv_lable_woman:
                tvLableWoman.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tvLableMan.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                sex = 2;
                break;
            // No result is awaited here. The address text and coordinates only change through
            // onEvent.
            case R.id.iv_addr:
                startActivity(new Intent(getActivity(), SelAddrAty.class));
                break;
            case R.id.tv_lable_family:
                addrLable = 1;
                tvLableFamily.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tvLableCompany.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                tvLableSchool.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                break;
            case R.id.tv_lable_company:
                addrLable = 2;
                tvLableCompany.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tvLableFamily.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                tvLableSchool.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                break;
            case R.id.tv_lable_school:
                addrLable = 3;
                tvLableSchool.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tvLableFamily.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                tvLableCompany.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                break;
            case R.id.ll_del:
                // Asks for confirmation before deleting. Only onSure sends the request; cancel
                // does nothing.
                new CustomerDialog(getcontext()).show(TextUtils.getSpannableString("您确定要将此地址删除吗？", "删除", 0xffff6764), new CustomerDialog.Listener() {
                    @Override
                    public void onSure() {
                        onDel(id);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_commit:
                // A failed check stops here. Otherwise id picks between creating and updating.
                if (!coildCommit())
                    return;
                if (id == null)
                    onAddAddr();
                else
                    onEditor();
                break;
        }
    }

    /**
     * Sends the delete for this user and id. On success it toasts, posts DEL_ADDR_SUC with the
     * loaded bean, then closes the screen.
     */
    private void onDel(String id) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Delete(getActivity(), NetAdapter.Delect.DELECTE_ADDRESS(Constent.getUserId(), id), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String url) {
                ToastUtil.showMessage(getActivity(), "地址删除成功！");
                EventBusUtils.post(MyEvent.DEL_ADDR_SUC.setData(bean));
                finish();
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String url) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }


    /**
     * Checks run in order: name, phone, address text, house number length, coordinates, tag. The first
     * failure shows a toast and returns false.
     */
    private boolean coildCommit() {
        // An empty name has length 0, but whitespace-only text passes this check.
        if (etName.getText().toString().length() <= 0) {
            ToastUtil.showMessage(getActivity(), "请输入姓名！");
            return false;
        }

        if (etName.getText().toString().length() <= 0) {
            ToastUtil.showMessage(getActivity(), "请输入姓名！");
            return false;
        }

        if (!RegexUtil.isPhoneNumberValid(etPhone.getText().toString())) {
            ToastUtil.showMessage(getActivity(), "请输入正确的手机号！");
            return false;
        }

        if (tvAddr.getText().toString().length() <= 0) {
            ToastUtil.showMessage(getActivity(), "请选择收货地址！");
            return false;
        }

        // Only the house number's length is limited: 30 chars pass and 31 fail. An empty house
        // number is accepted.
        if (etDetail.getText().toString().length() > 30) {
            ToastUtil.showMessage(getActivity(), "门牌号不能大于30个字！");
            return false;
        }

        // This runs after the text checks, so address text with no coordinates shows this toast.
        // It also keeps the later latLng reads in onEditor and onAddAddr from hitting null.
        if (latLng == null) {
            ToastUtil.showMessage(getActivity(), "地址无效，请重新选择地址！");
            return false;
        }

        if (addrLable == 0) {
            ToastUtil.showMessage(getActivity(), "请选择标签！");
            return false;
        }

        return true;
    }


    /**
     * Sends the edited fields for the existing id, with numbers turned into strings. On success it
     * builds an AddrBean from the same form values, finishes, then posts UPDATE_ADDR_SUC.
     */
    private void onEditor() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.updateAddr(id, Constent.getUserId(), etName.getText().toString(), sex + "", etPhone.getText().toString(), latLng.latitude + "", latLng.longitude + "", tvAddr.getText().toString(), etDetail.getText().toString(), addrLable + ""), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String url) {
                // The bean is rebuilt from the form rather than the response, so the posted bean
                // matches what was sent. This local shadows the field bean.
                AddrBean bean = new AddrBean(id, etName.getText().toString(), sex, etPhone.getText().toString(), addrLable, latLng.latitude, tvAddr.getText().toString(), latLng.longitude, etDetail.getText().toString());
                ToastUtil.showMessage(getcontext(), "保存成功！");
                finish();
                EventBusUtils.post(MyEvent.UPDATE_ADDR_SUC.setData(bean));
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String url) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });

    }

    /**
     * Works like onEditor but without an id. The response body is passed as the first AddrBean
     * argument, the position onEditor fills with id, and ADD_ADDR_SUC carries that bean.
     */
    private void onAddAddr() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.addAddr(Constent.getUserId(), etName.getText().toString(), sex + "", etPhone.getText().toString(), latLng.latitude + "", latLng.longitude + "", tvAddr.getText().toString(), etDetail.getText().toString(), addrLable + ""), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String json, String url) {
                AddrBean bean = new AddrBean(json, etName.getText().toString(), sex, etPhone.getText().toString(), addrLable, latLng.latitude, tvAddr.getText().toString(), latLng.longitude, etDetail.getText().toString());
                ToastUtil.showMessage(getcontext(), "保存成功！");
                finish();
                EventBusUtils.post(MyEvent.ADD_ADDR_SUC.setData(bean));
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String msg, String url) {
                ToastUtil.showMessage(getActivity(), msg);
            }
        });
    }
}
