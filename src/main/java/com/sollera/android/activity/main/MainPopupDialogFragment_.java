/*
 * Extends MainPopupDialogFragment to read its GuangGao argument, inject GuangGaoService and bind
 * the banner view before calling afterViews. Order matters: onCreate swaps in this fragment's
 * notifier and runs init_, which registers the listener, reads the arguments and injects the
 * service before super.onCreate. onViewCreated then fires onViewChanged. The builder writes the
 * GuangGao under the "guangGao" key as a Serializable, and injectFragmentArguments_ reads it back
 * under the same key.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainPopupDialogFragment_ extends MainPopupDialogFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's guangGao setter and injectFragmentArguments_.
     */
    public static final String GUANG_GAO_ARG = "guangGao";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is returned and restored after super.onCreate, so only the
        // registration in init_ lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, leaving simpleImageBanner null in that case.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The superclass may supply a view; otherwise dialog_fragment_main_popup is inflated
        // without attaching to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_main_popup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the fragment holds no view from a destroyed hierarchy.
        simpleImageBanner = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so guangGao is set before any base-class
        // setup.
        injectFragmentArguments_();
        this.guangGaoService = GuangGaoService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainPopupDialogFragment_.FragmentBuilder_ builder() {
        return new MainPopupDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        simpleImageBanner = (SimpleImageBanner) hasViews.internalFindViewById(R.id.simpleImageBanner);
        // afterViews runs only after the banner is bound, so it can call simpleImageBanner
        // directly.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle or no key, guangGao stays null, and afterViews then dismisses the dialog.
        if (args_!= null) {
            if (args_.containsKey(GUANG_GAO_ARG)) {
                guangGao = ((GuangGao) args_.getSerializable(GUANG_GAO_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MainPopupDialogFragment_.FragmentBuilder_, MainPopupDialogFragment> {


        @Override
        public MainPopupDialogFragment build() {
            MainPopupDialogFragment_ fragment_ = new MainPopupDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MainPopupDialogFragment_.FragmentBuilder_ guangGao(GuangGao guangGao) {
            // The literal matches GUANG_GAO_ARG, which injectFragmentArguments_ looks up.
            args.putSerializable("guangGao", guangGao);
            return this;
        }

    }

}
