/*
 * Bottom-sheet picker for a dish's specification and attribute options. initView flattens the
 * DishDTO into list, a list of groups: one group from the specifications, then one per attribute
 * category, leaving out null items and empty groups. listSelSpec keeps one choice per group,
 * starting at each group's first option. FoodSpecAdapter reports taps to onTagListener, which
 * replaces that group's choice and refreshes the summary and the price. The add button sends the
 * dish id and the chosen option ids through OnAddcar, then dismisses.
 */
package com.talveza.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.FoodSpecAdapter;
import com.talveza.bean.FoodSpecBean;
import com.talveza.dto.DishDTO;
import com.talveza.utils.DoubleUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FoodSpecDialog extends BaseDialog {

    public interface OnDialogListener {
        void OnAddcar(long dishesId,List<String> list);

    }

    ImageView ivX;
    TextView tvName;
    RecyclerView recycler;
    TextView tvFinalPrice;
    TextView tvOldPrice;
    TextView tvAddCar;
    TextView tvSelSpec;
    TextView tvPriceTop;
    OnDialogListener listener;
    FoodSpecAdapter adapter;

    DishDTO item;

    private List<List<FoodSpecBean>> list = new ArrayList<>();

    /**
     * The current choice for one group: the option id as text and its display name.
     */
    public class SelSpecBean {
        String id;
        String name;

        public SelSpecBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Indexed in parallel with list: entry i is the choice in group i.
     */
    private List<SelSpecBean> listSelSpec = new ArrayList<>();

    public FoodSpecDialog(Context context) {
        super(context);
    }

    public void show(DishDTO item,OnDialogListener onDialogListener) {
        this.listener = onDialogListener;
        this.item=item;
        this.show();
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_food_spec;
    }

    @Override
    protected void initView() {
        ivX = findViewById(R.id.iv_x);
        tvName = findViewById(R.id.tv_name);
        recycler = findViewById(R.id.recycler);
        tvFinalPrice = findViewById(R.id.tv_final_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvAddCar = findViewById(R.id.tv_add_car);
        tvSelSpec = findViewById(R.id.tv_sel_spec);
        tvPriceTop = findViewById(R.id.tv_price_top);

        ivX.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);

        //规格模块
        List<FoodSpecBean> list=new ArrayList<>();
        Log.w("tagtesthhtpsss11",new Gson().toJson(list));
        // A null or empty specification list adds no group.
        if(item.getSpecification()!=null) {

            for (int i = 0; i < item.getSpecification().size(); i++) {

                // Specification items get a fixed type label and also carry price, bale price and
                // stock. Attribute items below use the three-argument constructor.
                list.add(new FoodSpecBean(item.getSpecification().get(i).getSpecificationId(), "规格"
                        , item.getSpecification().get(i).getName()
                        , item.getSpecification().get(i).getPrice()
                        , item.getSpecification().get(i).getBalePrice()
                        , item.getSpecification().get(i).getStock()
                ));
            }
            if(list.size()!=0) {
                this.list.add(list);
            }
        }

        tvName.setText(item.getDishes().getName());//菜名
        //属性部分
        if (item.getAttributes() != null) {
            // Each attribute category becomes its own group, typed by the category. For example,
            // category A with 2 options and category B with none add one group of 2, since empty
            // groups are dropped.
            for(int i=0;i<item.getAttributes().size();i++){
                List<FoodSpecBean> list1=new ArrayList<>();
                if(item.getAttributes().get(i).getAttributes()!=null){
                    for(int j=0;j<item.getAttributes().get(i).getAttributes().size();j++){//二级铺平循环
                        if(item.getAttributes().get(i).getAttributes().get(j)!=null){
                            list1.add(new FoodSpecBean(item.getAttributes().get(i).getAttributes().get(j).getAttributesId(),item.getAttributes().get(i).getType()
                            ,item.getAttributes().get(i).getAttributes().get(j).getName()
                            ));
                        }
                    }
                }
                if(list1.size()!=0){
                    Log.w("tagtesthhtpsss222",new Gson().toJson(list1));
                    this.list.add(list1);
                }
            }
        }

        Log.w("tagtesthhtpsss333",new Gson().toJson(this.list));
        // Each group starts with its first option chosen. Groups are non-empty by construction, so
        // get(0) has an item.
        for (int i = 0; i < this.list.size(); i++) {

            listSelSpec.add(new SelSpecBean(this.list.get(i).get(0).getId()+"", this.list.get(i).get(0).getName()));
        }

        // The prices shown at first come from the first item of group 0, so at least one group is
        // required here. With no specifications, group 0 is the first attribute group.
        tvPriceTop.setText(DoubleUtils.toTwoDouble(this.list.get(0).get(0).getPrice()));
        tvFinalPrice.setText(DoubleUtils.toTwoDouble(this.list.get(0).get(0).getPrice()));
        adapter = new FoodSpecAdapter(this.list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setOnTagListener(onTagListener);


    }

    FoodSpecAdapter.OnTagListener onTagListener = new FoodSpecAdapter.OnTagListener() {
        @Override
        public void onTag(int groupPosition, int childPosition) {

            // Records the tapped option as the group's choice and rebuilds the summary from every
            // group's name joined with "、", giving for example "Large、Spicy".
            listSelSpec.set(groupPosition, new SelSpecBean(list.get(groupPosition).get(childPosition).getId()+"", list.get(groupPosition).get(childPosition).getName()));
            String str = "";

            for (int i = 0; i < listSelSpec.size(); i++) {
                if (!listSelSpec.get(i).equals(""))
                    if (i == 0)
                        str = str + listSelSpec.get(i).getName();
                    else
                        str = str + "、" + listSelSpec.get(i).getName();

            }
            tvSelSpec.setText(str);

            // Only taps in group 0 with a non-zero price change the shown prices; a zero price
            // keeps the previous value.
            if(groupPosition==0&&list.get(0).get(childPosition).getPrice()!=0){
                tvPriceTop.setText(DoubleUtils.toTwoDouble(list.get(0).get(childPosition).getPrice()));
                tvFinalPrice.setText(DoubleUtils.toTwoDouble(list.get(0).get(childPosition).getPrice()));
            }

        }
    };

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_x:
                dismiss();
                break;
            case R.id.tv_add_car:
                long dishesId=item.getDishes().getDishesId();//菜品id
                List<String> list=new ArrayList<>();
                Log.w("tagtesthhtpsss",new Gson().toJson(list));
                // Each option id is compared as text with the stored choice id, and matches are
                // kept. For groups [[s1, s2], [a1, a2]] with choices s2 and a1, the result is
                // ["s2", "a1"].
                for(int i=0;i<this.list.size();i++){
                    for(int j=0;j<this.list.get(i).size();j++){
                        if(listSelSpec.get(i).getId().equals(this.list.get(i).get(j).getId()+""))
                        list.add(this.list.get(i).get(j).getId()+"");
                    }

                }
                // The listener is called before dismissing and must be non-null.
                listener.OnAddcar(dishesId,list);
                dismiss();

                break;
        }
    }

    @Override
    protected void initData() {

    }
}
