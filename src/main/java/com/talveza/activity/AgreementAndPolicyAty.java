/*
 * Lists the platform rules as two fixed rows, user agreement and privacy policy, and opens the
 * chosen document in WebAty with its title and URL.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.MineItemAdapter;
import com.talveza.base.BaseAty;
import com.talveza.constent.ConstentURL;

import java.util.ArrayList;
import java.util.List;

//平台规则：用户协议与隐私政策
public class AgreementAndPolicyAty extends BaseAty {

    /**
     * Static launcher so callers need not build the Intent themselves.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, AgreementAndPolicyAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_agreement_and_policy);
        ((TextView) findViewById(R.id.tv_title)).setText("平台规则");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Row order matters: the click handler maps position 0 to the agreement and every other
        // position to the privacy policy, so inserting a row here would change which URL each row
        // opens.
        List<MineItemAdapter.ItemBean> data = new ArrayList<>();
        data.add(new MineItemAdapter.ItemBean("用户协议", R.mipmap.ic_rule));
        data.add(new MineItemAdapter.ItemBean("隐私政策", R.mipmap.ic_rule));
        MineItemAdapter adapter = new MineItemAdapter(data);
        // Both rows are given the same icon resource, but the adapter is told setShowImg(false)
        // here.
        adapter.setShowImg(false);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (position == 0) {
                WebAty.newInstance(getActivity(), "用户协议", ConstentURL.USER_AGREEMENT_URL);
            } else {
                WebAty.newInstance(getActivity(), "隐私政策", ConstentURL.PRIVACY_POLICY_URL);
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }
}
