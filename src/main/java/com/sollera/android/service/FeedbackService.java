/*
 * Submits a feedback form with optional images as a multipart request. It returns an AutoDispose
 * proxy bound to the owner's lifecycle, and nothing is sent until the caller subscribes.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.jph.takephoto.model.TImage;
import com.sollera.android.model.Feedback;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class FeedbackService extends BaseService {

    public ObservableSubscribeProxy<Feedback> feedback(LifecycleOwner owner, final String member_id, final String phone, final String rating, final String feedback, final String channel, final String email, final String to_user_id, final ArrayList<TImage> images) {
        // defer builds the request parts at subscription time, so each subscription encodes the
        // images anew. Any exception thrown while building them reaches the subscriber's error
        // path.
        Observable<Feedback> target = Observable.defer(new Callable<ObservableSource<? extends Feedback>>() {
            @Override
            public ObservableSource<? extends Feedback> call() {
                // A null to_user_id is sent as an empty plain-text part, so this part is always
                // present in the request.
                RequestBody admin_id_part = RequestBody.create(MediaType.parse("text/plain"), to_user_id == null ? "" : to_user_id);
                return apiService.feedback(member_id, phone, rating, feedback, channel, email, admin_id_part, FileUtils.generateMultipartBodies(images, "avatar", true));
            }
        });
        return target.compose(RxUtils.<Feedback>transformer())
                .to(AutoDispose.<Feedback>with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }
}
