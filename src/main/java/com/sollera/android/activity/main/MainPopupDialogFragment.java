/*
 * Shows a dialog with an image banner built from the GuangGao result list passed in as an
 * argument, and closes at once when that list is null or empty. Tapping an image passes the
 * matching result to GuangGaoService.onClick. The dialog then closes only if the user is logged
 * in. The window is resized to a fixed dp size each time the dialog resumes.
 */
package com.sollera.android.activity.main;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.GuangGaoService;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.widget.SimpleImageBanner;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_fragment_main_popup)
public class MainPopupDialogFragment extends BaseDialogFragment {

    @Bean
    public GuangGaoService guangGaoService;

    @FragmentArg
    GuangGao guangGao;

    @ViewById
    SimpleImageBanner simpleImageBanner;

    @AfterViews
    void afterViews() {

        // Covers both a missing argument and an empty list; dismissAllowingStateLoss avoids an
        // exception if the fragment state is already saved.
        if (guangGao == null || ListUtils.isEmpty(guangGao.getResult())) {
            dismissAllowingStateLoss();
            return;
        }

        // setSource returns the banner, which is then used to attach the click handler and control
        // scrolling.
        SimpleImageBanner banner = simpleImageBanner.setSource(guangGao.getResult());
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Any failure while handling the click is reported instead of thrown, so the
                    // dialog stays usable.
                    guangGaoService.onClick(getActivity(), guangGao.getResult().get(position));
                } catch (Exception e) {
                    ExceptionUtils.printAndUpload(e);
                }
                // A user who is not logged in keeps the dialog open after the tap.
                if (LoginService_.getInstance_(getActivity()).isLogin()) {
                    dismissAllowingStateLoss();
                }
            }
        });
        banner.startScroll();
        // a single image should not scroll
        if (guangGao.getResult().size() == 1) {
            banner.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 300 by 439 dp are converted to pixels; setting the layout in onResume relies on the
            // dialog window existing by then.
            int width = DisplayUtils.dip2px(300);
            int height = DisplayUtils.dip2px(439);
            getDialog().getWindow().setLayout(width, height);
        }
    }

}
