/*
 * Lets the user add a new receiver address or edit or delete an existing one, depending on whether
 * the launching intent carries an address extra. onCreate binds the views, starts loading the
 * region list in the background and fills the form from the extra. onClickArea offers the loaded
 * regions in a picker, and submit validates the fields and sends an add or edit request. Province,
 * city and county are kept in format_district and joined with the detail line into one
 * pipe-separated string, the same form the existing address is split from. Each successful request
 * sets RESULT_OK and closes the screen.
 */
package com.sollera.android.activity.personal.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.AddAddressResultEntity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CityAreaEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.AddressManagerService_;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.utils.AddressDialog;
import com.sollera.android.utils.AddressProvider;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Opened through startActivityForResult, so callers reload their lists when RESULT_OK comes back.
 */
public class AddressEditActivity extends BaseActivity {
    private EditText etName;
    private EditText etMobile;
    private EditText etAddress;
    private TextView tvCityArea;
    /**
     * Intent extra key used both for the address passed in and for the address returned after
     * adding; AddressSelectActivity reads the same key as a literal.
     */
    private static final String EXTRA_ADDRESS = "address";
    /**
     * True when no address was passed in; it picks between the add and edit requests in submit and
     * decides whether the delete button shows.
     */
    private boolean isAdd;
    private ReceiverAddressListEntity.ResultBean resultBean;
    // Province, city and county joined with "|"
    private String format_district;
    /**
     * Built on the first area tap and reused afterwards, so later taps reopen the same picker.
     */
    private AddressDialog dialog;
    /**
     * Region tree from the server; it stays null until getAreas delivers it, and onClickArea does
     * nothing until then.
     */
    private List<CityAreaEntity.ResultEntity> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        initToolbar();
        tvCityArea = findViewById(R.id.tv_city_area);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_address);
        // The request runs asynchronously, so initData fills the form without waiting for the
        // regions.
        getAreas();
        initData();
    }

    private void initData() {
        resultBean = (ReceiverAddressListEntity.ResultBean) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        isAdd = resultBean == null;
        if (!isAdd){
            // A stored address has the form province|city|county|detail; for "A|B|C|Room 5" this
            // keeps "A|B|C", which submit reuses unchanged if the user picks no new area.
            format_district = StringUtils.substringBeforeLast(resultBean.getAddress(), "|");
            setTextViewText(R.id.et_name, resultBean.getName());
            setTextViewText(R.id.et_mobile, resultBean.getMobile());
            // Pipes are shown as two spaces, so "A|B|C" appears as "A  B  C".
            setTextViewText(R.id.tv_city_area, format_district.replace("|", "  "));
            // Everything after the last pipe is the free-text detail, "Room 5" in the example.
            setTextViewText(R.id.et_address, StringUtils.substringAfterLast(resultBean.getAddress(), "|"));
            findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_delete).setOnClickListener(this::onClickDelete);
        }else {
            findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }
    }

    private void getAreas() {
        // Only onNext is handled here; if it never runs, areas stays null and the area picker
        // never opens.
        InvoicesService_.getInstance_(this).getArea(this).subscribe(new BaseRx2Observer<CityAreaEntity>() {
            @Override
            public void onNext(CityAreaEntity cityAreaEntity) {
                areas = cityAreaEntity.getResult();
            }
        });
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete request, and the
     * negative button is given no action.
     */
    public void onClickDelete(View view) {
        new DialogUtils.Builder(this).setTitle("是否删除该地址")
                .setPositiveButton("确认删除", v -> {
                    AddressManagerService_.getInstance_(AddressEditActivity.this).deleteReceiverAddress(AddressEditActivity.this, resultBean.getId()).subscribe(new BaseRx2Observer<BaseEntity>(AddressEditActivity.this, true) {
                        @Override
                        public void onNext(BaseEntity o) {
                            // The deleted id is passed to clearSelectIfExist before success is
                            // reported, so the stored selection is handled before the caller
                            // reloads.
                            AddressManagerService_.getInstance_(AddressEditActivity.this).clearSelectIfExist(resultBean.getId());
                            toast("已删除!");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }).setNegativeButton("取消",null).show();
    }


    public void onClickArea(View view) {
        // Taps are ignored until getAreas has delivered a non-empty region list.
        if (ListUtils.isEmpty(areas)){
            return;
        }
        // The provider and the selection listener are attached only once, when the dialog is first
        // built.
        if (dialog == null){
            dialog = new AddressDialog(this);
            dialog.selector.setAddressProvider(new AddressProvider(areas));
            dialog.setOnAddressSelectedListener((province, city, county, street) -> {
                // The street argument is not used; only three levels are kept, for example
                // "A|B|C".
                format_district = MessageFormat.format("{0}|{1}|{2}", province.name, city.name, county.name);
                tvCityArea.setText(format_district.replace("|", "  "));
                dialog.dismiss();
            });
        }

        dialog.show();
    }

    public void submit(View view) {
        // Checks run in this order and stop at the first failure with a toast: phone number, name,
        // area, then detail.
        if(NumberUtils.isNotPhoneNumber(etMobile.getText().toString().trim())) {
            toast(R.string.notPhoneNumber);
            return;
        }
        if(com.sollera.android.utils.StringUtils.isBlank(etName.getText().toString().trim())){
            toast("请填写收货人姓名");
            return;
        }
        // The area is checked through its label, which initData or the picker fills whenever it
        // sets format_district.
        if(com.sollera.android.utils.StringUtils.isBlank(tvCityArea.getText().toString().trim())){
            toast("请选择区域");
            return;
        }
        if(com.sollera.android.utils.StringUtils.isBlank(etAddress.getText().toString().trim())){
            toast("请填写详细地址");
            return;
        }
        // Rebuilds the single pipe-separated string: "A|B|C" plus "Room 5" gives "A|B|C|Room 5",
        // the form initData splits.
        String fullAddress = format_district+ "|" + etAddress.getText().toString().trim();
        if (isAdd){
            AddressManagerService_.getInstance_(this).addReceiverAddress(this, etName.getText().toString().trim(),
                    etMobile.getText().toString().trim(), fullAddress).subscribe(new BaseRx2Observer<AddAddressResultEntity>(this, true) {
                @Override
                public void onNext(AddAddressResultEntity addAddressResultEntity) {
                    toast("保存成功");
                    Intent intent = new Intent();
                    // Copies the server's copy of the new address into a bean and returns it under
                    // EXTRA_ADDRESS, where AddressSelectActivity looks for it when its own list
                    // was empty.
                    ReceiverAddressListEntity.ResultBean bean = new ReceiverAddressListEntity.ResultBean();
                    bean.setId(addAddressResultEntity.getResult().getId());
                    bean.setName(addAddressResultEntity.getResult().getName());
                    bean.setMobile(addAddressResultEntity.getResult().getMobile());
                    bean.setAddress(addAddressResultEntity.getResult().getAddress());
                    intent.putExtra(EXTRA_ADDRESS, bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }else {
            AddressManagerService_.getInstance_(this).editReceiverAddress(this, etName.getText().toString().trim(),
                    etMobile.getText().toString().trim(), fullAddress, resultBean.getId()).subscribe(new BaseRx2Observer<AddAddressResultEntity>(this, true) {
                @Override
                public void onNext(AddAddressResultEntity addAddressResultEntity) {
                    Intent intent = new Intent();
                    ReceiverAddressListEntity.ResultBean bean = new ReceiverAddressListEntity.ResultBean();
                    bean.setId(addAddressResultEntity.getResult().getId());
                    bean.setName(addAddressResultEntity.getResult().getName());
                    bean.setMobile(addAddressResultEntity.getResult().getMobile());
                    bean.setAddress(addAddressResultEntity.getResult().getAddress());
                    intent.putExtra(EXTRA_ADDRESS, bean);

                    // If the edited address has the currently stored selection id, the stored
                    // selection is replaced with the updated fields.
                    if (addAddressResultEntity.getResult().getId().equals(AddressManagerService_.getInstance_(AddressEditActivity.this).getSelectIdIfExist())){
                        AddressManagerService_.getInstance_(AddressEditActivity.this).setAddressSelect(bean);
                    }

                    toast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }


    private void setTextViewText(int viewId, String text){
        ((TextView)findViewById(viewId)).setText(text);
    }

    /**
     * With null no extra is set, so initData sees a null bean and the screen opens in add mode;
     * the result comes back under request code 101.
     */
    public static void startActivityForResult(Activity activity, ReceiverAddressListEntity.ResultBean resultBean){
        Intent intent = new Intent(activity, AddressEditActivity.class);
        if (resultBean!=null){
            intent.putExtra(EXTRA_ADDRESS, resultBean);
        }
        activity.startActivityForResult(intent, 101);
    }

}
