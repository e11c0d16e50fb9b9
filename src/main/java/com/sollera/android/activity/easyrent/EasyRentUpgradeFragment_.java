/*
 * Subclass of EasyRentUpgradeFragment that does its AndroidAnnotations wiring. onCreate installs a
 * per-instance notifier, registers itself, restores the serialized grade entity from the arguments
 * and fetches the IntegralService singleton, all before the base onCreate runs. Once the base
 * class has built its view, onViewCreated fires onViewChanged, which only attaches the submit
 * click, routed through an AspectJ join point. The nested builder stores the entity as a
 * Serializable argument for the next onCreate to read.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EasyRentUpgradeFragment_
    extends EasyRentUpgradeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by FragmentBuilder_.entity and read by injectFragmentArguments_.
     */
    public final static String ENTITY_ARG = "entity";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier directs the registration in init_ to this instance; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, and therefore before the base class's onCreateView,
        // because that method dereferences entity and integralService.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Returns null while no view exists; the cast to T is unchecked.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the data-binding root returned by the base class, so look-ups search that layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root reference is cleared here, because this subclass stores no other view
        // fields.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The service singleton is fetched with the host activity as context.
        integralService = IntegralService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's onViewCreated runs before the listener is attached.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EasyRentUpgradeFragment_.FragmentBuilder_ builder() {
        return new EasyRentUpgradeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The submit button is the only view bound here. Without that id in the layout, no
        // listener is set and clicks do nothing.
        View view_submit = hasViews.internalFindViewById(R.id.submit_btn);
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // afterOnClick runs in finally, so the aspect sees the click even when
                    // submit_btn throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        EasyRentUpgradeFragment_.this.submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ENTITY_ARG)) {
                // The entity is restored by getSerializable and a cast. Without the key, entity
                // stays null, and the base onCreateView then dereferences it.
                entity = ((PersonalCenter.ResultEntity.EasyRentInfoEntity.OtherGradesEntity) args_.getSerializable(ENTITY_ARG));
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the single static part when the class loads, before any click can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EasyRentUpgradeFragment_.java", EasyRentUpgradeFragment_.class);
        // Describes execution of onClick in the first anonymous class, the submit listener.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeFragment_$1", "android.view.View", "view", "", "void"), 81);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EasyRentUpgradeFragment_.FragmentBuilder_, EasyRentUpgradeFragment>
    {


        @Override
        public EasyRentUpgradeFragment build() {
            // Creates the wiring subclass, which callers receive as the base type.
            EasyRentUpgradeFragment_ fragment_ = new EasyRentUpgradeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EasyRentUpgradeFragment_.FragmentBuilder_ entity(PersonalCenter.ResultEntity.EasyRentInfoEntity.OtherGradesEntity entity) {
            // For example, entity(grade) stores grade under "entity", and onCreate restores it
            // into the entity field.
            args.putSerializable(ENTITY_ARG, entity);
            return this;
        }

    }
}
