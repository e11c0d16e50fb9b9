/*
 * Wires up EasyRentShareAccountAddDialogFragment. It injects the service in onCreate, inflates the
 * layout if the base class provides no view, and binds the phone field once the view is created.
 * The submit button's clicks go to submit_btn inside an AspectJ join point, so
 * AspectJListener.afterOnClick runs after every click, even if the handler throws. builder()
 * creates this subclass, which callers have to use for the injection to happen.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EasyRentShareAccountAddDialogFragment_
        extends EasyRentShareAccountAddDialogFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the root view from onCreateView until onDestroyView. While it is null,
     * internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the fragment, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is used as it is, and the annotated layout is inflated
        // only when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_easy_rent_share_account_add_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and the bound field once the view is destroyed, so the fragment holds no
        // references into the old hierarchy. Lookups then return null until the next onCreateView.
        contentView_ = null;
        phone_et = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs in onCreate, where getActivity already returns the host, so the service is tied to
        // the activity.
        easyRentService = EasyRentService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for onViewCreated, because only then is contentView_ set for
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phone_et = ((EditText) hasViews.internalFindViewById(R.id.phone_et));
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);
        // If the layout has no submit_btn, no click listener is installed.
        if (view_submit_btn!= null) {
            view_submit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The join point records the listener, its target and the clicked view for the
                    // aspect.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        EasyRentShareAccountAddDialogFragment_.this.submit_btn();
                    } finally {
                        // The finally block runs afterOnClick even if submit_btn throws.
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static join-point descriptor once, during class initialization, before any
        // listener can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EasyRentShareAccountAddDialogFragment_.java", EasyRentShareAccountAddDialogFragment_.class);
        // Describes the method-execution join point of onClick(View) in the first anonymous inner
        // class. The arguments are passed as they stand.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentShareAccountAddDialogFragment_$1", "android.view.View", "view", "", "void"), 83);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EasyRentShareAccountAddDialogFragment>
    {

        @Override
        public EasyRentShareAccountAddDialogFragment build() {
            EasyRentShareAccountAddDialogFragment_ fragment_ = new EasyRentShareAccountAddDialogFragment_();
            // The builder's argument bundle is attached to the new instance before it is returned
            // as the base type.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
