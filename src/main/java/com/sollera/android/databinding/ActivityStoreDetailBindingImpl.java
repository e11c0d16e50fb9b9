/*
 * Shows a Store in the store-detail layout: name, address, opening hours, service phone, overall
 * score, comment count and the most recent comment. setStore or setVariable sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads every value with null checks on the store,
 * its latest comment and its all_comments. It writes all views whenever either bit is set. Six
 * views share one visibility value, which depends on whether comment_count is non-zero.
 */
package com.sollera.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollera.android.R;
import com.sollera.android.utils.StringUtils;

public class ActivityStoreDetailBindingImpl extends ActivityStoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids here fill slots 15 to 20. Slots 0 to 14 have no entry; they are read in the
        // constructor, including slot 5, which becomes the address field.
        sViewsWithIds.put(R.id.layout, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.phoneRecyclerView, 17);
        sViewsWithIds.put(R.id.more, 18);
        sViewsWithIds.put(R.id.avatar, 19);
        sViewsWithIds.put(R.id.submit, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RatingBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.RatingBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * The count of 21 is the highest slot index, 20, plus one.
     */
    public ActivityStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the by-id views from slots 15 to 20 plus address from slot 5, in
        // its declared parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.rey.material.widget.Button) bindings[20]
            );
        // address is both a superclass field and a bound view, so its tag is cleared like those of
        // the private views.
        this.address.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RatingBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.RatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 so the next pass passes the 0x3 mask and writes every view, even
                // while mStore is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Other ids return false, and a value that is not
        // a Store throws ClassCastException.
        if (2 == variableId) {
            setStore((com.sollera.android.model.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.sollera.android.model.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setStore during this pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollera.android.model.Store Store = mStore;
        java.lang.String StoreOpen_time = null;
        com.sollera.android.model.Store.AllComment comment = null;
        // These defaults remain when the store or its all_comments is null. The comment count
        // stays 0, which hides the comment views, and both ratings stay 0f.
        int comment_count = 0;
        float allcommentStore_score = 0f;
        java.lang.String allCommentCount = null;
        com.sollera.android.model.Store.LatestCommentEntity latestComment = null;
        float latestCommentOverall_rating = 0f;
        java.lang.String flag = null;
        java.lang.String Store_close_time = null;
        int latestCommentVisibility = 0;
        java.lang.String latestCommentComment_content = null;
        java.lang.String storeAddress = null;
        java.lang.String StoreName = null;
        java.lang.String storeCustomerService = null;
        java.lang.String latestCommentComment_created_at = null;
        java.lang.String latestCommentMemberPhone = null;
        java.lang.String latestCommentMember_phoneNumber = null;
        boolean comment_countNotZero = false;

        // Every read happens in one block when bit 0x1 or 0x2 is set. The hours text joins
        // open_time, "-" and close_time; for example, "09:00" and "18:00" give "09:00-18:00". The
        // latest comment's member phone goes through StringUtils.replacePhoneNumber before
        // display.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Store.address
            storeAddress = (Store != null) ? Store.getAddress() : null;
            // read Store.open_time
            StoreOpen_time = (Store != null) ? Store.getOpen_time() : null;
            // read Store.name
            StoreName = (Store != null) ? Store.getName() : null;
            // read Store.close_time
            Store_close_time = (Store != null) ? Store.getClose_time() : null;
            // read Store.latest_comment
            latestComment = (Store != null) ? Store.getLatest_comment() : null;
            // read Store.all_comments
            comment = (Store != null) ? Store.getAll_comments() : null;
            // read Store.customer_service_phone
            storeCustomerService = (Store != null) ? Store.getCustomer_service_phone() : null;

            // Content and creation time stay null without a latest comment. Its rating then falls
            // back to 0f from overall_rating_max.
            if(latestComment != null) {
                // read Store.latest_comment.comment_created_at
                latestCommentComment_created_at = latestComment.getComment_created_at();
                // read Store.latest_comment.comment_content
                latestCommentComment_content = latestComment.getComment_content();
            }

            // read Store.latest_comment.overall_rating_max
            latestCommentOverall_rating = (latestComment != null) ? latestComment.getOverall_rating_max() : 0f;
            // read Store.latest_comment.member_phone
            latestCommentMemberPhone = (latestComment != null) ? latestComment.getMember_phone() : null;
            // read (Store.open_time) + ("-") + (Store.close_time)
            flag = (((StoreOpen_time) + ("-")) + (Store_close_time));
            // read StringUtils.replacePhoneNumber(Store.latest_comment.member_phone)
            latestCommentMember_phoneNumber = StringUtils.replacePhoneNumber(latestCommentMemberPhone);

            // Without all_comments, the score and count keep their 0 defaults, and the
            // comment-count text becomes null. With all_comments present, the text comes from
            // embellishCommentCount applied to the count.
            if ((comment) != (null)) {
                // read Store.all_comments.store_score
                allcommentStore_score = comment.getStore_score();
                // read Store.all_comments.comment_count
                comment_count = comment.getComment_count();
            }
            // This one boolean drives every visibility below. A comment_count of 5 yields VISIBLE,
            // and 0 yields GONE, which removes the section from layout.
            comment_countNotZero = comment_count != 0;
            // Records in the local flags which branch was taken, 0x8 for a non-zero count and 0x4
            // for zero, matching the flag mapping. The writes below test only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(comment_countNotZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read all_comments != null ? all_comments.embellishCommentCount(Store.all_comments.comment_count) : null
            allCommentCount = ((comment) != (null)) ? (comment).embellishCommentCount(comment_count) : (null);
            // comment section is shown only when the store has comments
            latestCommentVisibility = comment_countNotZero ? View.VISIBLE : View.GONE;
        }

        // Both the text and the rating writes use the values computed above. mboundView2 gets the
        // store's overall score, and mboundView11 gets the latest comment's overall_rating_max.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.address, storeAddress);
            TextViewBindingAdapter.setText(this.mboundView1, StoreName);
            TextViewBindingAdapter.setText(this.mboundView10, latestCommentMember_phoneNumber);
            RatingBarBindingAdapter.setRating(this.mboundView11, latestCommentOverall_rating);
            TextViewBindingAdapter.setText(this.mboundView12, latestCommentComment_content);
            // mboundView12, 13, 14, 6, 8 and 9 all take latestCommentVisibility, so they show or
            // hide together. The count text in mboundView7 is written regardless.
            this.mboundView12.setVisibility(latestCommentVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, latestCommentComment_created_at);
            this.mboundView13.setVisibility(latestCommentVisibility);
            this.mboundView14.setVisibility(latestCommentVisibility);
            RatingBarBindingAdapter.setRating(this.mboundView2, allcommentStore_score);
            TextViewBindingAdapter.setText(this.mboundView3, flag);
            TextViewBindingAdapter.setText(this.mboundView4, storeCustomerService);
            this.mboundView6.setVisibility(latestCommentVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, allCommentCount);
            this.mboundView8.setVisibility(latestCommentVisibility);
            this.mboundView9.setVisibility(latestCommentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Store
        flag 1 (0x2L): null
        flag 2 (0x4L): comment_count == 0
        flag 3 (0x8L): comment_count != 0
    flag mapping end*/
}
