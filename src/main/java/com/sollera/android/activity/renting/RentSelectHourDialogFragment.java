/*
 * Bottom sheet with a wheel for choosing one HH:mm slot from a store's bookable hours.
 * showFragment packs a title, the StoreBookingTime, a default hour and a pickup/return flag into
 * the arguments, and onCreate reads them back. onAttach requires the host to implement
 * HourSelectedListener, and onCreateView builds the wheel. Submit reports the flag and the current
 * slot to the host and dismisses, while cancel only dismisses.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sollera.android.R;
import com.sollera.android.databinding.FragmentDialogRentSelectHourBinding;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RentSelectHourDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_STORE_BOOKING_TIME = "ARG_STORE_BOOKING_TIME";
    private static final String ARG_DEFAULT_HOUR_HHMM = "ARG_DEFAULT_HOUR_HHMM";
    private static final String ARG_IS_TAKE_HOUR = "ARG_IS_TAKE_HOUR";

    private String title;
    private StoreBookingTime storeBookingTime;
    /**
     * Holds the default passed in, is then set to the wheel's starting slot, is updated on each
     * scroll, and is the value that submit sends.
     */
    private String currentHourHHMM;
    private boolean isTakeHour;
    private HourSelectedListener hourSelectedListener;
    private FragmentDialogRentSelectHourBinding binding;

    public interface HourSelectedListener {
        void onHourSelected(boolean isTakeHour, String hourMinute);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(ARG_TITLE);
            storeBookingTime = (StoreBookingTime) arguments.getSerializable(ARG_STORE_BOOKING_TIME);
            currentHourHHMM = arguments.getString(ARG_DEFAULT_HOUR_HHMM);
            isTakeHour = arguments.getBoolean(ARG_IS_TAKE_HOUR);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time, before any click could
        // need it.
        if (context instanceof RentSelectHourDialogFragment.HourSelectedListener) {
            hourSelectedListener = (RentSelectHourDialogFragment.HourSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HourSelectedListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_rent_select_hour, container, false);

        // The sheet can be closed only with its two buttons.
        setCancelable(false);

        binding.titleTv.setText(title);

        initDatas();

        binding.cancelBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);

        return binding.getRoot();
    }

    private void initDatas() {
        // With no hours, the wheel stays empty and currentHourHHMM keeps the passed default, which
        // is what submit would then report.
        if (storeBookingTime == null || storeBookingTime.getResult() == null || storeBookingTime.getResult().getHours() == null) {
            ToastUtils.showShort("请稍后再试");
            return;
        }

        List<String> dataList = TimeUtils.transferHoursToStr(storeBookingTime.getResult().getHours());

        binding.wheelview.setAdapter(new ArrayWheelAdapter<>(dataList));
        binding.wheelview.setCyclic(false);
        // A default missing from the list falls back to index 0; for example, slots
        // ["09:00","09:30"] with default "08:00" start at "09:00".
        int currentItem = getCurrentItem(dataList);
        binding.wheelview.setCurrentItem(currentItem);
        // The guard avoids get(0) on an empty list.
        if (!dataList.isEmpty()) {
            currentHourHHMM = dataList.get(currentItem);
        }
        binding.wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // After the initial hour, currentHourHHMM changes only when the wheel is scrolled.
                currentHourHHMM = dataList.get(index);
            }
        });
    }

    private int getCurrentItem(List<String> dataList) {
        for (int i = 0; i < dataList.size(); ++i) {
            if (dataList.get(i).equals(currentHourHHMM)) return i;
        }
        return 0;
    }

    /**
     * Static join point describing onClick, built once when the class loads and reused for every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RentSelectHourDialogFragment.java", RentSelectHourDialogFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.renting.RentSelectHourDialogFragment", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        // The finally block passes this join point to AspectJListener after each click, even when
        // the handler throws.
        final JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.cancel_btn:
                    // dismissAllowingStateLoss does not throw when the host's state has already
                    // been saved.
                    dismissAllowingStateLoss();
                    break;
                case R.id.submit_btn:
                    // The host receives the flag passed at creation, so one dialog class serves
                    // both the pickup and the return hour.
                    hourSelectedListener.onHourSelected(isTakeHour, currentHourHHMM);
                    dismissAllowingStateLoss();
                    break;
            }
        } finally {
            AspectJListener.aspectOf().afterOnClick(makeJP);
        }
    }

    static void showFragment(FragmentManager fm, String title,
                             StoreBookingTime storeBookingTime, String defaultHourHHMM, boolean isTakeHour) {
        RentSelectHourDialogFragment fragment = new RentSelectHourDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_STORE_BOOKING_TIME, storeBookingTime);
        args.putString(ARG_DEFAULT_HOUR_HHMM, defaultHourHHMM);
        args.putBoolean(ARG_IS_TAKE_HOUR, isTakeHour);
        fragment.setArguments(args);

        // The fixed tag lets the FragmentManager find this dialog by name.
        fragment.show(fm, "RentSelectHourDialogFragment");
    }


}
