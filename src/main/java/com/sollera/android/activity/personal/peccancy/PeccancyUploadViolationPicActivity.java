/*
 * Lets the user attach up to four violation photos to a traffic-violation record and upload them.
 * The photo grid is backed by the shared list `datas`, and a footer "add" image opens the
 * camera-or-gallery dialog, whose choice comes back through `onTakePhotoType`. Picked images
 * arrive in `takeSuccess`, which grows the list and drops the footer once the cap is reached;
 * deleting a photo puts the footer back. A separate grid shows example pictures fetched from base
 * data. Submitting uploads only local paths, together with the record id from the launching
 * intent.
 */
package com.sollera.android.activity.personal.peccancy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseTakePhotoActivity;
import com.sollera.android.activity.base.FullPicktureActivity_;
import com.sollera.android.activity.base.TakePhotoTypeDialogFragment;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.UploadPeccancy;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PeccancyUploadViolationPicActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {

    /**
     * Backing list of the picture adapter, so any change must be followed by a notify call.
     * Entries that are network URLs count as already uploaded; any other entry is a local file
     * path.
     */
    private List<String> datas = new ArrayList<>();
    private String peccancy_id;
    /**
     * Photo cap: reaching it removes the add footer, and gallery picks are limited to the slots
     * left.
     */
    private int MAX_PHOTO_SIZE = 4;


    private RecyclerView picture_rv;
    private RecyclerView example_rv;
    private BaseQuickAdapter<String, BaseViewHolder> pictureAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> examplePictureAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_upload_violation_pic);
        initToolbar();
        // Record id sent with the upload; it is null if the launching intent has no `ARG_ID`
        // extra.
        peccancy_id = getIntent().getStringExtra("ARG_ID");
        picture_rv = (RecyclerView) findViewById(R.id.picture_rv);
        example_rv = (RecyclerView) findViewById(R.id.example_rv);
        setAdapter();
        setExampleAdapter();
    }




    /**
     * Fetches base data and fills the example grid only when the result and its example list are
     * both non-empty; in every other case `example_tv` keeps its layout visibility and no adapter
     * is set.
     */
    private void setExampleAdapter() {
        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.getResult() == null) {
                            return;
                        }
                        final List<String> upload_violation_pic_examples = baseData.getResult().getUpload_violation_pic_examples();
                        if (ListUtils.isEmpty(upload_violation_pic_examples)) {
                            return;
                        }
                        findViewById(R.id.example_tv).setVisibility(View.VISIBLE);
                        examplePictureAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_accident_file, upload_violation_pic_examples) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                SimpleDraweeView pic_sdr = helper.getView(R.id.pic_sdr);
                                // Only network URLs get an image here, and their delete icon is
                                // hidden because examples cannot be removed.
                                if (URLUtil.isNetworkUrl(item)) {
                                    pic_sdr.setImageURI(item);
                                    helper.setVisible(R.id.delete_iv, false);
                                }
                                pic_sdr.setOnClickListener(v -> {
                                    FullPicktureActivity_.intent(PeccancyUploadViolationPicActivity.this).url(item).start();
                                });
                            }
                        };
                        example_rv.setAdapter(examplePictureAdapter);

                    }
                });

    }

    /**
     * Skips null or empty paths, so `takeSuccess` can pass compress paths without checking them.
     */
    private void addData(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        datas.add(path);
    }

    private ImageView footerView;

    /**
     * Builds the footer add button and the picture adapter over `datas`. Both adapters reuse the
     * same item layout, including its delete icon.
     */
    private void setAdapter() {
        footerView = new ImageView(this);
        footerView.setImageResource(R.drawable.accident_add);
        int padding = DisplayUtils.dip2px(15);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setOnClickListener(v -> new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), null));
        pictureAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_accident_file, datas){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                SimpleDraweeView pic_sdr = helper.getView(R.id.pic_sdr);
                if(URLUtil.isNetworkUrl(item)){
                    pic_sdr.setImageURI(item);
                    helper.setVisible(R.id.delete_iv, false);
                }else{
                    pic_sdr.setImageURI(Uri.parse("file://" + item));
                    // Only local photos show the delete icon, and registering it routes taps to
                    // the child-click listener below.
                    helper.setVisible(R.id.delete_iv , true).addOnClickListener(R.id.delete_iv);
                }
                pic_sdr.setOnClickListener(v -> {
                    FullPicktureActivity_.intent(PeccancyUploadViolationPicActivity.this).url(item).start();
                });
            }

        };

        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final String item = (String) adapter.getItem(position);
            if(view.getId() == R.id.delete_iv){
                // The footer was removed when the count hit the cap, so it is re-added before
                // removing. For example, with 4 photos, deleting one restores the footer and
                // leaves 3.
                if(datas.size() == MAX_PHOTO_SIZE){
                    pictureAdapter.addFooterView(footerView);
                }
                // Removes by value, which drops the first equal path if a path appears twice.
                datas.remove(item);
                pictureAdapter.notifyItemRemoved(position);
            }
        });
        // Below the cap the footer is shown; otherwise the submit button is hidden.
        if(datas.size() < MAX_PHOTO_SIZE){
            pictureAdapter.addFooterView(footerView);
        }else{
            findViewById(R.id.submit_btn).setVisibility(View.GONE);
        }
        pictureAdapter.setFooterViewAsFlow(true);
        picture_rv.setAdapter(pictureAdapter);

    }

    @Override
    public void takeSuccess(TResult tResult) {
        if (tResult == null) {
            System.out.println("result = null");
            return;
        }
        if (tResult.getImages() != null) {
            for (TImage image : tResult.getImages()) {
                addData(image.getCompressPath());
                if(datas.size() >= MAX_PHOTO_SIZE){
                    pictureAdapter.removeFooterView(footerView);
                }
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTakePhotoType(TImage.FromType type) {
        if (type == TImage.FromType.CAMERA) {
            pickFromCapture();
        } else {
            // The gallery may return only the remaining slots; for example, with 1 photo held the
            // limit is 3.
            pickMultiple(MAX_PHOTO_SIZE - datas.size());
        }
    }


    /**
     * Sends only local paths and passes the number of network entries as `result_length`. For
     * example, 2 URLs and 1 local file give one path with `result_length` 2. Nothing is sent when
     * there are no local files.
     */
    public void onClickUploadPeccancyPicture(View v){
        ArrayList<String> paths = new ArrayList<>();
        for (String item : datas) {
            if(!URLUtil.isNetworkUrl(item)){
                paths.add(item);
            }
        }
        if(paths.size() == 0){ return; }
        int result_length = datas.size() - paths.size();
        PeccancyService_.getInstance_(this)
                .uploadFiles(this,peccancy_id, paths, result_length)
                .subscribe(new BaseRx2Observer<UploadPeccancy>(this, true) {
              @Override
              public void onNext(UploadPeccancy uploadPeccancy) {
                  // On success this opens the success screen, reports `RESULT_OK` to the caller
                  // and closes; otherwise it only shows a failure toast.
                  if(uploadPeccancy.isResult()){
                      toast("上传成功");
                      startActivity(new Intent(PeccancyUploadViolationPicActivity.this, PeccancyUploadViolationSuccessActivity.class));
                      setResult(RESULT_OK);
                      finish();
                  }else{
                      toast("上传失败");
                  }


              }
          });
    }



}
