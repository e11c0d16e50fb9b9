/*
 * Adds the view and argument wiring for the share-account SMS dialog fragment. onCreate registers
 * this object for view callbacks, reads the phone argument and fetches the EasyRentService_
 * instance. onCreateView keeps the content view, and onViewCreated fires the notifier so
 * onViewChanged can look up the views, attach the click handler and then run afterViews. The
 * notifier is swapped in only while init_ runs, so registration lands on this fragment's own
 * notifier. FragmentBuilder_ puts the phone into the arguments bundle that
 * injectFragmentArguments_ later reads back, so builder() is how to create the fragment with a
 * phone.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EasyRentShareAccountAddSmsDialogFragment_
  extends EasyRentShareAccountAddSmsDialogFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Bundle key shared by FragmentBuilder_.phone and injectFragmentArguments_; both sides must use
   * the same string.
   */
  public final static String PHONE_ARG = "phone";
  /**
   * Root view from onCreateView, held so internalFindViewById can search it; it is null before
   * onCreateView and after onDestroyView.
   */
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, so it can be put back once
    // super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null instead of throwing when no view exists, so lookups made before onCreateView or
    // after onDestroyView leave the view fields null.
    return (contentView_ == null)?((T) null):((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the superclass takes precedence; the layout is inflated only when super returns
    // null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_easy_rent_share_account_add_sms_dialog, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the view references stops the fragment from holding the old view tree while it
    // outlives its view; they are bound again on the next onViewCreated.
    contentView_ = null;
    note_tv = null;
    send_sms_tv = null;
    captcha_et = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    easyRentService = EasyRentService_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged on this object, which was registered with this notifier during init_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static EasyRentShareAccountAddSmsDialogFragment_.FragmentBuilder_ builder() {
    return new EasyRentShareAccountAddSmsDialogFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    note_tv = ((TextView) hasViews.internalFindViewById(R.id.note_tv));
    send_sms_tv = ((TextView) hasViews.internalFindViewById(R.id.send_sms_tv));
    captcha_et = ((EditText) hasViews.internalFindViewById(R.id.captcha_et));
    // Layouts without send_sms_tv get no click handler instead of a NullPointerException.
    if (send_sms_tv!= null) {
      send_sms_tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          // The join point is built from the static descriptor before the call, and the finally
          // block hands it to AspectJListener even when send_sms_tv(view) throws.
          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
          try {
            EasyRentShareAccountAddSmsDialogFragment_.this.send_sms_tv(view);
          } finally {
              AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }
    // Runs only after all three view fields are bound, so afterViews can use them.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Missing arguments or a missing phone key leave phone at whatever value it already had.
    if (args_!= null) {
      if (args_.containsKey(PHONE_ARG)) {
        phone = args_.getString(PHONE_ARG);
      }
    }
  }

  // AspectJ join point descriptors of the click listeners, built once when this class loads
  private static JoinPoint.StaticPart ajc$tjp_0;

  static {
    ajc$preClinit();
  }

  /**
   * Runs from the static initializer, so ajc$tjp_0 is set before any click listener can build a
   * join point from it.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("EasyRentShareAccountAddSmsDialogFragment_.java", EasyRentShareAccountAddSmsDialogFragment_.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentShareAccountAddSmsDialogFragment_$1", "android.view.View", "view", "", "void"), 87);
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<EasyRentShareAccountAddSmsDialogFragment_.FragmentBuilder_, EasyRentShareAccountAddSmsDialogFragment>
  {

    @Override
    public EasyRentShareAccountAddSmsDialogFragment build() {
      EasyRentShareAccountAddSmsDialogFragment_ fragment_ = new EasyRentShareAccountAddSmsDialogFragment_();
      // args carries whatever phone(...) stored; onCreate reads it back through
      // injectFragmentArguments_.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Returns this so calls chain, e.g. builder().phone(x).build().
     */
    public EasyRentShareAccountAddSmsDialogFragment_.FragmentBuilder_ phone(String phone) {
      args.putString(PHONE_ARG, phone);
      return this;
    }

  }

}
