/*
 * Uploads a JPEG avatar from a file path as a multipart form field named "avatar". The returned
 * Avatar is published on BUS instead of being handed back to the caller.
 */
package com.sollera.android.service;

import com.sollera.android.model.Avatar;
import com.sollera.android.utils.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class AvatarService extends BaseService {

    /**
     * 上传头像，结果通过BUS发送
     * @param filePath 图片路径
     */
    public Subscription getOrUpdateAvatar(String filePath) {
        try {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
            // The request is subscribed on the io scheduler and errors go to getActionThrowable().
            // The returned Subscription lets the caller cancel the upload.
            return apiService
                    .getOrUpdateAvatar(body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Avatar>() {
                        @Override
                        public void call(Avatar myAvatar) {
                            BUS.post(myAvatar);
                        }
                    }, getActionThrowable());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
            return null;
        }
    }

}
