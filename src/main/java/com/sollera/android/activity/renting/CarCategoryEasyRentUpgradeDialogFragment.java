/*
 * Shows a full-width dialog telling the user that a car type is reserved for a membership level,
 * with a normal-price booking button and an upgrade button. Callers open it through
 * showDialogFragment, which stores the car type and a button flag in plain fields before showing
 * it. onCreateView reads those fields to fill the title, description and price text. Either button
 * passes control to the host SelectCarCategoriesActivity or to EasyRentActivity_, then closes the
 * dialog.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.easyrent.EasyRentActivity_;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.utils.StringUtils;

public class CarCategoryEasyRentUpgradeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.normal_price_btn)
    Button normalPriceBtn;
    Unbinder unbinder;

    /**
     * Set only when the host is a SelectCarCategoriesActivity; for any other host it stays null.
     */
    private SelectCarCategoriesActivity activity;
    private CarTypeEntity carTypeEntity;
    private boolean showNormalPrice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectCarCategoriesActivity) {
            activity = (SelectCarCategoriesActivity)context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fillScreenWidth();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_car_category_easy_rent_upgrade, container, false);
        // Binding happens before the null check because onDestroyView unbinds unconditionally, so
        // a binding must exist even when the dialog closes at once.
        unbinder = ButterKnife.bind(this, view);

        // After the system recreates the fragment, carTypeEntity is not restored, so close the dialog.
        if (carTypeEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }

        // The level is upper-cased before it goes into the title, so a level "a" appears as "A".
        titleTv.setText("该车型为轻松租" + carTypeEntity.getEasy_rent_consistent().getConsistent_level().toUpperCase() + "专享");
        descTv.setText(carTypeEntity.getEasy_rent_consistent().getConsistent_desc());

        // The price data and its average price must both be present and not blank; otherwise the
        // button keeps the text from its layout.
        if (carTypeEntity.getOriginal_price_data() != null
                && StringUtils.isNotBlank(carTypeEntity.getOriginal_price_data().getAverage_price())) {
            normalPriceBtn.setText("普通会员租车 ¥ " + carTypeEntity.getOriginal_price_data().getAverage_price() + "/天");
        }
        // Visibility is set separately from the text, so with showNormalPrice true and no average
        // price the button still shows, with its layout text.
        normalPriceBtn.setVisibility(showNormalPrice ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw, so this must run only once per onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.normal_price_btn, R.id.upgrade_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_price_btn :
                activity.goOrderDetail(null);
                break;
            case R.id.upgrade_btn :
                EasyRentActivity_.intent(this).start();
                break;
        }

        // Runs after either branch, so every tap on either button closes the dialog once its
        // target has been started.
        dismissAllowingStateLoss();
    }

    public static void showDialogFragment(FragmentManager fm, CarTypeEntity carTypeEntity) {
        // Defaults to showing the normal-price button.
        showDialogFragment(fm, carTypeEntity, true);
    }

    public static void showDialogFragment(FragmentManager fm, CarTypeEntity carTypeEntity, boolean showNormalPrice) {
        CarCategoryEasyRentUpgradeDialogFragment fragment = new CarCategoryEasyRentUpgradeDialogFragment();
        // These are stored in fields, not in the arguments Bundle, so they exist only on this
        // instance and must be set before show leads to onCreateView.
        fragment.carTypeEntity = carTypeEntity;
        fragment.showNormalPrice = showNormalPrice;
        fragment.show(fm, "CarCategoryEasyRentUpgradeDialogFragment");
    }
}
