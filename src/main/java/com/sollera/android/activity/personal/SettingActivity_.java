/*
 * Subclass of SettingActivity that injects its service and DAO fields, binds its views, attaches
 * click listeners and offers an intent builder. onCreate makes this instance's
 * OnViewChangedNotifier current while init_ registers the activity and fills the fields, runs the
 * parent onCreate, restores the previous notifier and then inflates the settings layout. Each
 * setContentView overload notifies onViewChanged, which binds the view fields, routes clicks to
 * the parent's handlers and finally calls initToolbar and afterViews. IntentBuilder_ starts the
 * activity from a support fragment, a framework fragment or a context.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao_;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.QuitService_;
import com.sollera.android.service.SettingService_;
import com.sollera.android.service.UpdateService_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class SettingActivity_
    extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    // Listener list for this activity; the only listener registered is this instance, in init_.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first means registerOnViewChangedListener in init_ adds to this notifier, not
        // to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are injected before super.onCreate, so the parent's onCreate and anything it
        // triggers already see the services and DAOs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before inflation; notification below goes through the field directly, so the
        // current notifier no longer matters.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the overridden overload, which is what binds the views
        // and runs afterViews.
        setContentView(R.layout.old_activity_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both strings are read from resources here, so they are set before the parent onCreate
        // runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Seven beans are set from their getInstance_ factories; afterViews relies on loginService
        // and updateService, grade on settingService, and the exit handler on loginService,
        // userDao, quitService, baseService and personalCenterDao.
        loginService = LoginService_.getInstance_(this);
        userDao = UserDao_.getInstance_(this);
        quitService = QuitService_.getInstance_(this);
        updateService = UpdateService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        personalCenterDao = PersonalCenterDao_.getInstance_(this);
        settingService = SettingService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notified only after the parent sets the layout, so lookups in onViewChanged find the new
        // views; the other two overloads do the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingActivity_.IntentBuilder_ intent(Context context) {
        return new SettingActivity_.IntentBuilder_(context);
    }

    public static SettingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    public static SettingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SettingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field bindings come first because afterViews, called at the end, reads updateTv,
        // needLoginSetting and exit through initData.
        needLoginSetting = ((LinearLayout) hasViews.internalFindViewById(R.id.needLoginSetting));
        updateBtn = ((ImageView) hasViews.internalFindViewById(R.id.updateBtn));
        updateTv = ((TextView) hasViews.internalFindViewById(R.id.updateTv));
        settingIp = ((LinearLayout) hasViews.internalFindViewById(R.id.settingIp));
        // exit is the material library Button, so the cast targets that class, not the platform
        // Button.
        exit = ((Button) hasViews.internalFindViewById(R.id.exit));
        // These four views have no field; they are looked up only to attach click listeners.
        View view_change_password = hasViews.internalFindViewById(R.id.change_password);
        View view_favorite_store = hasViews.internalFindViewById(R.id.favorite_store);
        View view_grade = hasViews.internalFindViewById(R.id.grade);
        View view_aboutUs = hasViews.internalFindViewById(R.id.aboutUs);
        // Each of the seven listeners is attached only when its view exists, so a layout lacking
        // one of these ids leaves that action without a handler instead of throwing.
        if (view_change_password!= null) {
            view_change_password.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    change_password();
                }

            }
            );
        }
        // settingIp is both a bound field and a click target, so the field looked up above is
        // reused here.
        if (settingIp!= null) {
            settingIp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    settingIp();
                }

            }
            );
        }
        if (view_favorite_store!= null) {
            view_favorite_store.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    favorite_store();
                }

            }
            );
        }
        if (view_grade!= null) {
            view_grade.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    grade();
                }

            }
            );
        }
        // The click opens the update dialog with whatever updateInfo holds at that moment, which
        // is null before initUpdateStatus has run.
        if (updateBtn!= null) {
            updateBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    updateBtn();
                }

            }
            );
        }
        if (view_aboutUs!= null) {
            view_aboutUs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    aboutUs();
                }

            }
            );
        }
        if (exit!= null) {
            exit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    exit();
                }

            }
            );
        }
        // initToolbar and afterViews run last, after every view field and listener is in place.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        /**
         * The framework fragment is kept so startForResult can start from it and have the result
         * delivered to that fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, framework fragment, Activity context, then
            // any other context, which can only start the activity without awaiting a result.
            if (fragmentSupport_!= null) {
                // This path passes no launch options, unlike the framework fragment and Activity
                // paths.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
