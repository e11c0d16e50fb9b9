/*
 * Wires AlbumActivity to its layout, beans, resources and intent extras through
 * AndroidAnnotations. onCreate makes this instance's notifier current while init_ runs, so the
 * listener registration lands on it; init_ injects strings, beans and extras. Setting the content
 * view fires onViewChanged, which looks up the views, attaches click handlers to the annotated
 * methods, and then calls initToolbar and afterViews. IntentBuilder_ writes extras under the same
 * keys that injectExtras_ reads back.
 */
package com.sollera.android.widget.album;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.model.ImageItem;
import com.sollera.android.model.Peccancy;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumActivity_ extends AlbumActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra keys; each equals the field name and the literal used by both injectExtras_ and the
     * builder setters.
     */
    public final static String FOLDER_NAME_EXTRA = "folderName";
    public final static String FOLDER_INDEX_EXTRA = "folderIndex";
    public final static String MAX_IMAGE_COUNT_EXTRA = "maxImageCount";
    public final static String PECCANCY_DETAIL_EXTRA = "peccancy_detail";
    public final static String PECCANY_EXTRA = "peccany";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that registerOnViewChangedListener in init_ targets
        // it, then restores the previous one after super.onCreate. Injection happens before
        // super.onCreate, and the layout is set last so views exist when onViewChanged runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_album);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Assigns the inherited invalidToken and comRequestError strings, creates fresh adapter and
     * permission-checker instances bound to this activity, and then reads the extras.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        adapter = AlbumGridAdapter_.getInstance_(this);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        injectExtras_();
    }

    /**
     * All three setContentView overloads notify after the content changes, so whichever one is
     * used triggers view lookup and afterViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static AlbumActivity_.IntentBuilder_ intent(Context context) {
        return new AlbumActivity_.IntentBuilder_(context);
    }

    public static AlbumActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AlbumActivity_.IntentBuilder_(fragment);
    }

    public static AlbumActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AlbumActivity_.IntentBuilder_(fragment);
    }

    /**
     * Each listener is attached only if its view exists in the layout. The item click casts the
     * adapter's item at the tapped position to ImageItem. afterViews runs last, once all fields
     * and listeners are in place.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        preview = ((Button) hasViews.internalFindViewById(R.id.preview));
        ok_button = ((Button) hasViews.internalFindViewById(R.id.ok_button));
        imageFolder = ((Button) hasViews.internalFindViewById(R.id.imageFolder));
        myText = ((TextView) hasViews.internalFindViewById(R.id.myText));
        gridView = ((GridView) hasViews.internalFindViewById(R.id.gridView));
        {
            View view = hasViews.internalFindViewById(R.id.preview);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlbumActivity_.this.preview();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.imageFolder);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlbumActivity_.this.imageFolder();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ok_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlbumActivity_.this.ok_button();
                    }

                });
            }
        }
        {
            if (gridView != null) {
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        AlbumActivity_.this.gridViewItemClicked(((ImageItem) adapterView.getAdapter().getItem(i)));
                    }

                });
            }
        }
        initToolbar();
        afterViews();
    }

    /**
     * Only keys present in the extras overwrite fields, so the defaults in AlbumActivity
     * (folderIndex 0, maxImageCount 4) survive otherwise. peccany is read back as a Serializable.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("folderName")) {
                folderName = extras_.getString("folderName");
            }
            if (extras_.containsKey("folderIndex")) {
                folderIndex = extras_.getInt("folderIndex");
            }
            if (extras_.containsKey("maxImageCount")) {
                maxImageCount = extras_.getInt("maxImageCount");
            }
            if (extras_.containsKey("peccancy_detail")) {
                peccancy_detail = extras_.getBoolean("peccancy_detail");
            }
            if (extras_.containsKey("peccany")) {
                peccany = ((Peccancy.ResultEntity.PeccancyEntity) extras_.getSerializable("peccany"));
            }
        }
    }

    /**
     * Re-reads the extras into the fields whenever the intent is replaced; views already shown are
     * not updated here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Chained builder for launch intents. The Fragment-based constructors take their context from
     * fragment.getActivity().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AlbumActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AlbumActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AlbumActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AlbumActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries a support fragment first, then a platform fragment, then an Activity context. With
         * a non-Activity context it falls back to startActivity, so requestCode is dropped and no
         * result comes back. The support-fragment path also passes no options.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        /**
         * Each setter stores one extra and returns the builder for chaining, e.g.
         * intent(ctx).maxImageCount(4).start().
         */
        public AlbumActivity_.IntentBuilder_ folderName(String folderName) {
            return super.extra("folderName", folderName);
        }

        public AlbumActivity_.IntentBuilder_ folderIndex(int folderIndex) {
            return super.extra("folderIndex", folderIndex);
        }

        public AlbumActivity_.IntentBuilder_ maxImageCount(int maxImageCount) {
            return super.extra("maxImageCount", maxImageCount);
        }

        public AlbumActivity_.IntentBuilder_ peccancy_detail(boolean peccancy_detail) {
            return super.extra("peccancy_detail", peccancy_detail);
        }

        public AlbumActivity_.IntentBuilder_ peccany(Peccancy.ResultEntity.PeccancyEntity peccany) {
            return super.extra("peccany", peccany);
        }

    }

}
