/*
 * Extends the rating dialog with service injection, view lookup and click wiring, and supplies the
 * builder that showDialog uses to create it. onCreate registers this fragment with its own
 * notifier and injects the two services. onCreateView keeps the base class's view so
 * internalFindViewById can search it. onViewCreated then fires the notifier, and onViewChanged
 * attaches the three button handlers. onDestroyView drops the kept view, after which lookups
 * return null.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.SettingService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppEvaluationDialogFragment_ extends AppEvaluationDialogFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's own notifier is current only while init_ and the base onCreate run, so the
    // registration in init_ lands on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it is destroyed, rather than throwing.
    return (contentView_== null?null:(T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ =
        super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    baseService = BaseService_.getInstance_(getActivity());
    settingService = SettingService_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged now that contentView_ is set, so the button lookups find the inflated
    // views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_refuse = hasViews.internalFindViewById(R.id.refuse);
    View view_tucao = hasViews.internalFindViewById(R.id.tucao);
    View view_dianzan = hasViews.internalFindViewById(R.id.dianzan);
    // A button missing from the layout is simply left without a handler.
    if (view_refuse!= null) {
      view_refuse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AppEvaluationDialogFragment_.this.refuse();
        }
      });
    }
    if (view_tucao!= null) {
      view_tucao.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AppEvaluationDialogFragment_.this.tucao();
        }
      });
    }
    if (view_dianzan!= null) {
      view_dianzan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AppEvaluationDialogFragment_.this.dianzan();
        }
      });
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AppEvaluationDialogFragment> {

    @Override
    public AppEvaluationDialogFragment build() {
      // Builds this subclass so the injection and click wiring apply, and passes along any
      // arguments collected by the builder.
      AppEvaluationDialogFragment_ fragment_ = new AppEvaluationDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
