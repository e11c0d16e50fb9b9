/*
 * Subclass of MyEvaluactionActivity that fills its injected fields, binds its views and offers an
 * intent builder for starting it. onCreate makes this instance's OnViewChangedNotifier current,
 * injects string resources and service instances, runs the parent onCreate, restores the previous
 * notifier and inflates the layout. Each setContentView overload then notifies onViewChanged,
 * which looks up the RecyclerView and calls initToolbar and afterViews, so those run only once a
 * layout is set. IntentBuilder_ picks whether a support fragment, a framework fragment or the
 * context starts the activity.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.PersonalCenterService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyEvaluactionActivity_
	extends MyEvaluactionActivity
	implements HasViews, OnViewChangedListener
{

	/**
	 * Holds the listeners registered while this notifier is current; here that is this activity
	 * itself, added in init_.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Made current before init_ so that registerOnViewChangedListener there adds to this
		// activity's notifier; the previous one is put back right after super.onCreate, so the
		// swap covers only injection and the parent onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating the layout here fires onViewChanged through the overridden setContentView,
		// which is what binds recyclerView and runs afterViews.
		setContentView(R.layout.activity_my_evaluation);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		Resources resources_ = this.getResources();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		invalidToken = resources_.getString(R.string.invalidToken);
		comRequestError = resources_.getString(R.string.comRequestError);
		// Services come from their getInstance_ factories and are set before super.onCreate, so
		// they already hold values while it runs.
		baseService = BaseService_.getInstance_(this);
		personalCenterService = PersonalCenterService_.getInstance_(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the parent sets the layout means lookups in onViewChanged see the new
		// view tree.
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

	public static MyEvaluactionActivity_.IntentBuilder_ intent(Context context) {
		return new MyEvaluactionActivity_.IntentBuilder_(context);
	}

	public static MyEvaluactionActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new MyEvaluactionActivity_.IntentBuilder_(fragment);
	}

	public static MyEvaluactionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
		return new MyEvaluactionActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById returns null when the layout has no view with this id, so the field can be
		// null; initToolbar and afterViews still run.
		recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
		initToolbar();
		afterViews();
	}

	public static class IntentBuilder_
		extends ActivityIntentBuilder<MyEvaluactionActivity_.IntentBuilder_>
	{

		private Fragment fragment_;
		private androidx.fragment.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, MyEvaluactionActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), MyEvaluactionActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), MyEvaluactionActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Starters are tried in order: support fragment, framework fragment, Activity context,
			// then any other context, which uses plain startActivity and so delivers no result for
			// the request code.
			if (fragmentSupport_!= null) {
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
