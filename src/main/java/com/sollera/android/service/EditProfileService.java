/*
 * Sends profile edits to the server through apiService. When the server reports success, it copies
 * changed values into two locally cached records: the logged-in user and the personal-center data.
 * edit subscribes at once and hands results to an RxJava 1 Action1. The editContact overloads
 * return an RxJava 2 AutoDispose proxy that the caller subscribes to, and that proxy is disposed
 * with the given lifecycle owner. Only calls that go through the two-string saveToCache touch the
 * caches; the three-argument editContact only sends the request.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.PersonalCenterDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.User;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@EBean(scope = EBean.Scope.Singleton)
public class EditProfileService extends BaseService {

    /**
     * Injected collaborators; the generated subclass assigns them in init_ before any method here
     * is called.
     */
    @Bean
    LoginService loginService;
    @Bean
    PersonalCenterService personalCenterService;

    @Bean
    UserDao userDao;
    @Bean
    PersonalCenterDao personalCenterDao;

    /**
     * The cache update sits in map ahead of the scheduler transformer, so it happens before the
     * listener sees the result. A response that is not a success is passed through unchanged and
     * leaves the caches alone. Errors go to getActionThrowable rather than the listener.
     */
    public Subscription edit(String id, String member_name, String id_number, String id_type, String authentication_address, String backup_tel, String backup_name, String backup_contact_relationship, String backup_tel_two, String backup_name_two, Action1<EditProfile> listener) {
        return apiService.edit(id, member_name, id_number, id_type, authentication_address, backup_tel, backup_name, backup_contact_relationship, backup_tel_two, backup_name_two)
                .map(new Func1<EditProfile, EditProfile>() {
                    @Override
                    public EditProfile call(EditProfile profile) {
                        if (profile.isSuccess()) {
                            saveToCache(id, id_number);
                        }

                        return profile;
                    }
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(listener, getActionThrowable());
    }

    /**
     * Each null argument leaves its field unchanged. A missing cached object or result entity
     * skips that one cache without affecting the other. For example, saveToCache(null, "X")
     * rewrites only id_number in both the user record and the personal-center record.
     */
    public void saveToCache(String member_name, String id_number) {
        User user = loginService.getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                if (member_name != null)
                    result.setMember_name(member_name);
                if (id_number != null)
                    result.setId_number(id_number);

                loginService.saveToCache(userDao, user);
            }
        }

        PersonalCenter center = getDataFromCache(personalCenterDao);
        if (center != null) {
            PersonalCenter.ResultEntity result = center.getResult();
            if (result != null) {
                if (member_name != null)
                    result.setMember_name(member_name);
                if (id_number != null)
                    result.setId_number(id_number);

                saveToCache(personalCenterDao, center);
            }
        }
    }

    public ObservableSubscribeProxy<EditProfile> editContact(LifecycleOwner owner, String head_icon, String nickname, String age, String sex, String height) {
        // Fields of editPersonalSetting that this method does not set are sent as null. The cached
        // records are updated in doOnNext only when the response reports success, before the
        // transformer and AutoDispose see the item.
        Observable<EditProfile> target = apiService.editPersonalSetting(head_icon, null, nickname, age, null, null, null, null, null, null, sex, height);
        target = target.doOnNext(new Consumer<EditProfile>() {
            @Override
            public void accept(EditProfile editProfile) {
                if (editProfile.isSuccess()) {
                    saveToCache(head_icon, nickname);
                }
            }
        });
        return target
                .compose(RxUtils.<EditProfile>transformer())
                .to(AutoDispose.<EditProfile>with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<EditProfile> editContact(LifecycleOwner owner, String id, String member_name, String backup_name) {
        return apiService.editContact(id, member_name, backup_name).compose(RxUtils.<EditProfile>transformer())
                .to(AutoDispose.<EditProfile>with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }


}
