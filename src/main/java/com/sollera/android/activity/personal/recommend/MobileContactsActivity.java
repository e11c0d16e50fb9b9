/*
 * Shows the phone's contacts as a sectioned list so the user can send an SMS invitation to one of
 * them, with an optional promotional banner above the list. onCreate loads the banner and then
 * checks the contacts permission. Contacts are read at once when the permission is already held,
 * or after PermissionsActivity returns for request 14. Tapping a contact first fetches the
 * invitation text and shows it in a confirmation dialog; only when the user confirms does the
 * service send the SMS to that contact's number.
 */
package com.sollera.android.activity.personal.recommend;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.personal.MobileContactsAdapter;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.RecommendPrizeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.mobilecontacts.ContactInfo;
import com.sollera.android.utils.mobilecontacts.ContactUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.sollera.android.widget.SimpleImageBanner;

import java.util.List;

/**
 * 类描述：联系人邀请
 */
public class MobileContactsActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills both views, so they are null before that call and again
     * after unbind.
     */
    @BindView(R.id.rv_mobile_contacts)
    RecyclerView               rvMobileContacts;
    @BindView(R.id.banner)
    SimpleImageBanner          banner;
    List<ContactInfo>          contactInfos;
    /**
     * Replaced by the latest read of the phone's contacts each time getContactsInfo runs.
     */
    List<MobileContactSection> mobileContactSections;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contacts);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        initToolbar();
        getBanner();
        requestContactsPermission();
    }


    private void getBanner() {
        // The cached city decides which banners are requested. With no cached city, cityId stays
        // null and goes through StringUtils.trimToEmpty before the request.
        City city = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        String cityId = null;
        if (city != null) {
            cityId = city.getId();
        }
        // The banners from getAll are filtered with the key "recommend_message", and only the
        // filtered list reaches initBanner. The subscription is registered through
        // addSubscription.
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(cityId),
                guangGao -> RecommendPrizeService_.getInstance_(MobileContactsActivity.this).filterRecommandPrizeBanner(guangGao,
                        "recommend_message", resultEntities -> initBanner(resultEntities))));
    }


    /**
     * Returns without touching the banner when ListUtils reports the list as empty. Otherwise it
     * shows the banner and starts it scrolling. Auto-scroll is then turned off for a single item:
     * one banner stays still, while two or more keep rotating.
     */
    private void initBanner(final List<GuangGao.ResultEntity> banners) {
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setSource(banners).startScroll();
        if (banners.size() < 2) {
            banner.setAutoScrollEnable(false);
        }
        // The click index is used directly on the same list given to setSource, so the banner's
        // indices must line up with that list.
        banner.setOnItemClickL(index -> GuangGaoService_.getInstance_(MobileContactsActivity.this).onClick(MobileContactsActivity.this, banners.get(index)));
    }

    private void requestContactsPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        if (PermissionsChecker_.getInstance_(this).lacksPermissions(permissions)) {
            // Request code 14 must match the check in onActivityResult, which is where the
            // contacts are loaded after the permission screen closes.
            PermissionsActivity.startActivityForResult(this, 14, "[联系人]", permissions);
        } else {
            getContactsInfo();
        }
    }

    private void getContactsInfo() {
        // Each call reads the contacts again and builds a new adapter from them.
        mobileContactSections = ContactUtils.getMobileContactSections(this);
        // With no contacts the user gets a toast, and the RecyclerView is left without an adapter.
        if (mobileContactSections == null || mobileContactSections.size() == 0) {
            toast("暂无联系人");
            return;
        }
        MobileContactsAdapter adapter = new MobileContactsAdapter(mobileContactSections, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view's tag carries the contact's mobile number, and the cast needs the
                // adapter to store it as a String.
                final String mobile = (String) v.getTag();
                // The SMS text is fetched before the dialog opens, so the dialog can show the
                // invitation text from the service.
                RecommendPrizeService_.getInstance_(MobileContactsActivity.this)
                        .invitationShareContentSMS(MobileContactsActivity.this)
                        .subscribe(new BaseRx2Observer<InvitationShareContentEntity>(MobileContactsActivity.this, true) {
                            @Override
                            public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                                // Confirming sends the SMS to the number captured when the contact
                                // was tapped. The cancel button is given no listener, so no
                                // request is made.
                                new DialogUtils.Builder(MobileContactsActivity.this)
                                        .setMessage(invitationShareContentEntity.getResult().getContent())
                                        .setTitle("邀请通过短信发给您的好友")
                                        .setPositiveButton("确认提醒", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RecommendPrizeService_.getInstance_(MobileContactsActivity.this)
                                                        .sendInvitationSms(MobileContactsActivity.this, mobile)
                                                        .subscribe(new BaseRx2Observer<BaseEntity>(MobileContactsActivity.this, true) {
                                                            @Override
                                                            public void onNext(BaseEntity baseEntity) {
                                                                MobileContactsActivity.this.toast("发送成功");
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                            }
                                                        });
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        });
            }
        });
        rvMobileContacts.setAdapter(adapter);
        rvMobileContacts.addItemDecoration(new MyDividerItemDecoration(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contacts are loaded here only when requestCode is 14, matching
        // requestContactsPermission, and resultCode is 0; any other combination does nothing.
        if (resultCode == 0 && requestCode == 14) {
            getContactsInfo();
        }
    }
}
