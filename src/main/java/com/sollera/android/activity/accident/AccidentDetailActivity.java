/*
 * Shows one accident record, fetched by the id in the ARG_ID extra. loadData and
 * onExpressUpdateSubmit both store the response in entity and call setData. setData fills the
 * header views, resolves car and order fields by looking up their relationship ids in the included
 * list through getData, and rebuilds a two-level expandable list of required documents. The screen
 * reloads on a new intent, after any child activity returns RESULT_OK, and after the express
 * dialog submits; the insurance company list is built lazily from entity and dropped on every
 * setData.
 */
package com.sollera.android.activity.accident;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.adapter.accident.AccidentDetailExpandableAdapter;
import com.sollera.android.databinding.old.ActivityAccidentDetailBinding;
import com.sollera.android.model.AccidentDetailEntity;
import com.sollera.android.model.AccidentDetailLevel0Entity;
import com.sollera.android.model.AccidentDetailLevel1Entity;
import com.sollera.android.model.AccidentInsuranceCompanyEntity;
import com.sollera.android.service.AccidentService_;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 事故详情
 */
public class AccidentDetailActivity extends BaseActivity implements AccidentExpressDialogFragment.OnExpressUpdateSubmitListener {

    private ActivityAccidentDetailBinding binding;

    private AccidentDetailExpandableAdapter adapter;

    /**
     * Built on first use and then cached; cleared whenever entity is reloaded.
     */
    private List<AccidentInsuranceCompanyEntity> insuranceCompanyList;

    /**
     * Latest response, null until the first load returns; every method that reads it guards with a
     * null check or a try/catch.
     */
    private AccidentDetailEntity entity;

    /**
     * Set from ARG_ID in onCreate and replaced in onNewIntent; both the load request and the
     * express update request send it.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.old_activity_accident_detail);
        initToolbar();
        initAdapter();
        // id must be set before loadData, which sends it with the request.
        id = getIntent().getStringExtra("ARG_ID");
        loadData(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity instance is reused here, so the new id replaces the old one and the screen
        // reloads with a progress indicator.
        this.id = intent.getStringExtra("ARG_ID");
        loadData(true);
    }

    private void initAdapter(){
        adapter = new AccidentDetailExpandableAdapter();
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadData(boolean isShowProgress){
        // onNext is the only callback overridden here; it swaps in the new entity and redraws.
        AccidentService_.getInstance_(AccidentDetailActivity.this)
                .getAccidentDetail(AccidentDetailActivity.this, id)
                .subscribe(new BaseRx2Observer<AccidentDetailEntity>(AccidentDetailActivity.this, isShowProgress) {
                    @Override
                    public void onNext(AccidentDetailEntity entity) {
                        AccidentDetailActivity.this.entity = entity;
                        setData();
                    }
                });
    }

    private void setData(){
        // Cleared before the null check, so even a response with no data drops the insurance
        // companies cached from the previous entity.
        insuranceCompanyList = null;
        // With no data the method returns early, and the views keep whatever the previous load put
        // in them.
        if (entity==null || entity.getResult() ==null ||entity.getResult().getData()==null){
            return;
        }
        // One try covers every field: if a missing relationship throws partway, the fields after
        // it and the document list keep their previous contents.
        try {
            AccidentDetailEntity.ResultEntity.DataEntityXXX data = entity.getResult().getData();
            binding.numberTv.setText(data.getAttributes().getNumber());
            binding.remarkTv.setText(data.getAttributes().getRemark());
            binding.dateTv.setText(data.getAttributes().getAccident_date());
            // 自送：自送；不自送：没有单号=待寄送，有单号=已寄送|快递
            if (data.getAttributes().isSelf_deliver()){
                binding.expressStateTv.setText("自送");
                binding.expressStateTv.setTextColor(0xff76d332);
            }else if (!TextUtils.isEmpty(data.getAttributes().getTracking_no())){
                binding.expressStateTv.setText("已寄送 | 快递");
                binding.expressStateTv.setTextColor(0xff76d332);
            }else {
                binding.expressStateTv.setText("待寄送");
                binding.expressStateTv.setTextColor(0xffff0000);
            }

            binding.injuryInfoNoticTv.setText(entity.getResult().getData().getAttributes().getInjury_info_notice());


            // Relationships hold only ids; getData finds the matching included item and reads the
            // named attribute, giving null when none matches.
            binding.carNoTv.setText(getData(data.getRelationships().getCar().getData().getId(),"car_no"));
            binding.orderNoTv.setText(getData(data.getRelationships().getOrder().getData().getId(),"order_no"));

            binding.takeCarStoreTv.setText(getData(data.getRelationships().getOrder().getData().getId(),"take_car_store"));
            binding.expectedTakeAtTv.setText(getData(data.getRelationships().getOrder().getData().getId(),"expected_take_at"));
            binding.expectedReturnAtTv.setText(getData(data.getRelationships().getOrder().getData().getId(),"expected_return_at"));

            // generateAdapterData returns null if building fails, which takes the clearing branch
            // below.
            ArrayList<MultiItemEntity> adapterData = generateAdapterData();
            // An empty or null list clears the rows from the previous load.
            if (!ListUtils.isEmpty(adapterData)){
                adapter.replaceData(adapterData);
                adapter.expand();
            }else {
                adapter.replaceData(new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of included; the first item with a matching id that holds key wins, so a car
     * and an order with the same id are told apart. Returns null when nothing matches, included is
     * null, or the value is not a String (the cast fails and is caught).
     */
    private String getData(String id, String key){
        try {
            for (AccidentDetailEntity.ResultEntity.IncludedEntity included: entity.getResult().getIncluded()) {
                // An included item with a null id throws here, and the exception ends the whole
                // search, so later matches are never reached.
                if (included.getId().equals(id) && included.getAttributes().containsKey(key)){
                    return (String) included.getAttributes().get(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one level-0 header per required_documents_stats entry, tagged with its index, and one
     * level-1 child per document in that entry; only the headers go into the returned list. For
     * example, stats with 3 and 2 documents give a list of size 2 whose headers hold 3 and 2
     * children. Any exception returns null.
     */
    private ArrayList<MultiItemEntity> generateAdapterData(){
        try {
            ArrayList<MultiItemEntity> list = new ArrayList<>();

            for (int i = 0; i < entity.getResult().getData().getAttributes().getRequired_documents_stats().size(); i++) {
                AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity stat = entity.getResult().getData().getAttributes().getRequired_documents_stats().get(i);
                AccidentDetailLevel0Entity level0Entity = new AccidentDetailLevel0Entity(stat.getType_name(), i);
                list.add(level0Entity);

                // Each document entity is filled in place with the accident id, the count limit
                // and its group's document type, so a child row carries everything it needs
                // without its header.
                for (AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity listEntity: stat.getList()) {
                    listEntity.setAccident_id(entity.getResult().getData().getId());
                    listEntity.setDocument_count_limit(entity.getResult().getData().getAttributes().getDocument_count_limit());
                    listEntity.setDocument_type(stat.getDocument_type());
                    level0Entity.addSubItem(new AccidentDetailLevel1Entity(listEntity));
                }
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first entry comes from insurance_company, the second from commercial_insurance_company.
     * If an exception occurs partway through, the partly filled list is cached and returned until
     * entity is next reloaded.
     */
    private List<AccidentInsuranceCompanyEntity> getInsuranceCompanyList(){
        try{
            if (insuranceCompanyList !=null){
                return insuranceCompanyList;
            }
            insuranceCompanyList = new ArrayList<>();
            AccidentInsuranceCompanyEntity insuranceCompanyEntity = new AccidentInsuranceCompanyEntity();
            // Each field is a separate getData lookup by the same relationship id, so a company
            // missing from included gives an entry whose name, telephone and category are all
            // null.
            insuranceCompanyEntity.setName(getData(entity.getResult().getData().getRelationships().getInsurance_company().getData().getId(),"name"));
            insuranceCompanyEntity.setTelephone(getData(entity.getResult().getData().getRelationships().getInsurance_company().getData().getId(),"telephone"));
            insuranceCompanyEntity.setCategory(getData(entity.getResult().getData().getRelationships().getInsurance_company().getData().getId(),"category"));
            insuranceCompanyList.add(insuranceCompanyEntity);

            insuranceCompanyEntity = new AccidentInsuranceCompanyEntity();
            insuranceCompanyEntity.setName(getData(entity.getResult().getData().getRelationships().getCommercial_insurance_company().getData().getId(),"name"));
            insuranceCompanyEntity.setTelephone(getData(entity.getResult().getData().getRelationships().getCommercial_insurance_company().getData().getId(),"telephone"));
            insuranceCompanyEntity.setCategory(getData(entity.getResult().getData().getRelationships().getCommercial_insurance_company().getData().getId(),"category"));
            insuranceCompanyList.add(insuranceCompanyEntity);
        }catch (Exception e){
            e.printStackTrace();
        }
        return insuranceCompanyList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a child that returns RESULT_OK triggers a reload without the
        // progress indicator.
        if (resultCode == RESULT_OK){
            loadData(false);
        }
    }

    public void onClickGotoOrderDetail(View view){
        try {
            // Opens the order by its relationship id; a missing entity or relationship is caught
            // and passed to uploadError2UMeng.
            ShowOrderDetailActivity_.intent(this).mOrderId(entity.getResult().getData().getRelationships().getOrder().getData().getId()).start();
        }catch (Exception e){
            uploadError2UMeng(e);
            e.printStackTrace();
        }
    }

    // 客服电话
    public void onClickServicePhone(View view){
        DialogUtils.showServicePhoneDialog(this);
    }

    // 保险公司
    public void onClickInsurance(View view){
        // The list may be empty, or hold only one entry, if building it failed; the dialog is
        // shown either way.
        AccidentInsuranceDialogFragment.newInstance(getInsuranceCompanyList()).show(getSupportFragmentManager(), null);
    }

    public void toAccidentFlow(View view){
        // Fetches base data, with the subscription handed to addSubscription, and opens the
        // accident flow_url in ADWebViewActivity.
        addSubscription(BaseDataService_.getInstance_(this)
                .getBaseData(baseData -> ADWebViewActivity.startActivity(this,baseData.getResult().getAccident().getFlow_url(),"事故流程")));
    }

    @Override
    public void onExpressUpdateSubmit(String expressNo, boolean self_deliver) {
        // The express dialog calls this, passing a null expressNo when self delivery is chosen.
        // The response replaces entity and redraws the screen as loadData does, but always with a
        // progress indicator.
        AccidentService_.getInstance_(AccidentDetailActivity.this)
                .updateAccidentExpressInfo(AccidentDetailActivity.this, id, expressNo, self_deliver)
                .subscribe(new BaseRx2Observer<AccidentDetailEntity>(AccidentDetailActivity.this, true) {
                    @Override
                    public void onNext(AccidentDetailEntity entity) {
                        AccidentDetailActivity.this.entity = entity;
                        setData();
                    }
                });
    }

    public void onClickExpress(View view){
        try {
            // Before the first load entity is null; the exception is caught and no dialog opens.
            AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity attributes = entity.getResult().getData().getAttributes();
            // Passes the current tracking number and flag so the dialog opens with them already
            // set.
            AccidentExpressDialogFragment.newInstance(attributes.getTracking_no(),attributes.isSelf_deliver()).show(getSupportFragmentManager(), null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
