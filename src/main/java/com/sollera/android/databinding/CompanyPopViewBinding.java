/*
 * Wraps the tree inflated from R.layout.company_pop_view, holding its ConstraintLayout root and
 * four required children: a RoundLinearLayout, two RoundAppCompatTextViews and a RecyclerView.
 * Both inflate overloads delegate to bind after inflating, so bind is where the layout is checked.
 * bind searches below the root for each id in turn and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundLinearLayout;

public final class CompanyPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout botLL;

  @NonNull
  public final RoundAppCompatTextView cancelRabtn;

  @NonNull
  public final RecyclerView companyRv;

  @NonNull
  public final RoundAppCompatTextView succendRabtn;

  private CompanyPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout botLL, @NonNull RoundAppCompatTextView cancelRabtn,
      @NonNull RecyclerView companyRv, @NonNull RoundAppCompatTextView succendRabtn) {
    this.rootView = rootView;
    this.botLL = botLL;
    this.cancelRabtn = cancelRabtn;
    this.companyRv = companyRv;
    this.succendRabtn = succendRabtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes the returned view the
    // layout root, not the parent. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.company_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run botLL, cancelRabtn, companyRv, succendRabtn; each break leaves id on the view
    // that failed, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.botLL;
      RoundLinearLayout botLL = ViewBindings.findChildViewById(rootView, id);
      if (botLL == null) {
        break missingId;
      }

      id = R.id.cancelRabtn;
      RoundAppCompatTextView cancelRabtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRabtn == null) {
        break missingId;
      }

      id = R.id.companyRv;
      RecyclerView companyRv = ViewBindings.findChildViewById(rootView, id);
      if (companyRv == null) {
        break missingId;
      }

      id = R.id.succendRabtn;
      RoundAppCompatTextView succendRabtn = ViewBindings.findChildViewById(rootView, id);
      if (succendRabtn == null) {
        break missingId;
      }

      // All four children are non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new CompanyPopViewBinding((ConstraintLayout) rootView, botLL, cancelRabtn, companyRv,
          succendRabtn);
    }
    // getResourceName gives the full resource name of the missing id, which is used in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
