/*
 * Shows one required-document slot of an accident: an optional description, example images, the
 * photos already uploaded plus an "add" tile, and an upload note taken from base data. Tapping the
 * add tile opens TakePhotoTypeDialogFragment, whose choice arrives in onTakePhotoType and starts a
 * camera or gallery pick. Picked images arrive in takeSuccess and go to uploadFiles; a delete icon
 * calls deleteFiles. Both send the service response to uploadDeleteFiles, which rebuilds the grid
 * through setDatas. pickPhotoLimit is recomputed by setDatas and read by onTakePhotoType, so the
 * gallery limit always matches the grid last shown.
 */
package com.sollera.android.activity.accident;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseTakePhotoActivity;
import com.sollera.android.activity.base.FullPicktureActivity_;
import com.sollera.android.activity.base.TakePhotoTypeDialogFragment;
import com.sollera.android.databinding.ActivityAccidentFileBinding;
import com.sollera.android.model.AccidentDetailEntity;
import com.sollera.android.model.AccidentFileEntity;
import com.sollera.android.service.AccidentService_;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 事故-提交材料
 */

public class AccidentFileActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {


    private ActivityAccidentFileBinding binding;
    /**
     * Slot data read from the "ARG_SERIALIZABLE" intent extra; its accident id, name, document
     * type and count limit feed every upload, delete and limit calculation below.
     */
    AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity itemsEntity;
    /**
     * How many more photos may be picked: the slot's count limit minus the documents currently
     * shown, reset on each setDatas call.
     */
    private int pickPhotoLimit;
    public static final String RELATION_TYPE = "PgAccident";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accident_file);
        initToolbar();
        // The extra must be present, because getDesc is called on it at once and setDatas later
        // reads its count limit.
        itemsEntity = (AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE");
        // With no description, both the title and the text views are hidden rather than left
        // blank.
        if(TextUtils.isEmpty(itemsEntity.getDesc())){
            binding.descTitleTv.setVisibility(View.GONE);
            binding.descTv.setVisibility(View.GONE);
        }else{
            binding.descTitleTv.setVisibility(View.VISIBLE);
            binding.descTv.setVisibility(View.VISIBLE);
            binding.descTv.setText(itemsEntity.getDesc());
        }

        initDatas(itemsEntity);
        initNote();
    }

    private void initNote() {
        addSubscription(BaseDataService_.getInstance_(this)
                .getBaseData(baseData -> {
                    // The note is filled in asynchronously, once the base data callback runs;
                    // addSubscription ties the request to this activity.
                    binding.noteTv.setText(baseData.getResult().getAccident().getUpload_note());
                }));
    }

    private void initDatas(AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity itemsEntity) {
        // Without example URLs the example label and list are both hidden; otherwise each URL is
        // shown in the same item layout the photo grid uses.
        if (ListUtils.isEmpty(itemsEntity.getExamples())) {//实例图
            binding.exampleTv.setVisibility(View.GONE);
            binding.exampleRv.setVisibility(View.GONE);
        } else {
            binding.exampleTv.setVisibility(View.VISIBLE);
            binding.exampleRv.setVisibility(View.VISIBLE);
            binding.exampleRv.setAdapter(new CommonAdapter<String>(this, R.layout.item_accident_file, itemsEntity.getExamples()) {
                @Override
                protected void convert(ViewHolder holder, String exampleUrl, int position) {
                    SimpleDraweeView picSdr = holder.getView(R.id.pic_sdr);
                    picSdr.setImageURI(exampleUrl);
                }
            });
        }
        setDatas(itemsEntity.getDocs());//已上传

    }

    private void setDatas(List<AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> docsEntities) {
        // For example, with a limit of 5 and 3 uploaded documents, 2 more photos may be picked
        // from the gallery.
        pickPhotoLimit = itemsEntity.getDocument_count_limit() - docsEntities.size();
        // The list is copied so the placeholder added below does not go into the caller's list.
        List<AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> docsEntityList = new ArrayList<>(docsEntities);
        // The add tile is a blank DocsEntity with take_photo set, appended only while below the
        // limit; a full slot shows no add tile.
        if (docsEntityList.size() < itemsEntity.getDocument_count_limit()) {
            AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity entity = new AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity();
            entity.setTake_photo(true);
            docsEntityList.add(entity);
        }

        CommonAdapter<AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> adapter = new CommonAdapter<AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity>(this, R.layout.item_accident_file, docsEntityList) {
            @Override
            protected void convert(ViewHolder holder, AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity docsEntity, int position) {
                SimpleDraweeView picSdr = holder.getView(R.id.pic_sdr);
                holder.setVisible(R.id.delete_iv, docsEntity.isDeletable());
                // The delete request sends the document id, which uploadDeleteFiles copied from
                // the response wrapper into the entity.
                holder.setOnClickListener(R.id.delete_iv, v -> deleteFiles(docsEntity.getId()));
                // The placeholder shows the add drawable and opens the source dialog instead of
                // the full-screen viewer.
                if (docsEntity.isTake_photo()) {
                    picSdr.setImageResource(R.drawable.accident_add);
                    picSdr.setOnClickListener(v -> {
                        new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "TakePhotoTypeDialogFragment");
                    });

                } else {
                    if (URLUtil.isNetworkUrl(docsEntity.getPic_url()))
                        picSdr.setImageURI(docsEntity.getPic_url());
                    else
                        picSdr.setImageURI(Uri.parse("file://" + docsEntity.getPic_url()));
                    picSdr.setOnClickListener(v -> FullPicktureActivity_.intent(AccidentFileActivity.this).url(docsEntity.getPic_url()).start());
                }

            }
        };
        binding.photoRv.setAdapter(adapter);
    }

    @Override
    public void takeSuccess(TResult result) {
        // An empty pick result only shows a toast; nothing is uploaded.
        if (ListUtils.isEmpty(result.getImages())) {
            toast("没有接受到任何图片");
            return;
        }

        uploadFiles(result.getImages());
    }

    private void uploadFiles(ArrayList<TImage> images) {
        // The upload carries the slot's accident id, name and document type along with the images;
        // the returned document list goes to uploadDeleteFiles.
        AccidentService_.getInstance_(this)
                .uploadFiles(this, itemsEntity.getAccident_id(), itemsEntity.getName(), itemsEntity.getDocument_type(), images)
                .subscribe(new BaseRx2Observer<AccidentFileEntity>(this, true) {
                    @Override
                    public void onNext(AccidentFileEntity accidentFileEntity) {
                        uploadDeleteFiles(accidentFileEntity, "图片上传成功");
                    }
                });
    }

    private void deleteFiles(String id) {
        // The delete is scoped to this accident; on success the returned list redraws the grid
        // just as an upload does.
        AccidentService_.getInstance_(this)
                .deleteFiles(this, id, itemsEntity.getAccident_id())
                .subscribe(new BaseRx2Observer<AccidentFileEntity>(this, true) {
                    @Override
                    public void onNext(AccidentFileEntity accidentFileEntity) {
                        uploadDeleteFiles(accidentFileEntity, "图片删除成功");
                    }
                });
    }

    private void uploadDeleteFiles(AccidentFileEntity accidentFileEntity, String msg) {
        // If the response has no result or no data, nothing happens: no result code is set, no
        // toast is shown and the grid stays as it was.
        if (accidentFileEntity.getResult() == null || accidentFileEntity.getResult().getData() == null)
            return;
        // RESULT_OK tells the calling screen that this slot's documents changed.
        setResult(RESULT_OK);
        toast(msg);

        List<AccidentFileEntity.ResultEntity.DataEntity> dataEntities = accidentFileEntity.getResult().getData();

        List<AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> list
                = new ArrayList<>(dataEntities.size());
        // The returned list becomes the whole grid; entries without a pic_url are dropped, and
        // each kept entry gets its wrapper id so it can be deleted later.
        for (AccidentFileEntity.ResultEntity.DataEntity dataEntity : accidentFileEntity.getResult().getData()) {
            if (TextUtils.isEmpty(dataEntity.getAttributes().getPic_url())) continue;
            dataEntity.getAttributes().setId(dataEntity.getId());
            list.add(dataEntity.getAttributes());
        }
        setDatas(list);
    }

    @Override
    public void onTakePhotoType(TImage.FromType type) {
        // Camera capture takes a single photo; any other source opens multi-select capped at
        // pickPhotoLimit.
        if (type == TImage.FromType.CAMERA) {
            pickFromCapture();
        } else {
            pickMultiple(pickPhotoLimit);
        }
    }
}
