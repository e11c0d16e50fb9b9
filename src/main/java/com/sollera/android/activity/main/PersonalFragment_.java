/*
 * Sets up a personal-center fragment in three stages. During onCreate it injects services, a DAO
 * and a string resource before the superclass onCreate runs. It then inflates or accepts a content
 * view. Once that view exists, it binds thirty view fields and attaches twenty-one click
 * listeners. Binding is driven by an AndroidAnnotations OnViewChangedNotifier: init_ registers
 * this fragment on it during onCreate, and onViewCreated fires it, which runs onViewChanged. Each
 * listener calls the PersonalFragment handler named after its view id and then reports the click
 * to AspectJListener. onDestroyView drops the view and all bound fields, and the next onCreateView
 * and onViewCreated rebuild them.
 */
package com.sollera.android.activity.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.ComService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PersonalFragment_
  extends PersonalFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Root returned by onCreateView and the only source searched by internalFindViewById; null
   * before the first view exists and again after onDestroyView.
   */
  private View contentView_;

  /**
   * Holds the listener registered in init_ and lives as long as the fragment, so every new view
   * created later fires onViewChanged again without registering a second time.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this notifier current and returns the old one, so the static
    // registerOnViewChangedListener call inside init_ lands on this fragment's notifier rather
    // than on whichever notifier was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the services, the DAO and sharedElement1 are already
    // assigned if PersonalFragment.onCreate reads them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts back the previous notifier (which may be null), so registrations made after this point
    // do not go to this fragment.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view, so every lookup yields null;
    // onViewChanged reads null as an absent view and skips its listener.
    if (contentView_ == null) {
      return null;
    }
    // The cast to T is unchecked, so a wrong target type for an id fails with ClassCastException
    // where the result is assigned, not here.
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null view from the superclass is kept; only a null result falls back to inflating
    // R.layout.fragment_personal.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself; passing the container still lets the root's layout params be resolved.
      contentView_ = inflater.inflate(R.layout.fragment_personal, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The superclass runs its teardown first, while the bound fields still point at the old views.
    super.onDestroyView();
    // Clearing the root and every bound field lets the old view hierarchy be collected while the
    // fragment object itself stays alive, for example on the back stack; the fields remain null
    // until onViewChanged runs for a new view.
    contentView_ = null;
    rv_services = null;
    avatar = null;
    personal_info_ll = null;
    login_tv = null;
    username_tv = null;
    username_ll = null;
    more_iv = null;
    integralText = null;
    creditCardNumText = null;
    couponText = null;
    balance_tv = null;
    needPayText = null;
    needTakeCarText = null;
    needReturnCarText = null;
    needCommentText = null;
    easy_rent_fl = null;
    easy_rent_share_account_fl = null;
    easy_rent_member_quota_tv = null;
    bank_card_ll = null;
    banner = null;
    real_name_line_1_v = null;
    real_name_ll = null;
    driving_licence_ll = null;
    real_name_cv = null;
    term_duration_cn_tv = null;
    memberships_type_tv = null;
    draverLicenseStatusTv = null;
    idNumberStatusTv = null;
    tv_respect_doctor_status = null;
    respect_doctor_cv = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Needs an attached activity; init_ is called only from onCreate, where getActivity() is set.
    Resources resources_ = this.getActivity().getResources();
    // Registers on whichever notifier is current, which onCreate has just made
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Resolved once per onCreate from resources, so it is available before any view exists.
    sharedElement1 = resources_.getString(R.string.sharedElement1);
    // Each collaborator comes from its getInstance_ factory with the host activity passed as the
    // context.
    comService = ComService_.getInstance_(getActivity());
    loginService = LoginService_.getInstance_(getActivity());
    personalCenterService = PersonalCenterService_.getInstance_(getActivity());
    baseService = BaseService_.getInstance_(getActivity());
    userDao = UserDao_.getInstance_(getActivity());
    baseDataService = BaseDataService_.getInstance_(getActivity());
  }

  /**
   * The superclass sees the view first; notification then binds the fields and ends in afterViews.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on each listener registered on this notifier, passing this fragment as
    // the HasViews whose lookups search contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Starting point for creating the fragment with arguments: fill the builder, then call build().
   */
  public static PersonalFragment_.FragmentBuilder_ builder() {
    return new PersonalFragment_.FragmentBuilder_();
  }

  // Builds the AspectJ static join point for the onClick execution of a click listener.
  private static JoinPoint.StaticPart onClickStaticPart(Class<?> listenerClass, int line) {
    // The Factory is keyed by the source name and the concrete listener class, so each join point
    // reports its own anonymous listener class as the declaring type.
    Factory factory = new Factory("PersonalFragment_.java", listenerClass);
    // Describes an onClick execution taking one android.view.View parameter named view and
    // returning void; the int argument is handed to makeSJP unchanged.
    return factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", listenerClass.getName(), "android.view.View", "view", "", "void"),
        line);
  }

  /**
   * Runs each time the notifier fires, once per created view, so fields and listeners always refer
   * to the current contentView_.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    // Every lookup goes through HasViews, which here is this fragment searching contentView_; an
    // id missing from the layout gives null rather than an exception.
    rv_services = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_services));
    avatar = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.avatar));
    // Assignments without a cast rely on the generic return type of internalFindViewById, which
    // Java infers from the field's declared type.
    personal_info_ll = hasViews.internalFindViewById(R.id.personal_info_ll);
    login_tv = ((TextView) hasViews.internalFindViewById(R.id.login_tv));
    username_tv = ((TextView) hasViews.internalFindViewById(R.id.username_tv));
    username_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.username_ll));
    more_iv = hasViews.internalFindViewById(R.id.more_iv);
    integralText = ((TextView) hasViews.internalFindViewById(R.id.integralText));
    creditCardNumText = ((TextView) hasViews.internalFindViewById(R.id.creditCardNumText));
    couponText = ((TextView) hasViews.internalFindViewById(R.id.couponText));
    balance_tv = ((TextView) hasViews.internalFindViewById(R.id.balance_tv));
    needPayText = ((TextView) hasViews.internalFindViewById(R.id.needPayText));
    needTakeCarText = ((TextView) hasViews.internalFindViewById(R.id.needTakeCarText));
    needReturnCarText = ((TextView) hasViews.internalFindViewById(R.id.needReturnCarText));
    needCommentText = ((TextView) hasViews.internalFindViewById(R.id.needCommentText));
    easy_rent_fl = hasViews.internalFindViewById(R.id.easy_rent_fl);
    easy_rent_share_account_fl = hasViews.internalFindViewById(R.id.easy_rent_share_account_fl);
    easy_rent_member_quota_tv = ((TextView) hasViews.internalFindViewById(R.id.easy_rent_member_quota_tv));
    bank_card_ll = hasViews.internalFindViewById(R.id.bank_card_ll);
    banner = ((SimpleImageBanner) hasViews.internalFindViewById(R.id.banner));
    real_name_line_1_v = hasViews.internalFindViewById(R.id.real_name_line_1_v);
    real_name_ll = hasViews.internalFindViewById(R.id.real_name_ll);
    driving_licence_ll = hasViews.internalFindViewById(R.id.driving_licence_ll);
    real_name_cv = hasViews.internalFindViewById(R.id.real_name_cv);
    term_duration_cn_tv = ((TextView) hasViews.internalFindViewById(R.id.term_duration_cn_tv));
    memberships_type_tv = ((TextView) hasViews.internalFindViewById(R.id.memberships_type_tv));
    draverLicenseStatusTv = ((TextView) hasViews.internalFindViewById(R.id.draverLicenseStatusTv));
    idNumberStatusTv = ((TextView) hasViews.internalFindViewById(R.id.idNumberStatusTv));
    tv_respect_doctor_status = ((TextView) hasViews.internalFindViewById(R.id.tv_respect_doctor_status));
    respect_doctor_cv = hasViews.internalFindViewById(R.id.respect_doctor_cv);
    // These views are needed only as click targets, so they stay local and need no clearing in
    // onDestroyView.
    View view_setting_tv = hasViews.internalFindViewById(R.id.setting_tv);
    View view_balance_ll = hasViews.internalFindViewById(R.id.balance_ll);
    View view_integralLayout = hasViews.internalFindViewById(R.id.integralLayout);
    View view_couponLayout = hasViews.internalFindViewById(R.id.couponLayout);
    View view_myOrderLayout = hasViews.internalFindViewById(R.id.myOrderLayout);
    View view_needPayLayout = hasViews.internalFindViewById(R.id.needPayLayout);
    View view_needTakeCarLayout = hasViews.internalFindViewById(R.id.needTakeCarLayout);
    View view_needReturnCarLayout = hasViews.internalFindViewById(R.id.needReturnCarLayout);
    View view_needCommentLayout = hasViews.internalFindViewById(R.id.needCommentLayout);
    View view_privacy_protection_statement_tv = hasViews.internalFindViewById(R.id.privacy_protection_statement_tv);
    View view_easy_rent_level_name_tv = hasViews.internalFindViewById(R.id.easy_rent_level_name_tv);
    View view_phone = hasViews.internalFindViewById(R.id.phoneTv);

    // Each block skips a view that is absent from the layout, so a layout lacking that id loses
    // the click action instead of throwing.
    if (view_setting_tv != null) {
      view_setting_tv.setOnClickListener(new View.OnClickListener() {
        // Built once when the listener is constructed; getClass() here is the anonymous listener
        // class, not the fragment.
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 166);

        @Override
        public void onClick(View view) {
          // A new JoinPoint for each click carries the listener as both this and target, with the
          // clicked view as its single argument.
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            // Delegates to the PersonalFragment handler named after the view id, as every block
            // below does.
            PersonalFragment_.this.setting_tv();
          } finally {
            // Inside finally, so afterOnClick still receives the join point when the handler
            // throws, and the exception then keeps propagating.
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    // For field-backed views such as avatar, a null lookup leaves both the field and its listener
    // unset, and the handler is never reached.
    if (avatar != null) {
      avatar.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 176);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.avatar();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (personal_info_ll != null) {
      personal_info_ll.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 186);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.personal_info_ll();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (real_name_ll != null) {
      real_name_ll.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 196);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.real_name_ll();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (driving_licence_ll != null) {
      driving_licence_ll.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 206);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.driving_licence_ll();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (respect_doctor_cv != null) {
      respect_doctor_cv.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 216);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.respect_doctor_cv();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (login_tv != null) {
      login_tv.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 226);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.login_tv();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_balance_ll != null) {
      view_balance_ll.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 236);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.balance_ll();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    // bank_card_ll is both a bound field and a click target; onDestroyView clears the field, and
    // the listener goes away with the old view.
    if (bank_card_ll != null) {
      bank_card_ll.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 246);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.bank_card_ll();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_integralLayout != null) {
      view_integralLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 256);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.integralLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_couponLayout != null) {
      view_couponLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 266);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.couponLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_myOrderLayout != null) {
      view_myOrderLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 276);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.myOrderLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_needPayLayout != null) {
      view_needPayLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 286);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.needPayLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_needTakeCarLayout != null) {
      view_needTakeCarLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 296);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.needTakeCarLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_needReturnCarLayout != null) {
      view_needReturnCarLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 306);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.needReturnCarLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_needCommentLayout != null) {
      view_needCommentLayout.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 316);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.needCommentLayout();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (view_privacy_protection_statement_tv != null) {
      view_privacy_protection_statement_tv.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 326);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.privacy_protection_statement_tv();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (easy_rent_fl != null) {
      easy_rent_fl.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 336);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.easy_rent_fl();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    if (easy_rent_share_account_fl != null) {
      easy_rent_share_account_fl.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 346);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.easy_rent_share_account_fl();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    // Unlike easy_rent_fl and easy_rent_share_account_fl just above, this view has no field and is
    // reached only through its listener.
    if (view_easy_rent_level_name_tv != null) {
      view_easy_rent_level_name_tv.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 356);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.easy_rent_level_name_tv();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    // The local is named view_phone, but the id and the handler are both phoneTv, so the handler
    // name still follows the id.
    if (view_phone != null) {
      view_phone.setOnClickListener(new View.OnClickListener() {
        private final JoinPoint.StaticPart onClickPart = onClickStaticPart(getClass(), 366);

        @Override
        public void onClick(View view) {
          JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
          try {
            PersonalFragment_.this.phoneTv();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }

    // Runs last, after all thirty fields are bound and all listeners attached, so afterViews can
    // use any view present in the layout; it runs again for every new view.
    afterViews();
  }

  /**
   * Carries an arguments Bundle through FragmentBuilder and returns the base type
   * PersonalFragment, so callers never depend on this subclass.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<PersonalFragment_.FragmentBuilder_, PersonalFragment> {


    @Override
    public PersonalFragment build() {
      // Creates PersonalFragment_ rather than the base class, so the injection in onCreate and the
      // binding in onViewChanged take effect.
      PersonalFragment_ fragment_ = new PersonalFragment_();
      // args is the Bundle filled through the builder, and it is set at creation, before the
      // fragment can be added to any manager.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
