/*
 * Screen for sending a feedback message with up to four attached photos and, when no user is
 * logged in, a contact entry. afterViews sets up the photo grid: tapping an existing photo opens
 * it full screen, and tapping past the last photo opens a dialog for choosing the photo source.
 * onTakePhotoType starts the camera or a multi-pick limited to the free slots, and takeSuccess
 * appends the returned images and refreshes the grid. submit checks the inputs, sends them with
 * the device model and OS version, and on success returns to the main screen and closes this one.
 */
package com.sollera.android.activity.personal.feedback;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseTakePhotoActivity;
import com.sollera.android.activity.base.FullPicktureActivity_;
import com.sollera.android.activity.base.TakePhotoTypeDialogFragment;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.model.Feedback;
import com.sollera.android.model.User;
import com.sollera.android.service.FeedbackService;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.GridViewForScrollView;
import com.sollera.android.widget.album.AlbumSelectImageAdapter;
import com.rey.material.widget.Button;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {

    @ViewById
    EditText feedbackText;
    @ViewById
    LinearLayout contactLayout;
    @ViewById
    LinearLayout contactInfoLayout;
    @ViewById
    EditText contactInfo;
    @ViewById
    GridViewForScrollView gridView;
    @ViewById
    Button submit;

    @Extra
    String feedbackCode;

    @Bean
    FeedbackService feedbackService;
    @Bean
    LoginService loginService;
    @Bean
    AlbumSelectImageAdapter adapter;

    /**
     * Read from the login cache in afterViews; null means nobody is logged in, which makes the
     * contact field required.
     */
    User user;

    @StringRes
    String userFeedbackFailed;

    // 图片数量
    private int maxImageCount = 4;
    /**
     * Shared by the grid clicks, the free-slot count in onTakePhotoType and the upload in submit.
     */
    private ArrayList<TImage> images = new ArrayList<>();

    @AfterViews
    void afterViews() {
        adapter.setMaxImageCount(maxImageCount);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below images.size() are photos; any later position is treated as the
                // add cell, e.g. with 2 photos positions 0 and 1 open the picture and position 2
                // opens the dialog.
                if (images.size() > position) {
                    FullPicktureActivity_.intent(activity).url(images.get(position).getCompressPath()).start();
                } else {
                    new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "TakePhotoTypeDialogFragment");
                }
            }
        });
        user = loginService.getUserFromCache();
        if (user == null) {
            // The contact field is shown only for anonymous users; logged-in users supply their
            // stored mobile instead.
            contactLayout.setVisibility(View.VISIBLE);
        } else {
            contactLayout.setVisibility(View.GONE);
        }
    }

    @Click
    void submit() {
        try {
            String contact;
            if (user == null) {
                // Blank means empty or whitespace only; the layout is shaken and focused so the
                // user sees which field is missing.
                if (StringUtils.isBlank(contactInfo.getText().toString())) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(contactInfoLayout);
                    contactInfo.requestFocus();
                    toast("请填写联系方式");
                    return;
                }

                contact = contactInfo.getText().toString();
            } else {
                // An exception thrown while reading the logged-in user's mobile lands in the catch
                // below and is shown as a toast.
                contact = user.getResult().getMobile();
            }

            // The contact is checked first, so an anonymous user with both fields empty is told
            // about the contact.
            if (StringUtils.isBlank(feedbackText.getText().toString())) {
                toast("抱歉，建议不能为空");
                return;
            }

            // The request carries the contact, the text, the feedback type code passed in as an
            // extra, and Build.MODEL and Build.VERSION.RELEASE; the two nulls fill parameters this
            // screen does not use.
            feedbackService.feedback(this,
                contact, feedbackText.getText().toString(), feedbackCode,
                Build.MODEL, Build.VERSION.RELEASE, null, null, images)
                .subscribe(new BaseRx2Observer<Feedback>(this, true){

                    @Override
                    public void onNext(Feedback feedback) {
                        // Only success is handled here; error handling is left to BaseRx2Observer.
                        FeedbackActivity.this.toast("提交成功");
                        MainActivity.startActivity(FeedbackActivity.this);
                        FeedbackActivity.this.finish();
                    }
                });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing; errors from the
            // request itself reach the observer instead.
            e.printStackTrace();
            toast(e);
        }
    }

    /**
     * Convenience launcher; the code becomes the feedbackCode extra read by this screen.
     */
    public static void startActivity(Context context, String feedbackCode) {
        FeedbackActivity_.intent(context).feedbackCode(feedbackCode).start();
    }

    @Override
    public void takeSuccess(TResult result) {
        // A null result or a null image list is ignored, leaving the grid unchanged.
        if (result != null && result.getImages() != null) {
            images.addAll(result.getImages());
            // The adapter gets the whole accumulated list, not only the new images.
            adapter.replaceAll(images);
        }
    }

    @Override
    public void onTakePhotoType(TImage.FromType type) {
        if (type == TImage.FromType.CAMERA) {
            pickFromCapture();
        } else {
            // The pick limit is the number of free slots, e.g. 3 photos gives pickMultiple(1).
            pickMultiple(maxImageCount - images.size());
        }
    }
}
