/*
 * Holds typed references to the views of the order detail layout, so callers need not look each
 * one up by id. The layout has a LinearLayout root and 104 named children. Callers get an instance
 * from one of the two inflate methods, which build the tree from R.layout.activity_order_detail
 * and hand its root to bind, or by calling bind on a tree they already have. bind looks up every
 * child id in turn and either returns a fully filled instance or throws as soon as one is absent,
 * so once an instance exists every public field is set and non-null. Instances hold no other state
 * and never change after construction.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to get an instance and its all-present
 * check cannot be bypassed.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout: the same object that was passed to bind, after a cast. It
   * is private and exposed only through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and points at the one child found by the id of the same name. None
   * is ever reassigned, so a field keeps naming the same view object for the life of the binding,
   * even if that view is later detached from the tree.
   */
  @NonNull
  public final AppCompatTextView actualEndTimeAtv;

  @NonNull
  public final AppCompatTextView actualKey;

  @NonNull
  public final AppCompatTextView actualTimeAtv;

  @NonNull
  public final AppCompatTextView actualTotalDayAtv;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   * The same holds for every other field declared as View here.
   */
  @NonNull
  public final View actualTotalDayLine;

  /**
   * Declared as RoundAppCompatButton, so the view at this id must be that class or a subclass.
   * Otherwise bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundAppCompatButton againAbtn;

  @NonNull
  public final AppCompatTextView againAtv;

  /**
   * Declared as AppCompatImageView; image-setting calls on it go straight to that view with no
   * wrapper in between.
   */
  @NonNull
  public final AppCompatImageView alsoDhAiv;

  @NonNull
  public final AppCompatTextView alsoKey;

  @NonNull
  public final View alsoLine;

  @NonNull
  public final AppCompatImageView alsoPhoneAiv;

  @NonNull
  public final AppCompatTextView alsoValueAtv;

  @NonNull
  public final AppCompatTextView approveAtv;

  @NonNull
  public final View cancel2Line;

  @NonNull
  public final AppCompatTextView cancelAtv;

  @NonNull
  public final View cancelLine;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and draws nothing
   * of its own. Its field allows reading or changing those references.
   */
  @NonNull
  public final Barrier carBar;

  @NonNull
  public final View carBg;

  /**
   * A nested ConstraintLayout. The lookups search the whole tree below the root, so views inside
   * containers like this one still get their own fields and need no second lookup through this
   * container.
   */
  @NonNull
  public final ConstraintLayout carCl;

  @NonNull
  public final AppCompatTextView carKey;

  @NonNull
  public final View carLine;

  @NonNull
  public final AppCompatImageView carMoreAiv;

  @NonNull
  public final AppCompatTextView carTipAtv;

  @NonNull
  public final AppCompatTextView changeAtv;

  @NonNull
  public final AppCompatImageView codeAiv;

  @NonNull
  public final AppCompatTextView codeAtv;

  @NonNull
  public final AppCompatTextView czrAtv;

  @NonNull
  public final AppCompatTextView czrKey;

  @NonNull
  public final View czrLine;

  @NonNull
  public final View czrLine2;

  @NonNull
  public final AppCompatTextView czrPhoneAtv;

  @NonNull
  public final AppCompatTextView czrPhoneValueAtv;

  @NonNull
  public final AppCompatTextView czrTypeAtv;

  @NonNull
  public final AppCompatTextView czrTypeValueAtv;

  @NonNull
  public final AppCompatTextView czrValueAtv;

  @NonNull
  public final View ddLine;

  @NonNull
  public final View ddLine4;

  @NonNull
  public final AppCompatTextView dddkAtv;

  @NonNull
  public final AppCompatTextView dddkValueAtv;

  @NonNull
  public final AppCompatTextView ddxzAtv;

  @NonNull
  public final View ddxzLine;

  @NonNull
  public final AppCompatTextView ddyzfAtv;

  @NonNull
  public final AppCompatTextView ddyzfValueAtv;

  @NonNull
  public final AppCompatTextView ddzeAtv;

  @NonNull
  public final AppCompatTextView ddzeValueAtv;

  @NonNull
  public final AppCompatTextView ddzfysqAtv;

  @NonNull
  public final AppCompatTextView ddzfysqValueAtv;

  @NonNull
  public final AppCompatTextView dsKey;

  @NonNull
  public final AppCompatTextView dsValueAtv;

  @NonNull
  public final AppCompatTextView endTimeAtv;

  @NonNull
  public final AppCompatTextView expectKey;

  @NonNull
  public final View expectLine;

  @NonNull
  public final AppCompatTextView fyKey;

  @NonNull
  public final View fyLine4;

  @NonNull
  public final AppCompatTextView ggAtv;

  @NonNull
  public final AppCompatTextView hcysq2key;

  @NonNull
  public final AppCompatTextView hcysqValueAtv;

  @NonNull
  public final AppCompatTextView hcysqkey;

  @NonNull
  public final AppCompatTextView htAtv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView orderKey;

  @NonNull
  public final RoundAppCompatButton payAbtn;

  @NonNull
  public final AppCompatTextView qcysq2key;

  @NonNull
  public final AppCompatTextView qcysqValueAtv;

  @NonNull
  public final AppCompatTextView qcysqkey;

  @NonNull
  public final RoundAppCompatButton refillAbtn;

  @NonNull
  public final AppCompatTextView securityKey;

  @NonNull
  public final View securityLine;

  @NonNull
  public final View securityLine2;

  /**
   * Binding only finds this RecyclerView; no adapter or layout manager is set here. A RecyclerView
   * shows no rows until both are supplied by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView securityRv;

  @NonNull
  public final AppCompatTextView startTimeAtv;

  /**
   * Held as RoundAppCompatTextView, a text view type, even though its name ends like the button
   * fields. Code using it gets that type's API, and the layout must supply that class here.
   */
  @NonNull
  public final RoundAppCompatTextView statusAbtn;

  @NonNull
  public final AppCompatImageView takeDhAiv;

  @NonNull
  public final AppCompatTextView takeKey;

  @NonNull
  public final View takeLine;

  @NonNull
  public final AppCompatImageView takePhoneAiv;

  @NonNull
  public final AppCompatTextView takeValueAtv;

  @NonNull
  public final View timeLine;

  @NonNull
  public final AppCompatTextView totalDayAtv;

  @NonNull
  public final View totalDayLine;

  @NonNull
  public final AppCompatTextView totalKeyAtv;

  @NonNull
  public final AppCompatTextView totalValue2Atv;

  @NonNull
  public final AppCompatTextView totalValueAtv;

  @NonNull
  public final AppCompatTextView tsAtv;

  @NonNull
  public final View tsLine;

  @NonNull
  public final AppCompatImageView urlAiv;

  @NonNull
  public final AppCompatTextView ycdAtv;

  @NonNull
  public final View ycdLine;

  @NonNull
  public final AppCompatTextView ycxqAtv;

  @NonNull
  public final View yfLine;

  @NonNull
  public final View yfLine3;

  @NonNull
  public final AppCompatTextView yhKey;

  @NonNull
  public final View yhLine;

  @NonNull
  public final View yhLine2;

  /**
   * A nested LinearLayout, a different object from rootView even though both share a type.
   */
  @NonNull
  public final LinearLayout yhLl;

  @NonNull
  public final AppCompatTextView ysqKey;

  @NonNull
  public final View ysqLine;

  @NonNull
  public final View ysqLine2;

  @NonNull
  public final View ysqLine3;

  @NonNull
  public final AppCompatTextView ytkAtv;

  @NonNull
  public final AppCompatTextView ytkValueAtv;

  @NonNull
  public final AppCompatTextView zjfwfKey;

  /**
   * Like securityRv, only located here; it needs an adapter and layout manager from elsewhere
   * before it displays anything.
   */
  @NonNull
  public final RecyclerView zjfwfRv;

  /**
   * Private and called only from bind, after every lookup has succeeded. The parameter order
   * matches the call in bind one for one. Adding or removing a view means changing the field, this
   * parameter list, the assignments and that call together. Keep positions aligned, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actualEndTimeAtv, @NonNull AppCompatTextView actualKey,
      @NonNull AppCompatTextView actualTimeAtv, @NonNull AppCompatTextView actualTotalDayAtv,
      @NonNull View actualTotalDayLine, @NonNull RoundAppCompatButton againAbtn,
      @NonNull AppCompatTextView againAtv, @NonNull AppCompatImageView alsoDhAiv,
      @NonNull AppCompatTextView alsoKey, @NonNull View alsoLine,
      @NonNull AppCompatImageView alsoPhoneAiv, @NonNull AppCompatTextView alsoValueAtv,
      @NonNull AppCompatTextView approveAtv, @NonNull View cancel2Line,
      @NonNull AppCompatTextView cancelAtv, @NonNull View cancelLine, @NonNull Barrier carBar,
      @NonNull View carBg, @NonNull ConstraintLayout carCl, @NonNull AppCompatTextView carKey,
      @NonNull View carLine, @NonNull AppCompatImageView carMoreAiv,
      @NonNull AppCompatTextView carTipAtv, @NonNull AppCompatTextView changeAtv,
      @NonNull AppCompatImageView codeAiv, @NonNull AppCompatTextView codeAtv,
      @NonNull AppCompatTextView czrAtv, @NonNull AppCompatTextView czrKey, @NonNull View czrLine,
      @NonNull View czrLine2, @NonNull AppCompatTextView czrPhoneAtv,
      @NonNull AppCompatTextView czrPhoneValueAtv, @NonNull AppCompatTextView czrTypeAtv,
      @NonNull AppCompatTextView czrTypeValueAtv, @NonNull AppCompatTextView czrValueAtv,
      @NonNull View ddLine, @NonNull View ddLine4, @NonNull AppCompatTextView dddkAtv,
      @NonNull AppCompatTextView dddkValueAtv, @NonNull AppCompatTextView ddxzAtv,
      @NonNull View ddxzLine, @NonNull AppCompatTextView ddyzfAtv,
      @NonNull AppCompatTextView ddyzfValueAtv, @NonNull AppCompatTextView ddzeAtv,
      @NonNull AppCompatTextView ddzeValueAtv, @NonNull AppCompatTextView ddzfysqAtv,
      @NonNull AppCompatTextView ddzfysqValueAtv, @NonNull AppCompatTextView dsKey,
      @NonNull AppCompatTextView dsValueAtv, @NonNull AppCompatTextView endTimeAtv,
      @NonNull AppCompatTextView expectKey, @NonNull View expectLine,
      @NonNull AppCompatTextView fyKey, @NonNull View fyLine4, @NonNull AppCompatTextView ggAtv,
      @NonNull AppCompatTextView hcysq2key, @NonNull AppCompatTextView hcysqValueAtv,
      @NonNull AppCompatTextView hcysqkey, @NonNull AppCompatTextView htAtv, @NonNull View line,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView orderKey,
      @NonNull RoundAppCompatButton payAbtn, @NonNull AppCompatTextView qcysq2key,
      @NonNull AppCompatTextView qcysqValueAtv, @NonNull AppCompatTextView qcysqkey,
      @NonNull RoundAppCompatButton refillAbtn, @NonNull AppCompatTextView securityKey,
      @NonNull View securityLine, @NonNull View securityLine2, @NonNull RecyclerView securityRv,
      @NonNull AppCompatTextView startTimeAtv, @NonNull RoundAppCompatTextView statusAbtn,
      @NonNull AppCompatImageView takeDhAiv, @NonNull AppCompatTextView takeKey,
      @NonNull View takeLine, @NonNull AppCompatImageView takePhoneAiv,
      @NonNull AppCompatTextView takeValueAtv, @NonNull View timeLine,
      @NonNull AppCompatTextView totalDayAtv, @NonNull View totalDayLine,
      @NonNull AppCompatTextView totalKeyAtv, @NonNull AppCompatTextView totalValue2Atv,
      @NonNull AppCompatTextView totalValueAtv, @NonNull AppCompatTextView tsAtv,
      @NonNull View tsLine, @NonNull AppCompatImageView urlAiv, @NonNull AppCompatTextView ycdAtv,
      @NonNull View ycdLine, @NonNull AppCompatTextView ycxqAtv, @NonNull View yfLine,
      @NonNull View yfLine3, @NonNull AppCompatTextView yhKey, @NonNull View yhLine,
      @NonNull View yhLine2, @NonNull LinearLayout yhLl, @NonNull AppCompatTextView ysqKey,
      @NonNull View ysqLine, @NonNull View ysqLine2, @NonNull View ysqLine3,
      @NonNull AppCompatTextView ytkAtv, @NonNull AppCompatTextView ytkValueAtv,
      @NonNull AppCompatTextView zjfwfKey, @NonNull RecyclerView zjfwfRv) {
    // Plain stores with no checks. The @NonNull promise on every field rests on bind having
    // rejected each null before the constructor is reached.
    this.rootView = rootView;
    this.actualEndTimeAtv = actualEndTimeAtv;
    this.actualKey = actualKey;
    this.actualTimeAtv = actualTimeAtv;
    this.actualTotalDayAtv = actualTotalDayAtv;
    this.actualTotalDayLine = actualTotalDayLine;
    this.againAbtn = againAbtn;
    this.againAtv = againAtv;
    this.alsoDhAiv = alsoDhAiv;
    this.alsoKey = alsoKey;
    this.alsoLine = alsoLine;
    this.alsoPhoneAiv = alsoPhoneAiv;
    this.alsoValueAtv = alsoValueAtv;
    this.approveAtv = approveAtv;
    this.cancel2Line = cancel2Line;
    this.cancelAtv = cancelAtv;
    this.cancelLine = cancelLine;
    this.carBar = carBar;
    this.carBg = carBg;
    this.carCl = carCl;
    this.carKey = carKey;
    this.carLine = carLine;
    this.carMoreAiv = carMoreAiv;
    this.carTipAtv = carTipAtv;
    this.changeAtv = changeAtv;
    this.codeAiv = codeAiv;
    this.codeAtv = codeAtv;
    this.czrAtv = czrAtv;
    this.czrKey = czrKey;
    this.czrLine = czrLine;
    this.czrLine2 = czrLine2;
    this.czrPhoneAtv = czrPhoneAtv;
    this.czrPhoneValueAtv = czrPhoneValueAtv;
    this.czrTypeAtv = czrTypeAtv;
    this.czrTypeValueAtv = czrTypeValueAtv;
    this.czrValueAtv = czrValueAtv;
    this.ddLine = ddLine;
    this.ddLine4 = ddLine4;
    this.dddkAtv = dddkAtv;
    this.dddkValueAtv = dddkValueAtv;
    this.ddxzAtv = ddxzAtv;
    this.ddxzLine = ddxzLine;
    this.ddyzfAtv = ddyzfAtv;
    this.ddyzfValueAtv = ddyzfValueAtv;
    this.ddzeAtv = ddzeAtv;
    this.ddzeValueAtv = ddzeValueAtv;
    this.ddzfysqAtv = ddzfysqAtv;
    this.ddzfysqValueAtv = ddzfysqValueAtv;
    this.dsKey = dsKey;
    this.dsValueAtv = dsValueAtv;
    this.endTimeAtv = endTimeAtv;
    this.expectKey = expectKey;
    this.expectLine = expectLine;
    this.fyKey = fyKey;
    this.fyLine4 = fyLine4;
    this.ggAtv = ggAtv;
    this.hcysq2key = hcysq2key;
    this.hcysqValueAtv = hcysqValueAtv;
    this.hcysqkey = hcysqkey;
    this.htAtv = htAtv;
    this.line = line;
    this.nameAtv = nameAtv;
    this.orderKey = orderKey;
    this.payAbtn = payAbtn;
    this.qcysq2key = qcysq2key;
    this.qcysqValueAtv = qcysqValueAtv;
    this.qcysqkey = qcysqkey;
    this.refillAbtn = refillAbtn;
    this.securityKey = securityKey;
    this.securityLine = securityLine;
    this.securityLine2 = securityLine2;
    this.securityRv = securityRv;
    this.startTimeAtv = startTimeAtv;
    this.statusAbtn = statusAbtn;
    this.takeDhAiv = takeDhAiv;
    this.takeKey = takeKey;
    this.takeLine = takeLine;
    this.takePhoneAiv = takePhoneAiv;
    this.takeValueAtv = takeValueAtv;
    this.timeLine = timeLine;
    this.totalDayAtv = totalDayAtv;
    this.totalDayLine = totalDayLine;
    this.totalKeyAtv = totalKeyAtv;
    this.totalValue2Atv = totalValue2Atv;
    this.totalValueAtv = totalValueAtv;
    this.tsAtv = tsAtv;
    this.tsLine = tsLine;
    this.urlAiv = urlAiv;
    this.ycdAtv = ycdAtv;
    this.ycdLine = ycdLine;
    this.ycxqAtv = ycxqAtv;
    this.yfLine = yfLine;
    this.yfLine3 = yfLine3;
    this.yhKey = yhKey;
    this.yhLine = yhLine;
    this.yhLine2 = yhLine2;
    this.yhLl = yhLl;
    this.ysqKey = ysqKey;
    this.ysqLine = ysqLine;
    this.ysqLine2 = ysqLine2;
    this.ysqLine3 = ysqLine3;
    this.ytkAtv = ytkAtv;
    this.ytkValueAtv = ytkValueAtv;
    this.zjfwfKey = zjfwfKey;
    this.zjfwfRv = zjfwfRv;
  }

  /**
   * Returns the stored root on every call. It is the view to place on screen, since every field
   * points somewhere inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached. Passing false also keeps the addView branch in the overload below from running
    // on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates into the given parent's context and optionally adds the result to it; the returned
   * binding always describes the layout's own root, never the parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. With attach on,
    // LayoutInflater returns the parent rather than the layout's root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent. With a
    // null parent, addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both cases, whether or not it has just been added to
    // parent.
    return bind(root);
  }

  /**
   * Fills a binding from any view tree built from this layout, including one inflated elsewhere.
   * rootView must be a LinearLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. It is declared outside the labelled block
    // so the code after the block can still read it following a break.
    int id;
    // A labelled block used as a jump target: any failed lookup breaks out of it, skips the return
    // and lands on the exception code below. Lookups run in ASCII order of the field names, so
    // when several views are absent the message names the first in that order. For example,
    // actualEndTimeAtv is reported before actualKey.
    missingId: {
      // Each step stores the id first, then looks it up, then checks for null. Storing first means
      // id already names this view when the break happens.
      id = R.id.actualEndTimeAtv;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view that has this id but is of another class fails here with a
      // ClassCastException, not with the missing-view exception.
      AppCompatTextView actualEndTimeAtv = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under the root. If two views share the id, the one
      // the search reaches first is used.
      if (actualEndTimeAtv == null) {
        break missingId;
      }

      id = R.id.actualKey;
      AppCompatTextView actualKey = ViewBindings.findChildViewById(rootView, id);
      if (actualKey == null) {
        break missingId;
      }

      id = R.id.actualTimeAtv;
      AppCompatTextView actualTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeAtv == null) {
        break missingId;
      }

      id = R.id.actualTotalDayAtv;
      AppCompatTextView actualTotalDayAtv = ViewBindings.findChildViewById(rootView, id);
      if (actualTotalDayAtv == null) {
        break missingId;
      }

      id = R.id.actualTotalDayLine;
      View actualTotalDayLine = ViewBindings.findChildViewById(rootView, id);
      if (actualTotalDayLine == null) {
        break missingId;
      }

      // The custom round button class is looked up the same way as the stock widgets; only the
      // declared type differs.
      id = R.id.againAbtn;
      RoundAppCompatButton againAbtn = ViewBindings.findChildViewById(rootView, id);
      if (againAbtn == null) {
        break missingId;
      }

      id = R.id.againAtv;
      AppCompatTextView againAtv = ViewBindings.findChildViewById(rootView, id);
      if (againAtv == null) {
        break missingId;
      }

      id = R.id.alsoDhAiv;
      AppCompatImageView alsoDhAiv = ViewBindings.findChildViewById(rootView, id);
      if (alsoDhAiv == null) {
        break missingId;
      }

      id = R.id.alsoKey;
      AppCompatTextView alsoKey = ViewBindings.findChildViewById(rootView, id);
      if (alsoKey == null) {
        break missingId;
      }

      id = R.id.alsoLine;
      View alsoLine = ViewBindings.findChildViewById(rootView, id);
      if (alsoLine == null) {
        break missingId;
      }

      id = R.id.alsoPhoneAiv;
      AppCompatImageView alsoPhoneAiv = ViewBindings.findChildViewById(rootView, id);
      if (alsoPhoneAiv == null) {
        break missingId;
      }

      id = R.id.alsoValueAtv;
      AppCompatTextView alsoValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoValueAtv == null) {
        break missingId;
      }

      id = R.id.approveAtv;
      AppCompatTextView approveAtv = ViewBindings.findChildViewById(rootView, id);
      if (approveAtv == null) {
        break missingId;
      }

      id = R.id.cancel2Line;
      View cancel2Line = ViewBindings.findChildViewById(rootView, id);
      if (cancel2Line == null) {
        break missingId;
      }

      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.cancelLine;
      View cancelLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelLine == null) {
        break missingId;
      }

      // Barrier is a View subclass, so it is found by id like the drawn children even though it
      // renders nothing.
      id = R.id.carBar;
      Barrier carBar = ViewBindings.findChildViewById(rootView, id);
      if (carBar == null) {
        break missingId;
      }

      id = R.id.carBg;
      View carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      // The container is found by id like any leaf view. The lookups for its own children do not
      // depend on this one, since each searches from rootView.
      id = R.id.carCl;
      ConstraintLayout carCl = ViewBindings.findChildViewById(rootView, id);
      if (carCl == null) {
        break missingId;
      }

      id = R.id.carKey;
      AppCompatTextView carKey = ViewBindings.findChildViewById(rootView, id);
      if (carKey == null) {
        break missingId;
      }

      id = R.id.carLine;
      View carLine = ViewBindings.findChildViewById(rootView, id);
      if (carLine == null) {
        break missingId;
      }

      id = R.id.carMoreAiv;
      AppCompatImageView carMoreAiv = ViewBindings.findChildViewById(rootView, id);
      if (carMoreAiv == null) {
        break missingId;
      }

      id = R.id.carTipAtv;
      AppCompatTextView carTipAtv = ViewBindings.findChildViewById(rootView, id);
      if (carTipAtv == null) {
        break missingId;
      }

      id = R.id.changeAtv;
      AppCompatTextView changeAtv = ViewBindings.findChildViewById(rootView, id);
      if (changeAtv == null) {
        break missingId;
      }

      id = R.id.codeAiv;
      AppCompatImageView codeAiv = ViewBindings.findChildViewById(rootView, id);
      if (codeAiv == null) {
        break missingId;
      }

      id = R.id.codeAtv;
      AppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      id = R.id.czrAtv;
      AppCompatTextView czrAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrAtv == null) {
        break missingId;
      }

      id = R.id.czrKey;
      AppCompatTextView czrKey = ViewBindings.findChildViewById(rootView, id);
      if (czrKey == null) {
        break missingId;
      }

      id = R.id.czrLine;
      View czrLine = ViewBindings.findChildViewById(rootView, id);
      if (czrLine == null) {
        break missingId;
      }

      id = R.id.czrLine2;
      View czrLine2 = ViewBindings.findChildViewById(rootView, id);
      if (czrLine2 == null) {
        break missingId;
      }

      id = R.id.czrPhoneAtv;
      AppCompatTextView czrPhoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrPhoneAtv == null) {
        break missingId;
      }

      id = R.id.czrPhoneValueAtv;
      AppCompatTextView czrPhoneValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrPhoneValueAtv == null) {
        break missingId;
      }

      id = R.id.czrTypeAtv;
      AppCompatTextView czrTypeAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrTypeAtv == null) {
        break missingId;
      }

      id = R.id.czrTypeValueAtv;
      AppCompatTextView czrTypeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrTypeValueAtv == null) {
        break missingId;
      }

      id = R.id.czrValueAtv;
      AppCompatTextView czrValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrValueAtv == null) {
        break missingId;
      }

      id = R.id.ddLine;
      View ddLine = ViewBindings.findChildViewById(rootView, id);
      if (ddLine == null) {
        break missingId;
      }

      id = R.id.ddLine4;
      View ddLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ddLine4 == null) {
        break missingId;
      }

      id = R.id.dddkAtv;
      AppCompatTextView dddkAtv = ViewBindings.findChildViewById(rootView, id);
      if (dddkAtv == null) {
        break missingId;
      }

      id = R.id.dddkValueAtv;
      AppCompatTextView dddkValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (dddkValueAtv == null) {
        break missingId;
      }

      id = R.id.ddxzAtv;
      AppCompatTextView ddxzAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddxzAtv == null) {
        break missingId;
      }

      id = R.id.ddxzLine;
      View ddxzLine = ViewBindings.findChildViewById(rootView, id);
      if (ddxzLine == null) {
        break missingId;
      }

      id = R.id.ddyzfAtv;
      AppCompatTextView ddyzfAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddyzfAtv == null) {
        break missingId;
      }

      id = R.id.ddyzfValueAtv;
      AppCompatTextView ddyzfValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddyzfValueAtv == null) {
        break missingId;
      }

      id = R.id.ddzeAtv;
      AppCompatTextView ddzeAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddzeAtv == null) {
        break missingId;
      }

      id = R.id.ddzeValueAtv;
      AppCompatTextView ddzeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddzeValueAtv == null) {
        break missingId;
      }

      id = R.id.ddzfysqAtv;
      AppCompatTextView ddzfysqAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddzfysqAtv == null) {
        break missingId;
      }

      id = R.id.ddzfysqValueAtv;
      AppCompatTextView ddzfysqValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddzfysqValueAtv == null) {
        break missingId;
      }

      id = R.id.dsKey;
      AppCompatTextView dsKey = ViewBindings.findChildViewById(rootView, id);
      if (dsKey == null) {
        break missingId;
      }

      id = R.id.dsValueAtv;
      AppCompatTextView dsValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (dsValueAtv == null) {
        break missingId;
      }

      id = R.id.endTimeAtv;
      AppCompatTextView endTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAtv == null) {
        break missingId;
      }

      id = R.id.expectKey;
      AppCompatTextView expectKey = ViewBindings.findChildViewById(rootView, id);
      if (expectKey == null) {
        break missingId;
      }

      id = R.id.expectLine;
      View expectLine = ViewBindings.findChildViewById(rootView, id);
      if (expectLine == null) {
        break missingId;
      }

      id = R.id.fyKey;
      AppCompatTextView fyKey = ViewBindings.findChildViewById(rootView, id);
      if (fyKey == null) {
        break missingId;
      }

      id = R.id.fyLine4;
      View fyLine4 = ViewBindings.findChildViewById(rootView, id);
      if (fyLine4 == null) {
        break missingId;
      }

      id = R.id.ggAtv;
      AppCompatTextView ggAtv = ViewBindings.findChildViewById(rootView, id);
      if (ggAtv == null) {
        break missingId;
      }

      id = R.id.hcysq2key;
      AppCompatTextView hcysq2key = ViewBindings.findChildViewById(rootView, id);
      if (hcysq2key == null) {
        break missingId;
      }

      id = R.id.hcysqValueAtv;
      AppCompatTextView hcysqValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (hcysqValueAtv == null) {
        break missingId;
      }

      id = R.id.hcysqkey;
      AppCompatTextView hcysqkey = ViewBindings.findChildViewById(rootView, id);
      if (hcysqkey == null) {
        break missingId;
      }

      id = R.id.htAtv;
      AppCompatTextView htAtv = ViewBindings.findChildViewById(rootView, id);
      if (htAtv == null) {
        break missingId;
      }

      // The id here is simply R.id.line, looked up and checked like every other entry.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.orderKey;
      AppCompatTextView orderKey = ViewBindings.findChildViewById(rootView, id);
      if (orderKey == null) {
        break missingId;
      }

      id = R.id.payAbtn;
      RoundAppCompatButton payAbtn = ViewBindings.findChildViewById(rootView, id);
      if (payAbtn == null) {
        break missingId;
      }

      id = R.id.qcysq2key;
      AppCompatTextView qcysq2key = ViewBindings.findChildViewById(rootView, id);
      if (qcysq2key == null) {
        break missingId;
      }

      id = R.id.qcysqValueAtv;
      AppCompatTextView qcysqValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (qcysqValueAtv == null) {
        break missingId;
      }

      id = R.id.qcysqkey;
      AppCompatTextView qcysqkey = ViewBindings.findChildViewById(rootView, id);
      if (qcysqkey == null) {
        break missingId;
      }

      id = R.id.refillAbtn;
      RoundAppCompatButton refillAbtn = ViewBindings.findChildViewById(rootView, id);
      if (refillAbtn == null) {
        break missingId;
      }

      id = R.id.securityKey;
      AppCompatTextView securityKey = ViewBindings.findChildViewById(rootView, id);
      if (securityKey == null) {
        break missingId;
      }

      id = R.id.securityLine;
      View securityLine = ViewBindings.findChildViewById(rootView, id);
      if (securityLine == null) {
        break missingId;
      }

      id = R.id.securityLine2;
      View securityLine2 = ViewBindings.findChildViewById(rootView, id);
      if (securityLine2 == null) {
        break missingId;
      }

      // Finding the RecyclerView by id does not touch its adapter or items, so bind works the same
      // whether the list is empty or not.
      id = R.id.securityRv;
      RecyclerView securityRv = ViewBindings.findChildViewById(rootView, id);
      if (securityRv == null) {
        break missingId;
      }

      id = R.id.startTimeAtv;
      AppCompatTextView startTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAtv == null) {
        break missingId;
      }

      // The local is typed RoundAppCompatTextView, which is what the constructor parameter and the
      // public field expect.
      id = R.id.statusAbtn;
      RoundAppCompatTextView statusAbtn = ViewBindings.findChildViewById(rootView, id);
      if (statusAbtn == null) {
        break missingId;
      }

      id = R.id.takeDhAiv;
      AppCompatImageView takeDhAiv = ViewBindings.findChildViewById(rootView, id);
      if (takeDhAiv == null) {
        break missingId;
      }

      id = R.id.takeKey;
      AppCompatTextView takeKey = ViewBindings.findChildViewById(rootView, id);
      if (takeKey == null) {
        break missingId;
      }

      id = R.id.takeLine;
      View takeLine = ViewBindings.findChildViewById(rootView, id);
      if (takeLine == null) {
        break missingId;
      }

      id = R.id.takePhoneAiv;
      AppCompatImageView takePhoneAiv = ViewBindings.findChildViewById(rootView, id);
      if (takePhoneAiv == null) {
        break missingId;
      }

      id = R.id.takeValueAtv;
      AppCompatTextView takeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeValueAtv == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.totalDayAtv;
      AppCompatTextView totalDayAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalDayAtv == null) {
        break missingId;
      }

      id = R.id.totalDayLine;
      View totalDayLine = ViewBindings.findChildViewById(rootView, id);
      if (totalDayLine == null) {
        break missingId;
      }

      id = R.id.totalKeyAtv;
      AppCompatTextView totalKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalKeyAtv == null) {
        break missingId;
      }

      id = R.id.totalValue2Atv;
      AppCompatTextView totalValue2Atv = ViewBindings.findChildViewById(rootView, id);
      if (totalValue2Atv == null) {
        break missingId;
      }

      id = R.id.totalValueAtv;
      AppCompatTextView totalValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueAtv == null) {
        break missingId;
      }

      id = R.id.tsAtv;
      AppCompatTextView tsAtv = ViewBindings.findChildViewById(rootView, id);
      if (tsAtv == null) {
        break missingId;
      }

      id = R.id.tsLine;
      View tsLine = ViewBindings.findChildViewById(rootView, id);
      if (tsLine == null) {
        break missingId;
      }

      id = R.id.urlAiv;
      AppCompatImageView urlAiv = ViewBindings.findChildViewById(rootView, id);
      if (urlAiv == null) {
        break missingId;
      }

      id = R.id.ycdAtv;
      AppCompatTextView ycdAtv = ViewBindings.findChildViewById(rootView, id);
      if (ycdAtv == null) {
        break missingId;
      }

      id = R.id.ycdLine;
      View ycdLine = ViewBindings.findChildViewById(rootView, id);
      if (ycdLine == null) {
        break missingId;
      }

      id = R.id.ycxqAtv;
      AppCompatTextView ycxqAtv = ViewBindings.findChildViewById(rootView, id);
      if (ycxqAtv == null) {
        break missingId;
      }

      id = R.id.yfLine;
      View yfLine = ViewBindings.findChildViewById(rootView, id);
      if (yfLine == null) {
        break missingId;
      }

      id = R.id.yfLine3;
      View yfLine3 = ViewBindings.findChildViewById(rootView, id);
      if (yfLine3 == null) {
        break missingId;
      }

      id = R.id.yhKey;
      AppCompatTextView yhKey = ViewBindings.findChildViewById(rootView, id);
      if (yhKey == null) {
        break missingId;
      }

      id = R.id.yhLine;
      View yhLine = ViewBindings.findChildViewById(rootView, id);
      if (yhLine == null) {
        break missingId;
      }

      id = R.id.yhLine2;
      View yhLine2 = ViewBindings.findChildViewById(rootView, id);
      if (yhLine2 == null) {
        break missingId;
      }

      // Only the nested container is checked here; its children without their own fields are not
      // verified by bind.
      id = R.id.yhLl;
      LinearLayout yhLl = ViewBindings.findChildViewById(rootView, id);
      if (yhLl == null) {
        break missingId;
      }

      id = R.id.ysqKey;
      AppCompatTextView ysqKey = ViewBindings.findChildViewById(rootView, id);
      if (ysqKey == null) {
        break missingId;
      }

      id = R.id.ysqLine;
      View ysqLine = ViewBindings.findChildViewById(rootView, id);
      if (ysqLine == null) {
        break missingId;
      }

      id = R.id.ysqLine2;
      View ysqLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ysqLine2 == null) {
        break missingId;
      }

      id = R.id.ysqLine3;
      View ysqLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ysqLine3 == null) {
        break missingId;
      }

      id = R.id.ytkAtv;
      AppCompatTextView ytkAtv = ViewBindings.findChildViewById(rootView, id);
      if (ytkAtv == null) {
        break missingId;
      }

      id = R.id.ytkValueAtv;
      AppCompatTextView ytkValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (ytkValueAtv == null) {
        break missingId;
      }

      id = R.id.zjfwfKey;
      AppCompatTextView zjfwfKey = ViewBindings.findChildViewById(rootView, id);
      if (zjfwfKey == null) {
        break missingId;
      }

      // The last of the 104 lookups. Reaching the return below proves that every lookup produced a
      // non-null view.
      id = R.id.zjfwfRv;
      RecyclerView zjfwfRv = ViewBindings.findChildViewById(rootView, id);
      if (zjfwfRv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups. A root of
      // another type that holds every child id passes all the checks and only then throws a
      // ClassCastException.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, actualEndTimeAtv, actualKey,
          actualTimeAtv, actualTotalDayAtv, actualTotalDayLine, againAbtn, againAtv, alsoDhAiv,
          alsoKey, alsoLine, alsoPhoneAiv, alsoValueAtv, approveAtv, cancel2Line, cancelAtv,
          cancelLine, carBar, carBg, carCl, carKey, carLine, carMoreAiv, carTipAtv, changeAtv,
          codeAiv, codeAtv, czrAtv, czrKey, czrLine, czrLine2, czrPhoneAtv, czrPhoneValueAtv,
          czrTypeAtv, czrTypeValueAtv, czrValueAtv, ddLine, ddLine4, dddkAtv, dddkValueAtv, ddxzAtv,
          ddxzLine, ddyzfAtv, ddyzfValueAtv, ddzeAtv, ddzeValueAtv, ddzfysqAtv, ddzfysqValueAtv,
          dsKey, dsValueAtv, endTimeAtv, expectKey, expectLine, fyKey, fyLine4, ggAtv, hcysq2key,
          hcysqValueAtv, hcysqkey, htAtv, line, nameAtv, orderKey, payAbtn, qcysq2key,
          qcysqValueAtv, qcysqkey, refillAbtn, securityKey, securityLine, securityLine2, securityRv,
          startTimeAtv, statusAbtn, takeDhAiv, takeKey, takeLine, takePhoneAiv, takeValueAtv,
          timeLine, totalDayAtv, totalDayLine, totalKeyAtv, totalValue2Atv, totalValueAtv, tsAtv,
          tsLine, urlAiv, ycdAtv, ycdLine, ycxqAtv, yfLine, yfLine3, yhKey, yhLine, yhLine2, yhLl,
          ysqKey, ysqLine, ysqLine2, ysqLine3, ytkAtv, ytkValueAtv, zjfwfKey, zjfwfRv);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing actualKey yields a name ending in id/actualKey.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException even though nothing was dereferenced. bind has no partial
    // result, so a caller that must cope with a layout lacking one of these views has to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
