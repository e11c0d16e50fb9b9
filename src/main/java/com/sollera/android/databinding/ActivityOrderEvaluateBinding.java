/*
 * Gives typed access to the views of the activity_order_evaluate layout, whose root is a
 * LinearLayout. Callers get an instance from one of the inflate overloads or from bind, and both
 * inflate overloads end in bind. bind looks up twenty-two child views by id in a fixed order and
 * throws on the first one that is absent, so an instance only exists when all of them are present.
 * Every field is final, so each one points at the same view for as long as the binding object
 * lives, and getRoot returns the root that holds them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatEditText;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.sollera.android.ui.view.StarBar;

public final class ActivityOrderEvaluateBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy. It is private, so callers reach it only through getRoot. Its
     * type is LinearLayout because bind casts the passed view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView bmyAiv;

    @NonNull
    public final AppCompatTextView bmyAtv;

    @NonNull
    public final AppCompatTextView ckxnAtv;

    @NonNull
    public final AppCompatImageView fcmyAiv;

    @NonNull
    public final AppCompatTextView fcmyAtv;

    @NonNull
    public final AppCompatImageView myAiv;

    @NonNull
    public final AppCompatTextView myAtv;

    @NonNull
    public final RoundAppCompatEditText pjAet;

    @NonNull
    public final AppCompatTextView pjAtv;

    @NonNull
    public final AppCompatTextView pjNumAtv;

    @NonNull
    public final AppCompatTextView qjAtv;

    /**
     * One of four StarBar fields (qjStar, tdStar, xlStar and xnStar). Each is looked up separately
     * under its own id, so each must exist in the layout on its own.
     */
    @NonNull
    public final StarBar qjStar;

    @NonNull
    public final RoundAppCompatButton sendRabtn;

    @NonNull
    public final RoundConstraintLayout starRcl;

    @NonNull
    public final AppCompatTextView tdAtv;

    @NonNull
    public final StarBar tdStar;

    @NonNull
    public final AppCompatTextView xlAtv;

    @NonNull
    public final StarBar xlStar;

    @NonNull
    public final StarBar xnStar;

    @NonNull
    public final AppCompatTextView zcAtv;

    @NonNull
    public final RoundConstraintLayout zcRcl;

    @NonNull
    public final RecyclerView zcRv;

    /**
     * Private, so bind is the only place that creates an instance. The arguments are stored as
     * given and nothing is checked here; the non-null guarantee comes entirely from bind. The
     * parameter order must match the argument order in bind, because many parameters share a type.
     */
    private ActivityOrderEvaluateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView bmyAiv, @NonNull AppCompatTextView bmyAtv,
            @NonNull AppCompatTextView ckxnAtv, @NonNull AppCompatImageView fcmyAiv,
            @NonNull AppCompatTextView fcmyAtv, @NonNull AppCompatImageView myAiv,
            @NonNull AppCompatTextView myAtv, @NonNull RoundAppCompatEditText pjAet,
            @NonNull AppCompatTextView pjAtv, @NonNull AppCompatTextView pjNumAtv,
            @NonNull AppCompatTextView qjAtv, @NonNull StarBar qjStar,
            @NonNull RoundAppCompatButton sendRabtn, @NonNull RoundConstraintLayout starRcl,
            @NonNull AppCompatTextView tdAtv, @NonNull StarBar tdStar,
            @NonNull AppCompatTextView xlAtv, @NonNull StarBar xlStar, @NonNull StarBar xnStar,
            @NonNull AppCompatTextView zcAtv, @NonNull RoundConstraintLayout zcRcl,
            @NonNull RecyclerView zcRv) {
        this.rootView = rootView;
        this.bmyAiv = bmyAiv;
        this.bmyAtv = bmyAtv;
        this.ckxnAtv = ckxnAtv;
        this.fcmyAiv = fcmyAiv;
        this.fcmyAtv = fcmyAtv;
        this.myAiv = myAiv;
        this.myAtv = myAtv;
        this.pjAet = pjAet;
        this.pjAtv = pjAtv;
        this.pjNumAtv = pjNumAtv;
        this.qjAtv = qjAtv;
        this.qjStar = qjStar;
        this.sendRabtn = sendRabtn;
        this.starRcl = starRcl;
        this.tdAtv = tdAtv;
        this.tdStar = tdStar;
        this.xlAtv = xlAtv;
        this.xlStar = xlStar;
        this.xnStar = xnStar;
        this.zcAtv = zcAtv;
        this.zcRcl = zcRcl;
        this.zcRv = zcRv;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. Because no parent is passed, the inflater
     * builds no layout params for the root from a parent.
     */
    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent is still used by LayoutInflater to
        // build layout params for the root, and any attaching is done by the addView call below
        // instead.
        View root = inflater.inflate(R.layout.activity_order_evaluate, parent, false);
        // When attachToParent is true, the root is added as the last child of parent. This branch
        // dereferences parent, so a parent must be supplied whenever true is passed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOrderEvaluateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after a break it holds
        // the id of exactly the view that was not found.
        int id;
        // The lookups run in a fixed order, and the first null breaks out of the block, so later
        // ids are never checked. Example: if every view up to sendRabtn exists but qjStar does
        // not, the break leaves id equal to R.id.qjStar, and the message names qjStar even if zcRv
        // is also absent.
        missingId: {
            id = R.id.bmyAiv;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // Its generic result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException.
            AppCompatImageView bmyAiv = ViewBindings.findChildViewById(rootView, id);
            if (bmyAiv == null) {
                break missingId;
            }

            id = R.id.bmyAtv;
            AppCompatTextView bmyAtv = ViewBindings.findChildViewById(rootView, id);
            if (bmyAtv == null) {
                break missingId;
            }

            id = R.id.ckxnAtv;
            AppCompatTextView ckxnAtv = ViewBindings.findChildViewById(rootView, id);
            if (ckxnAtv == null) {
                break missingId;
            }

            id = R.id.fcmyAiv;
            AppCompatImageView fcmyAiv = ViewBindings.findChildViewById(rootView, id);
            if (fcmyAiv == null) {
                break missingId;
            }

            id = R.id.fcmyAtv;
            AppCompatTextView fcmyAtv = ViewBindings.findChildViewById(rootView, id);
            if (fcmyAtv == null) {
                break missingId;
            }

            id = R.id.myAiv;
            AppCompatImageView myAiv = ViewBindings.findChildViewById(rootView, id);
            if (myAiv == null) {
                break missingId;
            }

            id = R.id.myAtv;
            AppCompatTextView myAtv = ViewBindings.findChildViewById(rootView, id);
            if (myAtv == null) {
                break missingId;
            }

            id = R.id.pjAet;
            RoundAppCompatEditText pjAet = ViewBindings.findChildViewById(rootView, id);
            if (pjAet == null) {
                break missingId;
            }

            id = R.id.pjAtv;
            AppCompatTextView pjAtv = ViewBindings.findChildViewById(rootView, id);
            if (pjAtv == null) {
                break missingId;
            }

            id = R.id.pjNumAtv;
            AppCompatTextView pjNumAtv = ViewBindings.findChildViewById(rootView, id);
            if (pjNumAtv == null) {
                break missingId;
            }

            id = R.id.qjAtv;
            AppCompatTextView qjAtv = ViewBindings.findChildViewById(rootView, id);
            if (qjAtv == null) {
                break missingId;
            }

            id = R.id.qjStar;
            StarBar qjStar = ViewBindings.findChildViewById(rootView, id);
            if (qjStar == null) {
                break missingId;
            }

            id = R.id.sendRabtn;
            RoundAppCompatButton sendRabtn = ViewBindings.findChildViewById(rootView, id);
            if (sendRabtn == null) {
                break missingId;
            }

            id = R.id.starRcl;
            RoundConstraintLayout starRcl = ViewBindings.findChildViewById(rootView, id);
            if (starRcl == null) {
                break missingId;
            }

            id = R.id.tdAtv;
            AppCompatTextView tdAtv = ViewBindings.findChildViewById(rootView, id);
            if (tdAtv == null) {
                break missingId;
            }

            id = R.id.tdStar;
            StarBar tdStar = ViewBindings.findChildViewById(rootView, id);
            if (tdStar == null) {
                break missingId;
            }

            id = R.id.xlAtv;
            AppCompatTextView xlAtv = ViewBindings.findChildViewById(rootView, id);
            if (xlAtv == null) {
                break missingId;
            }

            id = R.id.xlStar;
            StarBar xlStar = ViewBindings.findChildViewById(rootView, id);
            if (xlStar == null) {
                break missingId;
            }

            id = R.id.xnStar;
            StarBar xnStar = ViewBindings.findChildViewById(rootView, id);
            if (xnStar == null) {
                break missingId;
            }

            id = R.id.zcAtv;
            AppCompatTextView zcAtv = ViewBindings.findChildViewById(rootView, id);
            if (zcAtv == null) {
                break missingId;
            }

            id = R.id.zcRcl;
            RoundConstraintLayout zcRcl = ViewBindings.findChildViewById(rootView, id);
            if (zcRcl == null) {
                break missingId;
            }

            id = R.id.zcRv;
            RecyclerView zcRv = ViewBindings.findChildViewById(rootView, id);
            if (zcRv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the view passed to bind
            // to be a LinearLayout; any other view class throws ClassCastException here.
            return new ActivityOrderEvaluateBinding((LinearLayout) rootView, bmyAiv, bmyAtv,
                    ckxnAtv, fcmyAiv, fcmyAtv, myAiv, myAtv, pjAet, pjAtv, pjNumAtv, qjAtv, qjStar,
                    sendRabtn, starRcl, tdAtv, tdStar, xlAtv, xlStar, xnStar, zcAtv, zcRcl, zcRv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, so code that
        // binds an arbitrary view has to expect this exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
