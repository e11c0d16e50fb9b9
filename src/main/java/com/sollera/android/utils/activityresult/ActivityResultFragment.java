/*
 * A caller subscribes through getActivityResultObservable, then calls startActivityForResult with
 * the same activity or fragment. Both calls find or add the one fragment tagged TAG in that
 * FragmentManager; that fragment starts the activity and pushes each result into its subject.
 */
package com.sollera.android.utils.activityresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A view-less fragment attached to a screen that starts activities for result on its behalf and
 * emits each result, so a caller can subscribe to the results instead of overriding
 * onActivityResult.
 */
public class ActivityResultFragment extends Fragment {

    private static final String TAG = "ActivityResultFragment";
    /**
     * A PublishSubject replays nothing, so a result that arrives with no subscriber is lost;
     * subscribe before starting the activity.
     */
    private final PublishSubject<ActivityResult> results = PublishSubject.create();

    public ActivityResultFragment() {
        // Retaining keeps this instance, and with it the subject and its subscribers, across
        // configuration changes.
        setRetainInstance(true);
    }

    private static ActivityResultFragment of(FragmentManager manager) {
        ActivityResultFragment fragment = (ActivityResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            // Committing now makes the fragment findable by tag on the very next call. Allowing
            // state loss avoids an exception once the host has saved its state.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static Observable<ActivityResult> getActivityResultObservable(FragmentActivity activity) {
        return of(activity.getSupportFragmentManager()).results;
    }

    public static Observable<ActivityResult> getActivityResultObservable(Fragment fragment) {
        // The child manager ties the helper to this fragment rather than to its activity.
        return of(fragment.getChildFragmentManager()).results;
    }

    public static void startActivityForResult(FragmentActivity activity, Intent intent, int requestCode) {
        of(activity.getSupportFragmentManager()).startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        of(fragment.getChildFragmentManager()).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to every subscriber, so callers filter by request code.
        results.onNext(new ActivityResult(requestCode, resultCode, data));
    }
}
